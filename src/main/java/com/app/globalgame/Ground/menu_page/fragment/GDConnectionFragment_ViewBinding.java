/*
 * Binds the fragment's RecyclerView and message TextView by id from its inflated layout; unbind
 * nulls both fields and may be called only once.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDConnectionFragment_ViewBinding implements Unbinder {
  private GDConnectionFragment target;

  public GDConnectionFragment_ViewBinding(GDConnectionFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    GDConnectionFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvMsg = null;
  }
}
