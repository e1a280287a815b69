/*
 * Connects PLMyOrderActivity to its layout by filling the five @BindView fields from the given
 * root view. It also attaches a click handler to the back arrow that forwards to target.onCLick.
 * imgBackAppbarView is kept only so that unbind can detach that handler. unbind nulls the fields
 * and the listener, and a second call throws IllegalStateException.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLMyOrderActivity_ViewBinding implements Unbinder {
    private PLMyOrderActivity target;

    private View imgBackAppbarView;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run.
     */
    @UiThread
    public PLMyOrderActivity_ViewBinding(PLMyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PLMyOrderActivity_ViewBinding(final PLMyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.orderRecycle, "field 'orderRecycle'", RecyclerView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.lblTotalAmount = Utils.findRequiredViewAsType(source, R.id.lblTotalAmount, "field 'lblTotalAmount'", TextView.class);
        // The description names the handler method, so a missing imgBackAppbar view fails with a
        // message that points at onCLick.
        view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'onCLick'");
        imgBackAppbarView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a rapid
        // double tap calls onCLick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCLick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PLMyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.orderRecycle = null;
        target.scroll = null;
        target.tvMsg = null;
        target.lblTotalAmount = null;

        // Removing the listener means the view no longer holds a reference to the activity through
        // it.
        imgBackAppbarView.setOnClickListener(null);
        imgBackAppbarView = null;
    }
}
