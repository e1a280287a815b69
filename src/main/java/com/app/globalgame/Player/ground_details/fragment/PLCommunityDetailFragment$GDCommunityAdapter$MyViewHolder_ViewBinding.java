/*
 * Connects a community row holder to its views. The constructor looks up each of the thirteen
 * views by id inside the row's root view and stores it in the matching holder field, and unbind()
 * sets those fields back to null. Binding and unbinding must alternate, because a second unbind()
 * finds no target and throws.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLCommunityDetailFragment$GDCommunityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind() sets this to null to mark the bindings as cleared.
   */
  private PLCommunityDetailFragment.GDCommunityAdapter.MyViewHolder target;

  @UiThread
  public PLCommunityDetailFragment$GDCommunityAdapter$MyViewHolder_ViewBinding(PLCommunityDetailFragment.GDCommunityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the id is absent from source, or the view is not of the named
    // class, Utils throws, and the quoted field name goes into that error message.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.imgCommunity = Utils.findRequiredViewAsType(source, R.id.imgCommunity, "field 'imgCommunity'", ImageView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
    target.tvCommunityStadiumName = Utils.findRequiredViewAsType(source, R.id.tvCommunityStadiumName, "field 'tvCommunityStadiumName'", TextView.class);
    target.tvCommunityMembers = Utils.findRequiredViewAsType(source, R.id.tvCommunityMembers, "field 'tvCommunityMembers'", TextView.class);
    target.tvMediaMemberLength = Utils.findRequiredViewAsType(source, R.id.tvMediaMemberLength, "field 'tvMediaMemberLength'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before its views are released. A
    // repeated call therefore fails at the check instead of clearing twice.
    PLCommunityDetailFragment.GDCommunityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views reachable.
    target.rl_bs = null;
    target.imgCommunity = null;
    target.tvCommunityName = null;
    target.tvCommunityStadiumName = null;
    target.tvCommunityMembers = null;
    target.tvMediaMemberLength = null;
    target.tvSubscribe = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.llImg = null;
    target.rlProgress = null;
  }
}
