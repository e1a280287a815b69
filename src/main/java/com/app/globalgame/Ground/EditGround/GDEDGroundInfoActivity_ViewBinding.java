/*
 * Binds the activity's seven input and label fields to views found under a root view, and routes
 * taps on btnNext and ivClosePage to btnNext and btnClose through debouncing listeners. The five
 * picker labels get their click listeners in onCreate, not here. unbind reverses the binding once:
 * it nulls the fields and detaches both listeners.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEDGroundInfoActivity_ViewBinding implements Unbinder {
  private GDEDGroundInfoActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a0089;

  private View view7f0a01c1;

  public GDEDGroundInfoActivity_ViewBinding(GDEDGroundInfoActivity target) {
    // When given only the activity, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GDEDGroundInfoActivity_ViewBinding(final GDEDGroundInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, so a layout lacking any of
    // these views fails at bind time.
    target.etGroundName = Utils.findRequiredViewAsType(source, R.id.etGroundName, "field 'etGroundName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.tvPrimary, "field 'tvPrimary'", TextView.class);
    target.tvSecondary = Utils.findRequiredViewAsType(source, R.id.tvSecondary, "field 'tvSecondary'", TextView.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tvShape, "field 'tvShape'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    view7f0a0089 = view;
    // The debouncing listener limits rapid repeat taps, which helps keep Next from sending
    // duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnNext(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'btnClose'");
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClose(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GDEDGroundInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroundName = null;
    target.etDesc = null;
    target.tvCategory = null;
    target.tvPrimary = null;
    target.tvSecondary = null;
    target.tvShape = null;
    target.tvSize = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
  }
}
