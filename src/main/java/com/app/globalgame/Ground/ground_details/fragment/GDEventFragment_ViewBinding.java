/*
 * Links a fragment's message label and event list to views found by id in the inflated layout, and
 * clears both on unbind. A lookup fails when an id is absent or has a different widget type, and
 * unbind throws if called after an earlier unbind has cleared the target.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEventFragment_ViewBinding implements Unbinder {
  private GDEventFragment target;

  public GDEventFragment_ViewBinding(GDEventFragment target, View source) {
    this.target = target;

    target.tv_messge = Utils.findRequiredViewAsType(source, R.id.tv_messge, "field 'tv_messge'", TextView.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rvEvent, "field 'rvEvent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GDEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_messge = null;
    target.rvEvent = null;
  }
}
