/*
 * Binds the summary screen's views to its fields and routes clicks on the pay button, the terms
 * link and the back icon to the activity's OnClick. The one-argument constructor searches the
 * window's decor view, while the other searches any root it is given. unbind() sets the fields to
 * null, removes the three click listeners, and can run only once. It keeps the clicked views in
 * its own fields because the back icon has no field in the activity.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class EventSummeryActivity_ViewBinding implements Unbinder {
  private EventSummeryActivity target;

  /**
   * Kept so unbind() can remove the listener set in the constructor.
   */
  private View btnPayNowView;

  private View termsConditionView;

  private View imgBackAppbarView;

  @UiThread
  public EventSummeryActivity_ViewBinding(EventSummeryActivity target) {
    // The decor view is the window's root, so ids anywhere in the content are found.
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSummeryActivity_ViewBinding(final EventSummeryActivity target, View source) {
    this.target = target;

    View view;
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.eventImage, "field 'eventImage'", ImageView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.eventName, "field 'eventName'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.eventTime, "field 'eventTime'", TextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, R.id.eventDate, "field 'eventDate'", TextView.class);
    target.eventMonth = Utils.findRequiredViewAsType(source, R.id.eventMonth, "field 'eventMonth'", TextView.class);
    target.lblNumber = Utils.findRequiredViewAsType(source, R.id.lblNumber, "field 'lblNumber'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.lblTotalAmount = Utils.findRequiredViewAsType(source, R.id.lblTotalAmount, "field 'lblTotalAmount'", TextView.class);
    // Looked up as a plain View first, so the same view gets both the field and the click
    // listener. The quoted text names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'OnClick'");
    target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", TextView.class);
    btnPayNowView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run. A quick double tap therefore calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.termsCondition, "field 'termsCondition' and method 'OnClick'");
    target.termsCondition = Utils.castView(view, R.id.termsCondition, "field 'termsCondition'", TextView.class);
    termsConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back icon is used only for its click. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'OnClick'");
    imgBackAppbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSummeryActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventImage = null;
    target.eventName = null;
    target.eventTime = null;
    target.eventDate = null;
    target.eventMonth = null;
    target.lblNumber = null;
    target.lblAmount = null;
    target.lblTotalAmount = null;
    target.btnPayNow = null;
    target.tvPageTitle = null;
    target.termsCondition = null;

    // Removing the listeners means these views no longer reach the activity through the click
    // handlers.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
    termsConditionView.setOnClickListener(null);
    termsConditionView = null;
    imgBackAppbarView.setOnClickListener(null);
    imgBackAppbarView = null;
  }
}
