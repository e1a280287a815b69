/*
 * Binds the notification activity's title, list and message views, and routes clicks on
 * txtMarkAsRead to the activity's onClick. The click view is kept only in this binding, so unbind
 * can remove its listener.
 */
package com.app.globalgame.Player.notification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLNotificationListActivity_ViewBinding implements Unbinder {
    private PLNotificationListActivity target;

    private View txtMarkAsReadView;

    /**
     * Uses the window's decor view as the source, so the activity's content view must already be
     * set.
     */
    public PLNotificationListActivity_ViewBinding(PLNotificationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PLNotificationListActivity_ViewBinding(final PLNotificationListActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.rvNotificationList = Utils.findRequiredViewAsType(source, R.id.rvNotificationList, "field 'rvNotificationList'", RecyclerView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        // This view is not stored on the activity; the field keeps it so unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.txtMarkAsRead, "method 'onClick'");
        txtMarkAsReadView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts only one
        // mark-all request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PLNotificationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.rvNotificationList = null;
        target.tvMsg = null;

        // Removing the listener stops later clicks from reaching the unbound activity.
        txtMarkAsReadView.setOnClickListener(null);
        txtMarkAsReadView = null;
    }
}
