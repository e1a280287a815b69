/*
 * Connects a SubscriptionPlanTrAdapter.ViewHolder to the views of one plan card: the two layout
 * layers, the text labels and the web view for the description. The constructor finds each
 * required view by id in the source view and assigns it to the holder; unbind nulls the same
 * fields. unbind can succeed only once per binding object, because it clears target first and
 * throws if target is already null.
 */
package com.app.globalgame.Trainer.signUp.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class SubscriptionPlanTrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubscriptionPlanTrAdapter.ViewHolder target;

  @UiThread
  public SubscriptionPlanTrAdapter$ViewHolder_ViewBinding(SubscriptionPlanTrAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent from the card layout or
    // the view has another type.
    target.rlBorder = Utils.findRequiredViewAsType(source, R.id.rlBorder, "field 'rlBorder'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rlBg, "field 'rlBg'", RelativeLayout.class);
    target.lblPlanNo = Utils.findRequiredViewAsType(source, R.id.lblPlanNo, "field 'lblPlanNo'", TextView.class);
    target.lblPlanDes = Utils.findRequiredViewAsType(source, R.id.lblPlanDes, "field 'lblPlanDes'", TextView.class);
    target.lblSign = Utils.findRequiredViewAsType(source, R.id.lblSign, "field 'lblSign'", TextView.class);
    target.lblPlanPrice = Utils.findRequiredViewAsType(source, R.id.lblPlanPrice, "field 'lblPlanPrice'", TextView.class);
    target.lblPlanTime = Utils.findRequiredViewAsType(source, R.id.lblPlanTime, "field 'lblPlanTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SubscriptionPlanTrAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the null check instead
    // of nulling fields again.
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
