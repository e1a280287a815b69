/*
 * Binds GDReceivedFragment's recycler view and message label to views in its layout, and clears
 * both when unbound. Both ids are required, so a layout that lacks either fails at bind time.
 * Unbind runs at most once; a second call throws.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDReceivedFragment_ViewBinding implements Unbinder {
  private GDReceivedFragment target;

  @UiThread
  public GDReceivedFragment_ViewBinding(GDReceivedFragment target, View source) {
    this.target = target;

    // Filled during the bind in onCreateView, before onResume uses these fields to set up the list
    // and scrolling.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDReceivedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvMsg = null;
  }
}
