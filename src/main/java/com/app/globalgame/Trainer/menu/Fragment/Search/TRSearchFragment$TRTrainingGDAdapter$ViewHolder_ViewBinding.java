/*
 * Binds the training-ground card holder's card, image, overlay image and name label from an
 * inflated row, and clears them on unbind.
 */
package com.app.globalgame.Trainer.menu.Fragment.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TRSearchFragment$TRTrainingGDAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TRSearchFragment.TRTrainingGDAdapter.ViewHolder target;

  public TRSearchFragment$TRTrainingGDAdapter$ViewHolder_ViewBinding(TRSearchFragment.TRTrainingGDAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view there has another type.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.gdImg = Utils.findRequiredViewAsType(source, R.id.gdImg, "field 'gdImg'", ImageView.class);
    target.imgWhite = Utils.findRequiredViewAsType(source, R.id.imgWhite, "field 'imgWhite'", ImageView.class);
    target.lblGdName = Utils.findRequiredViewAsType(source, R.id.lblGdName, "field 'lblGdName'", TextView.class);
  }

  @Override
  public void unbind() {
    TRSearchFragment.TRTrainingGDAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.gdImg = null;
    target.imgWhite = null;
    target.lblGdName = null;
  }
}
