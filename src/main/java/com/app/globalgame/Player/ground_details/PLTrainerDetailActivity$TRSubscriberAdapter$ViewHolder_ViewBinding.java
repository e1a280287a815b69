/*
 * ButterKnife view binding for the follower item view holder. It looks up the row container,
 * picture and name views by id in the item view and assigns them to the holder; unbind sets all
 * three back to null. A missing or mistyped view makes findRequiredViewAsType throw, so the layout
 * must carry these ids. unbind is allowed once; a repeat throws IllegalStateException.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLTrainerDetailActivity$TRSubscriberAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, which lets the guard in unbind detect a second call.
     */
    private PLTrainerDetailActivity.TRSubscriberAdapter.ViewHolder target;

    @UiThread
    public PLTrainerDetailActivity$TRSubscriberAdapter$ViewHolder_ViewBinding(PLTrainerDetailActivity.TRSubscriberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.trImg = Utils.findRequiredViewAsType(source, R.id.trImg, "field 'trImg'", ImageView.class);
        target.lblTrName = Utils.findRequiredViewAsType(source, R.id.lblTrName, "field 'lblTrName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PLTrainerDetailActivity.TRSubscriberAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released before the fields are cleared, so any later unbind hits the guard above.
        this.target = null;

        target.rl = null;
        target.trImg = null;
        target.lblTrName = null;
    }
}
