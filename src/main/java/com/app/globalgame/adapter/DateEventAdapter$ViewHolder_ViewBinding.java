/*
 * Finds the five views of a DateEventAdapter row by id and stores them in the holder's fields.
 * unbind sets them back to null, so the holder stops referencing those views.
 */
package com.app.globalgame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class DateEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateEventAdapter.ViewHolder target;

  public DateEventAdapter$ViewHolder_ViewBinding(DateEventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if adapter_date_event lacks the id or the view has a different type, so
    // the layout and these field types must change together.
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lblTime, "field 'lblTime'", TextView.class);
    target.lblEventName = Utils.findRequiredViewAsType(source, R.id.lblEventName, "field 'lblEventName'", TextView.class);
    target.lblEventLocation = Utils.findRequiredViewAsType(source, R.id.lblEventLocation, "field 'lblEventLocation'", TextView.class);
    target.eventImg = Utils.findRequiredViewAsType(source, R.id.eventImg, "field 'eventImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DateEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call throws instead of running
    // again.
    this.target = null;

    target.lblName = null;
    target.lblTime = null;
    target.lblEventName = null;
    target.lblEventLocation = null;
    target.eventImg = null;
  }
}
