/*
 * Connects the profile-completion screen's layout to its activity. The constructor looks up
 * thirteen views by id and stores them in the activity's fields. It also attaches click listeners
 * to three more views, which forward to the activity's rlLocation, ivBack and btnNext methods.
 * Those three views are kept in this object only so unbind can detach their listeners later.
 * unbind undoes the whole binding and can succeed just once.
 */
package com.app.globalgame.Player.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

public class PLCompleteProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PLCompleteProfileActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity has no field for it.
   */
  private View rlLocationView;

  private View ivBackView;

  private View btnNextView;

  @UiThread
  public PLCompleteProfileActivity_ViewBinding(PLCompleteProfileActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window; the activity's content view must already be set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLCompleteProfileActivity_ViewBinding(final PLCompleteProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from the layout or the view has
    // another type, with the quoted text naming the field in the message.
    target.etFstNm = Utils.findRequiredViewAsType(source, R.id.etFstNm, "field 'etFstNm'", EditText.class);
    target.etLstNm = Utils.findRequiredViewAsType(source, R.id.etLstNm, "field 'etLstNm'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.etContactNo, "field 'etContactNo'", EditText.class);
    target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", EditText.class);
    target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.etZipCode, "field 'etZipCode'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rlAbout, "field 'rlAbout'", RelativeLayout.class);
    target.etAboutMe = Utils.findRequiredViewAsType(source, R.id.etAboutMe, "field 'etAboutMe'", EditText.class);
    target.lblAbout = Utils.findRequiredViewAsType(source, R.id.lblAbout, "field 'lblAbout'", TextView.class);
    target.mAutocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'mAutocomplete'", PlacesAutocompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'rlLocation'");
    rlLocationView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The click goes to the activity's method with the tapped view as its argument.
        target.rlLocation(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNext(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PLCompleteProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind hits the check above instead of running
    // against views that are already nulled.
    this.target = null;

    // Nulling the activity's fields stops it from keeping views of a torn-down layout.
    target.etFstNm = null;
    target.etLstNm = null;
    target.etContactNo = null;
    target.etAdd1 = null;
    target.etAdd2 = null;
    target.etZipCode = null;
    target.tvCountry = null;
    target.tvState = null;
    target.tvCity = null;
    target.rlAbout = null;
    target.etAboutMe = null;
    target.lblAbout = null;
    target.mAutocomplete = null;

    // Each listener captures the activity, so removing it stops the view from holding a reference
    // to the activity.
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
