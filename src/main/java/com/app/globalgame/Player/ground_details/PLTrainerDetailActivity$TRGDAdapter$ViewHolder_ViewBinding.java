/*
 * ButterKnife view binding for the ground item view holder. The constructor finds the image,
 * overlay, name and card views by id in the item view and assigns them to the holder, and unbind
 * nulls them again. A missing id or a view of the wrong type makes findRequiredViewAsType throw,
 * so the item layout must define all four. unbind succeeds once and then throws
 * IllegalStateException.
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

public class PLTrainerDetailActivity$TRGDAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until the first unbind; that null is what the guard in
     * unbind tests.
     */
    private PLTrainerDetailActivity.TRGDAdapter.ViewHolder target;

    @UiThread
    public PLTrainerDetailActivity$TRGDAdapter$ViewHolder_ViewBinding(PLTrainerDetailActivity.TRGDAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imgWhite = Utils.findRequiredViewAsType(source, R.id.imgWhite, "field 'imgWhite'", ImageView.class);
        target.gdImg = Utils.findRequiredViewAsType(source, R.id.gdImg, "field 'gdImg'", ImageView.class);
        target.lblGdName = Utils.findRequiredViewAsType(source, R.id.lblGdName, "field 'lblGdName'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PLTrainerDetailActivity.TRGDAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so a second unbind fails fast instead of clearing an already released
        // holder.
        this.target = null;

        target.imgWhite = null;
        target.gdImg = null;
        target.lblGdName = null;
        target.card = null;
    }
}
