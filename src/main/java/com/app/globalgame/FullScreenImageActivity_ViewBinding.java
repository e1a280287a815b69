/*
 * Binds FullScreenImageActivity's pager field and routes taps on the back area to its onClick. The
 * back view is not a field, so it is kept here only to detach its listener on unbind. A
 * DebouncingOnClickListener drops rapid repeat taps.
 */
package com.app.globalgame;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  private View relativeBackClickView;

  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageActivity_ViewBinding(final FullScreenImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relativeBack, "method 'onClick'");
    relativeBackClickView = view;
    // The debouncing listener lets one tap through per short window, so a double tap does not call
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    relativeBackClickView.setOnClickListener(null);
    relativeBackClickView = null;
  }
}
