/*
 * ButterKnife view binding for the community item view holder. The constructor finds four views in
 * the item view by id and stores them in the holder's fields, and unbind sets those fields back to
 * null. findRequiredViewAsType throws if a view is missing or has a different type, so the item
 * layout must contain all four ids. The constructor has to run before unbind, and unbind works
 * only once: a second call throws IllegalStateException.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLTrainerDetailActivity$TRCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled; set to null on unbind, which is how a repeated unbind is
     * caught.
     */
    private PLTrainerDetailActivity.TRCommunityAdapter.ViewHolder target;

    @UiThread
    public PLTrainerDetailActivity$TRCommunityAdapter$ViewHolder_ViewBinding(PLTrainerDetailActivity.TRCommunityAdapter.ViewHolder target, View source) {
        this.target = target;

        target.gdImg = Utils.findRequiredViewAsType(source, R.id.gdImg, "field 'gdImg'", ImageView.class);
        target.lblGdName = Utils.findRequiredViewAsType(source, R.id.lblGdName, "field 'lblGdName'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
        target.imgWhite = Utils.findRequiredViewAsType(source, R.id.imgWhite, "field 'imgWhite'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PLTrainerDetailActivity.TRCommunityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the null check above rejects any later call.
        this.target = null;

        target.gdImg = null;
        target.lblGdName = null;
        target.card = null;
        target.imgWhite = null;
    }
}
