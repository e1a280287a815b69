/*
 * Fills the fragment's list and message fields from its inflated layout and clears them again on
 * unbind. Each lookup expects its id to exist with the declared class. Unbind drops the target
 * reference first, so a second call throws instead of clearing the fields twice.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDMoneyFragment_ViewBinding implements Unbinder {
  private GDMoneyFragment target;

  public GDMoneyFragment_ViewBinding(GDMoneyFragment target, View source) {
    this.target = target;

    target.recyclerDonation = Utils.findRequiredViewAsType(source, R.id.recyclerDonation, "field 'recyclerDonation'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    GDMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDonation = null;
    target.tvMsg = null;
  }
}
