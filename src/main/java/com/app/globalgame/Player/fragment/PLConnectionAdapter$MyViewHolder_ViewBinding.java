/*
 * Binds the five views of one connection row to the holder's fields by resource id, and releases
 * them again. The constructor fills the fields from the inflated row, and unbind sets them back to
 * null; unbind may run only once, because the second call finds no target and throws.
 */
package com.app.globalgame.Player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLConnectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLConnectionAdapter.MyViewHolder target;

  public PLConnectionAdapter$MyViewHolder_ViewBinding(PLConnectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids, or holding a view of
    // another type, fails here instead of leaving a null field for the adapter to trip over later.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.img_popup = Utils.findRequiredViewAsType(source, R.id.img_popup, "field 'img_popup'", ImageView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);
  }

  @Override
  public void unbind() {
    PLConnectionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.ivProfile = null;
    target.txtName = null;
    target.img_popup = null;
    target.imgChat = null;
  }
}
