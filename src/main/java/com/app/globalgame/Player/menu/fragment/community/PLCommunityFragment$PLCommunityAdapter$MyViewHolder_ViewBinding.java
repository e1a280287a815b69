/*
 * Binds the sixteen views of one community list row to the matching fields of
 * PLCommunityFragment.PLCommunityAdapter.MyViewHolder, and later clears them. The constructor
 * looks up each view by id inside the row's root view and stores it on the holder. unbind releases
 * every reference and may run only once, because it first drops its own link to the holder.
 */
package com.app.globalgame.Player.menu.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLCommunityFragment$PLCommunityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private PLCommunityFragment.PLCommunityAdapter.MyViewHolder target;

  public PLCommunityFragment$PLCommunityAdapter$MyViewHolder_ViewBinding(
      PLCommunityFragment.PLCommunityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id and casts the view to the given class. If the
    // view is missing, it fails with an exception whose message uses the quoted field description.
    // The row layout must therefore contain all sixteen ids.
    target.tv_tital = Utils.findRequiredViewAsType(source, R.id.tv_tital, "field 'tv_tital'", TextView.class);
    target.tv_stadumname = Utils.findRequiredViewAsType(source, R.id.tv_stadumname, "field 'tv_stadumname'", TextView.class);
    target.img_ground = Utils.findRequiredViewAsType(source, R.id.img_ground, "field 'img_ground'", ImageView.class);
    target.img_popup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'img_popup'", ImageView.class);
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvMemberLength = Utils.findRequiredViewAsType(source, R.id.tvMemberLength, "field 'tvMemberLength'", TextView.class);
    target.tvMediaMemberLength = Utils.findRequiredViewAsType(source, R.id.tvMediaMemberLength, "field 'tvMediaMemberLength'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.tvSportName = Utils.findRequiredViewAsType(source, R.id.tvSportName, "field 'tvSportName'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    target.lblType = Utils.findRequiredViewAsType(source, R.id.lblType, "field 'lblType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the holder to a local and nulling this.target before clearing means a repeated call
    // throws IllegalStateException instead of clearing again.
    PLCommunityFragment.PLCommunityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields lets the row views be released even if the holder object itself
    // stays alive.
    target.tv_tital = null;
    target.tv_stadumname = null;
    target.img_ground = null;
    target.img_popup = null;
    target.rl_bs = null;
    target.rlProgress = null;
    target.tvMemberLength = null;
    target.tvMediaMemberLength = null;
    target.tvSubscribe = null;
    target.tvSportName = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.llImg = null;
    target.lblType = null;
  }
}
