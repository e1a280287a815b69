/*
 * Binds the member row of the community member list: the constructor looks up five views in the
 * row by resource id and stores each in the matching field of the view holder, failing if a view
 * is missing or has the wrong type. unbind later sets those same fields back to null.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class CommunityMemberActivity$CommunityNameAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private CommunityMemberActivity.CommunityNameAdapter.MemberViewHolder target;

  public CommunityMemberActivity$CommunityNameAdapter$MemberViewHolder_ViewBinding(
      CommunityMemberActivity.CommunityNameAdapter.MemberViewHolder target, View source) {
    this.target = target;

    target.rl_community_name = Utils.findRequiredViewAsType(source, R.id.rl_community_name, "field 'rl_community_name'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivUserProf = Utils.findRequiredViewAsType(source, R.id.ivUserProf, "field 'ivUserProf'", ImageView.class);
    target.img_popup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'img_popup'", ImageView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityMemberActivity.CommunityNameAdapter.MemberViewHolder target = this.target;
    // The first unbind clears the target reference, so a second call finds it null and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_community_name = null;
    target.tvName = null;
    target.ivUserProf = null;
    target.img_popup = null;
    target.ivOnline = null;
  }
}
