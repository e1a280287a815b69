/*
 * Connects an NRGDAdapter.ViewHolder to the views of one inflated row. The constructor looks up
 * each required view by id inside the source view and stores it in the matching holder field, and
 * unbind sets those same fields back to null. unbind works once per binding, because the first
 * call clears target and a second call finds it null and throws.
 */
package com.app.globalgame.Trainer.signUp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class NRGDAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NRGDAdapter.ViewHolder target;

  @UiThread
  public NRGDAdapter$ViewHolder_ViewBinding(NRGDAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or names a view of another
    // type, and the quoted field name appears in that error.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.gdImg = Utils.findRequiredViewAsType(source, R.id.gdImg, "field 'gdImg'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", AppCompatCheckBox.class);
    target.ivCheckItem = Utils.findRequiredViewAsType(source, R.id.ivCheckItem, "field 'ivCheckItem'", AppCompatCheckBox.class);
    target.lblGdName = Utils.findRequiredViewAsType(source, R.id.lblGdName, "field 'lblGdName'", TextView.class);
  }

  @Override
  public void unbind() {
    NRGDAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.gdImg = null;
    target.ivCheck = null;
    target.ivCheckItem = null;
    target.lblGdName = null;
  }
}
