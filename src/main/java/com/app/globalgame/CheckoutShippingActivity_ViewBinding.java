/*
 * Connects CheckoutShippingActivity's annotated fields to views found by ID under a source view,
 * by default the window's decor view, and routes five click targets to onCLick. Each lookup throws
 * an exception naming the field or method when the ID is missing or the view has the wrong type.
 * References to the clicked views are kept so unbind can detach their listeners and null the
 * activity's fields. unbind works once; a second call throws.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutShippingActivity_ViewBinding implements Unbinder {
  private CheckoutShippingActivity target;

  private View rlCountryView;

  private View rlStateView;

  private View rlCityView;

  private View backImgView;

  private View btnContinueView;

  public CheckoutShippingActivity_ViewBinding(CheckoutShippingActivity target) {
    // Searches the whole window, so it must run after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutShippingActivity_ViewBinding(final CheckoutShippingActivity target, View source) {
    this.target = target;

    View view;
    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txtFullName, "field 'txtFullName'", EditText.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", EditText.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", EditText.class);
    target.lblCountry = Utils.findRequiredViewAsType(source, R.id.lblCountry, "field 'lblCountry'", TextView.class);
    target.lblState = Utils.findRequiredViewAsType(source, R.id.lblState, "field 'lblState'", TextView.class);
    target.lblCity = Utils.findRequiredViewAsType(source, R.id.lblCity, "field 'lblCity'", TextView.class);
    // The same view serves as both field and click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.rlCountry, "field 'rlCountry' and method 'onCLick'");
    target.rlCountry = Utils.castView(view, R.id.rlCountry, "field 'rlCountry'", RelativeLayout.class);
    rlCountryView = view;
    // A debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlState, "field 'rlState' and method 'onCLick'");
    target.rlState = Utils.castView(view, R.id.rlState, "field 'rlState'", RelativeLayout.class);
    rlStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCity, "field 'rlCity' and method 'onCLick'");
    target.rlCity = Utils.castView(view, R.id.rlCity, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // backImg and btnContinue have no field in the activity, so only their views and listeners are
    // tracked.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onCLick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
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
    CheckoutShippingActivity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFullName = null;
    target.txtMobileNumber = null;
    target.txtAddress = null;
    target.lblCountry = null;
    target.lblState = null;
    target.lblCity = null;
    target.rlCountry = null;
    target.rlState = null;
    target.rlCity = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
    rlStateView.setOnClickListener(null);
    rlStateView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
