/*
 * Binds the two row views of NewCountryAdapter.MyViewHolder by id and clears them on unbind, which
 * may run only once.
 */
package com.app.globalgame.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class NewCountryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewCountryAdapter.MyViewHolder target;

  public NewCountryAdapter$MyViewHolder_ViewBinding(NewCountryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCountryAdapter.MyViewHolder target = this.target;
    // target is cleared on the first call, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvCountry = null;
  }
}
