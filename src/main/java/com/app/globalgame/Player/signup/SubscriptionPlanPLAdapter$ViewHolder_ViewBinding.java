/*
 * Binds the eight views of one subscription plan row to a SubscriptionPlanPLAdapter.ViewHolder by
 * id and type, and clears them again in unbind. If any view is missing from the row layout, or has
 * another type, the constructor throws an exception naming the field.
 */
package com.app.globalgame.Player.signup;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class SubscriptionPlanPLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionPlanPLAdapter.ViewHolder target;

  @UiThread
  public SubscriptionPlanPLAdapter$ViewHolder_ViewBinding(SubscriptionPlanPLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlBorder = Utils.findRequiredViewAsType(source, R.id.rlBorder, "field 'rlBorder'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.lblPlanNo = Utils.findRequiredViewAsType(source, R.id.lblPlanNo, "field 'lblPlanNo'", TextView.class);
    target.lblPlanDes = Utils.findRequiredViewAsType(source, R.id.lblPlanDes, "field 'lblPlanDes'", TextView.class);
    target.lblSign = Utils.findRequiredViewAsType(source, R.id.lblSign, "field 'lblSign'", TextView.class);
    target.lblPlanPrice = Utils.findRequiredViewAsType(source, R.id.lblPlanPrice, "field 'lblPlanPrice'", TextView.class);
    target.lblPlanTime = Utils.findRequiredViewAsType(source, R.id.lblPlanTime, "field 'lblPlanTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Subclasses that override unbind must call this method so these eight fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubscriptionPlanPLAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBorder = null;
    target.rlBg = null;
    target.lblPlanNo = null;
    target.lblPlanDes = null;
    target.lblSign = null;
    target.lblPlanPrice = null;
    target.lblPlanTime = null;
    target.webView = null;
  }
}
