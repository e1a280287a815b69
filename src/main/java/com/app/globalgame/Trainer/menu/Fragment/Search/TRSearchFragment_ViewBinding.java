/*
 * Looks up eight views of TRSearchFragment's layout by id, stores them in the fragment's fields,
 * and clears those same fields on unbind. The constructor must run after the layout is inflated,
 * because each lookup is required and fails when its id is missing from source; unbind may be
 * called only once.
 */
package com.app.globalgame.Trainer.menu.Fragment.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views of TRSearchFragment; hand-written in the form ButterKnife generates.
 */
public class TRSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; unbind sets it to null, which is how a second call
   * is detected.
   */
  private TRSearchFragment target;

  public TRSearchFragment_ViewBinding(TRSearchFragment target, View source) {
    this.target = target;

    target.rvTrainerGround = Utils.findRequiredViewAsType(source, R.id.rvTrainerGround, "field 'rvTrainerGround'", RecyclerView.class);
    target.rvTrainerGDNear = Utils.findRequiredViewAsType(source, R.id.rvTrainerGDNear, "field 'rvTrainerGDNear'", RecyclerView.class);
    target.tvTRGd = Utils.findRequiredViewAsType(source, R.id.tvTRGd, "field 'tvTRGd'", TextView.class);
    target.tvNearEmpty = Utils.findRequiredViewAsType(source, R.id.tvNearEmpty, "field 'tvNearEmpty'", TextView.class);
    target.tvDiscoverEmpty = Utils.findRequiredViewAsType(source, R.id.tvDiscoverEmpty, "field 'tvDiscoverEmpty'", TextView.class);
    target.llYourTrainingGround = Utils.findRequiredViewAsType(source, R.id.llYourTrainingGround, "field 'llYourTrainingGround'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerDiscover = Utils.findRequiredViewAsType(source, R.id.recyclerDiscover, "field 'recyclerDiscover'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TRSearchFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released once the fragment's view is gone, and any
    // later use of them fails at once.
    target.rvTrainerGround = null;
    target.rvTrainerGDNear = null;
    target.tvTRGd = null;
    target.tvNearEmpty = null;
    target.tvDiscoverEmpty = null;
    target.llYourTrainingGround = null;
    target.etSearch = null;
    target.recyclerDiscover = null;
  }
}
