/*
 * Connects the availability activity to its layout. It stores the calendar, checkbox and slot list
 * in the target's fields and routes btnNext taps to target.btnNext through a debounced listener.
 * unbind clears those fields and the listener.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.applandeo.materialcalendarview.CalendarView;

public class GDGroundAvailabilityActivity_ViewBinding implements Unbinder {
  private GDGroundAvailabilityActivity target;

  private View view7f0a0089;

  public GDGroundAvailabilityActivity_ViewBinding(GDGroundAvailabilityActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GDGroundAvailabilityActivity_ViewBinding(final GDGroundAvailabilityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another class.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", AppCompatCheckBox.class);
    target.rvSlots = Utils.findRequiredViewAsType(source, R.id.rvSlots, "field 'rvSlots'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDGroundAvailabilityActivity target = this.target;
    // The target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.toggle = null;
    target.rvSlots = null;

    // The listener is detached so the button no longer holds a reference to the activity.
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
