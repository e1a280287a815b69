/*
 * Binds the five child views of a connection row into the holder's fields: the constructor looks
 * each one up by id in the row view and casts it to the field's widget type, and unbind clears
 * them again.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDConnectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDConnectionAdapter.MyViewHolder target;

  public GDConnectionAdapter$MyViewHolder_ViewBinding(GDConnectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row layout lacks this id or the view has
    // another type, so a layout change shows up when the first row is created.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.img_popup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'img_popup'", ImageView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);
  }

  @Override
  public void unbind() {
    GDConnectionAdapter.MyViewHolder target = this.target;
    // Unbinding is one-shot: target is nulled right after this check, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.ivProfile = null;
    target.txtName = null;
    target.img_popup = null;
    target.imgChat = null;
  }
}
