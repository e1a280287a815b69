/*
 * Binds the eight views GDStatsReportActivity uses to its fields and clears them in unbind. There
 * are no click bindings here; the activity sets its own listeners once the fields exist.
 */
package com.app.globalgame.Ground.menu_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDStatsReportActivity_ViewBinding implements Unbinder {
  private GDStatsReportActivity target;

  @UiThread
  public GDStatsReportActivity_ViewBinding(GDStatsReportActivity target) {
    // Looks up views in the window's decor view, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDStatsReportActivity_ViewBinding(GDStatsReportActivity target, View source) {
    this.target = target;

    // A lookup throws when the id is not in the layout or the view has the wrong class, naming the
    // field in the error.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.llStatistics = Utils.findRequiredViewAsType(source, R.id.llStatistics, "field 'llStatistics'", LinearLayout.class);
    target.llReports = Utils.findRequiredViewAsType(source, R.id.llReports, "field 'llReports'", LinearLayout.class);
    target.tvStatistics = Utils.findRequiredViewAsType(source, R.id.tvStatistics, "field 'tvStatistics'", TextView.class);
    target.lblStatistics = Utils.findRequiredViewAsType(source, R.id.lblStatistics, "field 'lblStatistics'", TextView.class);
    target.tvReports = Utils.findRequiredViewAsType(source, R.id.tvReports, "field 'tvReports'", TextView.class);
    target.lblReports = Utils.findRequiredViewAsType(source, R.id.lblReports, "field 'lblReports'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDStatsReportActivity target = this.target;
    // Because target is cleared before the fields, a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its views after unbinding.
    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.llStatistics = null;
    target.llReports = null;
    target.tvStatistics = null;
    target.lblStatistics = null;
    target.tvReports = null;
    target.lblReports = null;
  }
}
