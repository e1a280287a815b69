/*
 * Looks up the eight views of one donation row inside that row's view and stores them in the
 * matching fields of a MyViewHolder, then sets those fields back to null on unbind. Each lookup
 * uses findRequiredViewAsType, which throws an error naming the field if the id is missing from
 * the row layout or the view has a different type.
 */
package com.app.globalgame.Ground.menu.fragment.donation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDDonationFragment$GDDonationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDDonationFragment.GDDonationListAdapter.MyViewHolder target;

  public GDDonationFragment$GDDonationListAdapter$MyViewHolder_ViewBinding(
      GDDonationFragment.GDDonationListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tv_cusetitel = Utils.findRequiredViewAsType(source, R.id.tv_cusetitel, "field 'tv_cusetitel'", TextView.class);
    target.tv_compunityfor = Utils.findRequiredViewAsType(source, R.id.tv_compunityfor, "field 'tv_compunityfor'", TextView.class);
    target.tv_categoryname = Utils.findRequiredViewAsType(source, R.id.tv_categoryname, "field 'tv_categoryname'", TextView.class);
    target.tv_casueDesc = Utils.findRequiredViewAsType(source, R.id.tv_casueDesc, "field 'tv_casueDesc'", TextView.class);
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.img_popup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'img_popup'", ImageView.class);
    target.img_ground = Utils.findRequiredViewAsType(source, R.id.img_ground, "field 'img_ground'", ImageView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GDDonationFragment.GDDonationListAdapter.MyViewHolder target = this.target;
    // target is nulled by the first call, so a second unbind throws. Clearing the holder's fields
    // lets its views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cusetitel = null;
    target.tv_compunityfor = null;
    target.tv_categoryname = null;
    target.tv_casueDesc = null;
    target.rl_bs = null;
    target.img_popup = null;
    target.img_ground = null;
    target.rlProgress = null;
  }
}
