/*
 * Fills the five view fields of a donation row holder from an inflated row view, and clears them
 * again on unbind. The constructor looks up each view by its resource id and expects it to exist
 * and to have the declared class. Unbind works once: it drops the target reference first, so a
 * second call finds nothing and throws.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDMoneyDonationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDMoneyDonationAdapter.MyViewHolder target;

  /**
   * The source is the row view the holder was built from, and every id looked up here must be
   * present in that row's layout.
   */
  public GDMoneyDonationAdapter$MyViewHolder_ViewBinding(GDMoneyDonationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtTranId = Utils.findRequiredViewAsType(source, R.id.txtTranId, "field 'txtTranId'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GDMoneyDonationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeat call hit the exception above
    // rather than touch the holder again.
    this.target = null;

    target.rl_bs = null;
    target.txtName = null;
    target.txtTranId = null;
    target.txtDate = null;
    target.tvAmount = null;
  }
}
