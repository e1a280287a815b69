/*
 * Binds the five child views of a donation row into the holder's fields by id, casting each to its
 * widget type; unbind nulls them and throws if it is called again.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDMoneyCommunityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDMoneyCommunityAdapter.MyViewHolder target;

  public GDMoneyCommunityAdapter$MyViewHolder_ViewBinding(GDMoneyCommunityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type in the row layout makes this lookup fail as soon as the
    // holder is created.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtTranId = Utils.findRequiredViewAsType(source, R.id.txtTranId, "field 'txtTranId'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GDMoneyCommunityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.txtName = null;
    target.txtTranId = null;
    target.txtDate = null;
    target.tvAmount = null;
  }
}
