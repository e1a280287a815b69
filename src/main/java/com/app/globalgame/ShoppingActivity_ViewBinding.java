/*
 * Binds ShoppingActivity's two lists and connects its back and cart images to onClick, then undoes
 * both in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one does the lookups and fails if a required view is missing.
 */
package com.app.globalgame;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  /**
   * These views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0067;

  private View view7f0a00b2;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.brandRecycle = Utils.findRequiredViewAsType(source, R.id.brandRecycle, "field 'brandRecycle'", RecyclerView.class);
    target.productRecycle = Utils.findRequiredViewAsType(source, R.id.productRecycle, "field 'productRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view7f0a0067 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartImg, "method 'onClick'");
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandRecycle = null;
    target.productRecycle = null;

    view7f0a0067.setOnClickListener(null);
    view7f0a0067 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
  }
}
