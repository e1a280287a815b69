/*
 * Connects one slot row of GDSlotListAdapter.MyViewHolder by finding the time label and its
 * background container inside the row view it is given. No listeners are attached here, because
 * the adapter sets the label's listener on each bind. unbind only clears the two fields.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDSlotListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDSlotListAdapter.MyViewHolder target;

  public GDSlotListAdapter$MyViewHolder_ViewBinding(GDSlotListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tvShort, "field 'tvShort'", TextView.class);
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GDSlotListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShort = null;
    target.rl_bs = null;
  }
}
