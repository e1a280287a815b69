/*
 * Connects the fragment's annotated fields to views in an inflated root, and sends btnToggle
 * clicks to the fragment's onClick. unbind undoes both. The constructor must run against the
 * layout before those fields are read, as onCreateView does through ButterKnife.bind.
 */
package com.app.globalgame.Player.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

public class PLLocationSettingsFragment_ViewBinding implements Unbinder {
  private PLLocationSettingsFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewBtnToggle;

  @UiThread
  public PLLocationSettingsFragment_ViewBinding(final PLLocationSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.btnToggle, "field 'btnToggle' and method 'onClick'");
    target.btnToggle = Utils.castView(view, R.id.btnToggle, "field 'btnToggle'", ToggleButton.class);
    viewBtnToggle = view;
    // The debouncing listener suppresses rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNotif = Utils.findRequiredViewAsType(source, R.id.txtNotif, "field 'txtNotif'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", PlacesAutocompleteTextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLLocationSettingsFragment target = this.target;
    // A second unbind throws; target is cleared first so that any later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToggle = null;
    target.txtNotif = null;
    target.ll = null;
    target.txtLocation = null;
    target.btnNext = null;

    viewBtnToggle.setOnClickListener(null);
    viewBtnToggle = null;
  }
}
