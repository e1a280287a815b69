/*
 * Looks up PLCalenderFragment's four views in the given root and stores them in the fragment's
 * fields. Taps on the date heading go to the fragment's onClick, which opens the date dialog.
 * Unbinding nulls the fields and the listener, and a repeated unbind throws.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLCalenderFragment_ViewBinding implements Unbinder {
  private PLCalenderFragment target;

  /**
   * Holds txtDate so unbind can remove its click listener.
   */
  private View view2131363100;

  @UiThread
  public PLCalenderFragment_ViewBinding(final PLCalenderFragment target, View source) {
    this.target = target;

    View view;
    // txtDate is required; if it is missing, binding throws with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'onClick'");
    target.txtDate = Utils.castView(view, R.id.txtDate, "field 'txtDate'", TextView.class);
    view2131363100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblDataNotFound = Utils.findRequiredViewAsType(source, R.id.lblDataNotFound, "field 'lblDataNotFound'", TextView.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recyclerViewWeek, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewEvent = Utils.findRequiredViewAsType(source, R.id.recyclerViewEvent, "field 'recyclerViewEvent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLCalenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.lblDataNotFound = null;
    target.recyclerViewWeek = null;
    target.recyclerViewEvent = null;

    // Removing the listener drops the view's reference back to the fragment.
    view2131363100.setOnClickListener(null);
    view2131363100 = null;
  }
}
