/*
 * Finds the two views of a CountryAdapter row and stores them in the holder's rl_bs and tvCountry
 * fields. unbind sets those fields back to null.
 */
package com.app.globalgame.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class CountryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CountryAdapter.MyViewHolder target;

  public CountryAdapter$MyViewHolder_ViewBinding(CountryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view found is not of
    // the named class.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryAdapter.MyViewHolder target = this.target;
    // unbind works once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvCountry = null;
  }
}
