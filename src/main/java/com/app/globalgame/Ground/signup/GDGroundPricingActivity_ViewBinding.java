/*
 * Connects a GDGroundPricingActivity to its layout. The constructor finds the price input and the
 * sport and duration labels and stores them in the activity's fields. It then adds debounced click
 * listeners that pass taps on the next button and the close icon to the activity methods of the
 * same names. unbind undoes this and can run only once.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDGroundPricingActivity_ViewBinding implements Unbinder {
  private GDGroundPricingActivity target;

  private View btnNext;

  private View ivClosePage;

  public GDGroundPricingActivity_ViewBinding(GDGroundPricingActivity target) {
    // Searching from the window's decor view needs the activity's content view to be set already,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GDGroundPricingActivity_ViewBinding(final GDGroundPricingActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tvSport, "field 'tvSport'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    // The button is kept so that unbind can remove its listener later.
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'ivClosePage'");
    ivClosePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClosePage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDGroundPricingActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvSport = null;
    target.tvDuration = null;

    btnNext.setOnClickListener(null);
    btnNext = null;
    ivClosePage.setOnClickListener(null);
    ivClosePage = null;
  }
}
