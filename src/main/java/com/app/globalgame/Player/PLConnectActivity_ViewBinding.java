/*
 * Fills the eleven @BindView fields of PLConnectActivity by looking up each id under a root view
 * and checking its type, and clears them again in unbind. No click handlers are attached here; the
 * activity sets its own listeners after binding, so those views must be bound before onCreate
 * reaches that code.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLConnectActivity_ViewBinding implements Unbinder {
    private PLConnectActivity target;

    /**
     * Uses the activity window's decor view as the lookup root, so it must run after
     * setContentView or every lookup fails.
     */
    @UiThread
    public PLConnectActivity_ViewBinding(PLConnectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PLConnectActivity_ViewBinding(PLConnectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has another view type, and puts
        // the quoted field description in the message. A mismatched layout therefore fails at bind
        // time instead of as a later null.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
        target.llConnections = Utils.findRequiredViewAsType(source, R.id.llConnections, "field 'llConnections'", LinearLayout.class);
        target.llRequest = Utils.findRequiredViewAsType(source, R.id.llRequest, "field 'llRequest'", LinearLayout.class);
        target.llReceived = Utils.findRequiredViewAsType(source, R.id.llReceived, "field 'llReceived'", LinearLayout.class);
        target.tvConnections = Utils.findRequiredViewAsType(source, R.id.tvConnections, "field 'tvConnections'", TextView.class);
        target.lblConnections = Utils.findRequiredViewAsType(source, R.id.lblConnections, "field 'lblConnections'", TextView.class);
        target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tvRequest, "field 'tvRequest'", TextView.class);
        target.lblRequest = Utils.findRequiredViewAsType(source, R.id.lblRequest, "field 'lblRequest'", TextView.class);
        target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tvReceived, "field 'tvReceived'", TextView.class);
        target.lblReceived = Utils.findRequiredViewAsType(source, R.id.lblReceived, "field 'lblReceived'", TextView.class);
    }

    /**
     * Subclasses that override this must call it. The target is cleared before the fields, so a
     * second unbind throws IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PLConnectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.imgBackAppbar = null;
        target.llConnections = null;
        target.llRequest = null;
        target.llReceived = null;
        target.tvConnections = null;
        target.lblConnections = null;
        target.tvRequest = null;
        target.lblRequest = null;
        target.tvReceived = null;
        target.lblReceived = null;
    }
}
