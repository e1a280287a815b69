/*
 * Connects a profile-completion activity to its layout. The constructor finds ten input and
 * display views under a source view and stores them in the target's fields. It then attaches click
 * listeners to three views, which forward taps to the target's rlLocation, ivBack and btnNext
 * methods. The views that carry listeners are kept in fields so unbind can detach them later.
 * Calling unbind once clears the target's fields, and a second call throws.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

public class GDCompleteProfileActivity_ViewBinding implements Unbinder {
  private GDCompleteProfileActivity target;

  private View view7f0a03c3;

  private View view7f0a01bb;

  private View view7f0a0089;

  public GDCompleteProfileActivity_ViewBinding(GDCompleteProfileActivity target) {
    // This form searches the activity window's decor view, so the layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GDCompleteProfileActivity_ViewBinding(final GDCompleteProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.etFstNm = Utils.findRequiredViewAsType(source, R.id.etFstNm, "field 'etFstNm'", EditText.class);
    target.etLstNm = Utils.findRequiredViewAsType(source, R.id.etLstNm, "field 'etLstNm'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.etContactNo, "field 'etContactNo'", EditText.class);
    target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", EditText.class);
    target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.etZipCode, "field 'etZipCode'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.mAutocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'mAutocomplete'", PlacesAutocompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'rlLocation'");
    view7f0a03c3 = view;
    // DebouncingOnClickListener ignores further clicks until the current main-thread work has
    // finished, so a quick double tap reaches rlLocation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    view7f0a01bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    view7f0a0089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDCompleteProfileActivity target = this.target;
    // The target reference is cleared before any field, so a repeated unbind throws here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFstNm = null;
    target.etLstNm = null;
    target.etContactNo = null;
    target.etAdd1 = null;
    target.etAdd2 = null;
    target.etZipCode = null;
    target.tvCountry = null;
    target.tvState = null;
    target.tvCity = null;
    target.mAutocomplete = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture the target.
    view7f0a03c3.setOnClickListener(null);
    view7f0a03c3 = null;
    view7f0a01bb.setOnClickListener(null);
    view7f0a01bb = null;
    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
