/*
 * Connects a FeedImageAdapter.ViewHolder to its row layout. The constructor finds the feedImg view
 * in the row and stores it on the holder. unbind clears that field and the stored target, so a
 * second unbind call throws IllegalStateException.
 */
package com.app.globalgame.Ground.ground_details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class FeedImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedImageAdapter.ViewHolder target;

    public FeedImageAdapter$ViewHolder_ViewBinding(FeedImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.feedImg = Utils.findRequiredViewAsType(source, R.id.feedImg, "field 'feedImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        FeedImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedImg = null;
    }
}
