/*
 * Connects PLStatsReportActivity's view fields to the inflated layout and disconnects them again.
 * The constructor looks up each id under a source view and writes the result straight into the
 * activity's fields; unbind clears them once and rejects a second call.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLStatsReportActivity_ViewBinding implements Unbinder {
    private PLStatsReportActivity target;

    public PLStatsReportActivity_ViewBinding(PLStatsReportActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PLStatsReportActivity_ViewBinding(PLStatsReportActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so the layout must keep all eight ids.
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
    public void unbind() {
        PLStatsReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the exception above instead of nulling
        // the fields again.
        this.target = null;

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
