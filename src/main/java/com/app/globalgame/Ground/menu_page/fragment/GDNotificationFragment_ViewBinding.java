/*
 * Binds a GDNotificationFragment's two switch images and message label to views in its layout, and
 * routes clicks on the switches and the update button to the fragment's handlers. The constructor
 * does all the binding, and unbind undoes it by nulling the fragment fields and detaching each
 * listener. Unbind can run only once, because the first call drops the target and a second call
 * throws.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDNotificationFragment_ViewBinding implements Unbinder {
  private GDNotificationFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener. Like the next two view fields, it
   * is set to null once unbind has run.
   */
  private View view7f0a033a;

  private View view7f0a0338;

  private View view7f0a0097;

  @UiThread
  public GDNotificationFragment_ViewBinding(final GDNotificationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.onSwitchImg, "field 'onSwitchImg' and method 'onClick'");
    target.onSwitchImg = Utils.castView(view, R.id.onSwitchImg, "field 'onSwitchImg'", ImageView.class);
    view7f0a033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.offSwitchImg, "field 'offSwitchImg' and method 'onClick'");
    target.offSwitchImg = Utils.castView(view, R.id.offSwitchImg, "field 'offSwitchImg'", ImageView.class);
    view7f0a0338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lblMsg = Utils.findRequiredViewAsType(source, R.id.lblMsg, "field 'lblMsg'", TextView.class);
    // The update button has no field on the fragment. A click calls onClick and then btnNext,
    // always in that order.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onClick' and method 'btnNext'");
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
        target.btnNext(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GDNotificationFragment target = this.target;
    // Guards against a second unbind, because the first call set the target to null before
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onSwitchImg = null;
    target.offSwitchImg = null;
    target.lblMsg = null;

    view7f0a033a.setOnClickListener(null);
    view7f0a033a = null;
    view7f0a0338.setOnClickListener(null);
    view7f0a0338 = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
  }
}
