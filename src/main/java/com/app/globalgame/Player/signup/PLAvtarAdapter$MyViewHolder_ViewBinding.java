/*
 * Binds the three views of one avatar row's holder: the constructor looks up each required view by
 * id in the inflated row and casts it into the holder's field, and unbind nulls those fields and
 * the target.
 */
package com.app.globalgame.Player.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLAvtarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLAvtarAdapter.MyViewHolder target;

  public PLAvtarAdapter$MyViewHolder_ViewBinding(PLAvtarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error raised when the view is absent from the
    // layout.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.rlBorder = Utils.findRequiredViewAsType(source, R.id.rlBorder, "field 'rlBorder'", RelativeLayout.class);
    target.ivAvtar = Utils.findRequiredViewAsType(source, R.id.ivAvtar, "field 'ivAvtar'", ImageView.class);
  }

  @Override
  public void unbind() {
    PLAvtarAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.rlBorder = null;
    target.ivAvtar = null;
  }
}
