/*
 * Connects TRSubscriptionActivity's annotated fields to views in its layout and sends clicks on
 * five views to its onClick. The constructor looks up each required view in the given root and
 * casts it where a field exists. It also keeps every clickable view so unbind can detach its
 * listener later. unbind clears the activity's fields and those listeners, and it can run only
 * once: a second call throws IllegalStateException.
 */
package com.app.globalgame.Trainer.signUp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;

public class TRSubscriptionActivity_ViewBinding implements Unbinder {
  private TRSubscriptionActivity target;

  private View lblNotNowView;

  private View lblCancelSubscriptionView;

  private View btnFinishView;

  private View ivClosePageView;

  private View imgBackAppbarView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  public TRSubscriptionActivity_ViewBinding(TRSubscriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TRSubscriptionActivity_ViewBinding(final TRSubscriptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout, so the layout must
    // keep every id bound here.
    target.recyclerSubscriptionPlan = Utils.findRequiredViewAsType(source, R.id.recyclerSubscriptionPlan, "field 'recyclerSubscriptionPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lblNotNow, "field 'lblNotNow' and method 'onClick'");
    target.lblNotNow = Utils.castView(view, R.id.lblNotNow, "field 'lblNotNow'", TextView.class);
    lblNotNowView = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblCancelSubscription, "field 'lblCancelSubscription' and method 'onClick'");
    target.lblCancelSubscription = Utils.castView(view, R.id.lblCancelSubscription, "field 'lblCancelSubscription'", TextView.class);
    lblCancelSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeHeader = Utils.findRequiredViewAsType(source, R.id.relativeHeader, "field 'relativeHeader'", RelativeLayout.class);
    target.linearProfileHeader = Utils.findRequiredViewAsType(source, R.id.linearProfileHeader, "field 'linearProfileHeader'", LinearLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", MaterialButton.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivClosePage and imgBackAppbar have no field in the activity, so only the view is kept, so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'onClick'");
    ivClosePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'onClick'");
    imgBackAppbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TRSubscriptionActivity target = this.target;
    // Clearing target first makes a second unbind throw at once instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubscriptionPlan = null;
    target.lblNotNow = null;
    target.lblCancelSubscription = null;
    target.relativeHeader = null;
    target.linearProfileHeader = null;
    target.tvPageTitle = null;
    target.btnFinish = null;

    // Removing the listeners stops the views from keeping references to the inner listeners, which
    // in turn hold the activity.
    lblNotNowView.setOnClickListener(null);
    lblNotNowView = null;
    lblCancelSubscriptionView.setOnClickListener(null);
    lblCancelSubscriptionView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    ivClosePageView.setOnClickListener(null);
    ivClosePageView = null;
    imgBackAppbarView.setOnClickListener(null);
    imgBackAppbarView = null;
  }
}
