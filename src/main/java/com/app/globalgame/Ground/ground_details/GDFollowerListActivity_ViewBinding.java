/*
 * Binds GDFollowerListActivity to its views. The page title and follower list views are assigned
 * to its fields. A tap on the back arrow is routed to the activity's onClick through a debouncing
 * listener that ignores rapid repeat taps. unbind clears the fields, detaches that listener and
 * drops the stored view and target, so a second call throws IllegalStateException.
 */
package com.app.globalgame.Ground.ground_details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDFollowerListActivity_ViewBinding implements Unbinder {
    private GDFollowerListActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View imgBackAppbarView;

    public GDFollowerListActivity_ViewBinding(GDFollowerListActivity target) {
        // This form searches the activity's whole window for the views.
        this(target, target.getWindow().getDecorView());
    }

    public GDFollowerListActivity_ViewBinding(final GDFollowerListActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.recycleFollower = Utils.findRequiredViewAsType(source, R.id.recycleFollower, "field 'recycleFollower'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'onClick'");
        imgBackAppbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GDFollowerListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.recycleFollower = null;

        imgBackAppbarView.setOnClickListener(null);
        imgBackAppbarView = null;
    }
}
