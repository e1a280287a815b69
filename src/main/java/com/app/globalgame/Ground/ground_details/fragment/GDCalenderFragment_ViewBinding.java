/*
 * Binds GDCalenderFragment's four view fields from its inflated layout and sends txtDate clicks
 * through a debouncing listener to the fragment's onClick. unbind reverses this by nulling the
 * fields and removing the listener.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDCalenderFragment_ViewBinding implements Unbinder {
    private GDCalenderFragment target;

    private View txtDateView;

    public GDCalenderFragment_ViewBinding(final GDCalenderFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error message if the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'onClick'");
        target.txtDate = Utils.castView(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        txtDateView = view;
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
    public void unbind() {
        GDCalenderFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.lblDataNotFound = null;
        target.recyclerViewWeek = null;
        target.recyclerViewEvent = null;

        txtDateView.setOnClickListener(null);
        txtDateView = null;
    }
}
