/*
 * Connects GDEDGroundPricingActivity to its layout. The constructor looks up the price field and
 * both labels in the given root view, and attaches debounced click listeners that call btnNext and
 * ivClosePage. It keeps those two clicked views so unbind can detach their listeners.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEDGroundPricingActivity_ViewBinding implements Unbinder {
  private GDEDGroundPricingActivity target;

  private View view7f0a0089;

  private View view7f0a01c1;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public GDEDGroundPricingActivity_ViewBinding(GDEDGroundPricingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDEDGroundPricingActivity_ViewBinding(final GDEDGroundPricingActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tvSport, "field 'tvSport'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'ivClosePage'");
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClosePage(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDEDGroundPricingActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvSport = null;
    target.tvDuration = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
  }
}
