/*
 * Binds the four views of one notification row to its view holder's fields and clears them again
 * on unbind. The holder's constructor creates this binding when it calls ButterKnife.bind.
 */
package com.app.globalgame.Player.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLNotificationListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PLNotificationListAdapter.MyViewHolder target;

    /**
     * source is the inflated row view passed to the holder's constructor.
     */
    public PLNotificationListAdapter$MyViewHolder_ViewBinding(PLNotificationListAdapter.MyViewHolder target, View source) {
          this.target = target;

          target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
          target.readLine = Utils.findRequiredViewAsType(source, R.id.readLine, "field 'readLine'", ImageView.class);
          target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class);
          target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        PLNotificationListAdapter.MyViewHolder target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_bs = null;
        target.readLine = null;
        target.notificationTitle = null;
        target.time = null;
    }
}
