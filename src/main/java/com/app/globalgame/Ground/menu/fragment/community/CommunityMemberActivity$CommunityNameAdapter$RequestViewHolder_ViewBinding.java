/*
 * Binds the join request row of the community member list: the constructor finds the name, avatar,
 * online dot, decline and accept views by id and stores them in the request view holder, failing
 * on a missing or mistyped view. unbind nulls the same five fields.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class CommunityMemberActivity$CommunityNameAdapter$RequestViewHolder_ViewBinding implements Unbinder {
  private CommunityMemberActivity.CommunityNameAdapter.RequestViewHolder target;

  public CommunityMemberActivity$CommunityNameAdapter$RequestViewHolder_ViewBinding(
      CommunityMemberActivity.CommunityNameAdapter.RequestViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivUserProf = Utils.findRequiredViewAsType(source, R.id.ivUserProf, "field 'ivUserProf'", ImageView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.ivOnline, "field 'ivOnline'", ImageView.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.acceptImg = Utils.findRequiredViewAsType(source, R.id.acceptImg, "field 'acceptImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommunityMemberActivity.CommunityNameAdapter.RequestViewHolder target = this.target;
    // Clearing target on the first call makes any later unbind throw, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserProf = null;
    target.ivOnline = null;
    target.closeImg = null;
    target.acceptImg = null;
  }
}
