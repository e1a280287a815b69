/*
 * Connects a follower row holder from GDFollowerListActivity to its item layout. The constructor
 * finds the rl, userImg and lblUserName views in the row and assigns them to the holder, and fails
 * if any id is missing or has another type. unbind nulls all three fields and the stored target,
 * so calling it twice throws IllegalStateException.
 */
package com.app.globalgame.Ground.ground_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDFollowerListActivity$GDFollowerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GDFollowerListActivity.GDFollowerAdapter.ViewHolder target;

    public GDFollowerListActivity$GDFollowerAdapter$ViewHolder_ViewBinding(GDFollowerListActivity.GDFollowerAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
        target.lblUserName = Utils.findRequiredViewAsType(source, R.id.lblUserName, "field 'lblUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        GDFollowerListActivity.GDFollowerAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.userImg = null;
        target.lblUserName = null;
    }
}
