/*
 * Finds the continue button under the source view, by default the activity's window, and routes
 * its clicks to CongratsActivity.onCLick through a debouncing listener. unbind detaches that
 * listener once and throws if called again.
 */
package com.app.globalgame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CongratsActivity_ViewBinding implements Unbinder {
  private CongratsActivity target;

  private View btnContinueView;

  public CongratsActivity_ViewBinding(CongratsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CongratsActivity_ViewBinding(final CongratsActivity target, View source) {
    this.target = target;

    View view;
    // Only a click handler is bound, because the activity declares no view fields.
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'onCLick'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CongratsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
