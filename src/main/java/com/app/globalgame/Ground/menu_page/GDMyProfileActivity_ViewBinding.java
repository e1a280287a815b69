/*
 * Binds GDMyProfileActivity's profile-form views to its fields, sends taps on four views to the
 * activity's handler methods, and undoes all of it in unbind. The constructor looks up each id in
 * the given root view and stores the text inputs, labels, images and a places autocomplete field
 * directly on the target. For the four clickable views it also keeps its own reference, so that
 * unbind can detach their listeners later. It must be built after the activity's layout is set,
 * and unbind may run only once.
 */
package com.app.globalgame.Ground.menu_page;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.seatgeek.placesautocomplete.PlacesAutocompleteTextView;

public class GDMyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private GDMyProfileActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View moreImgView;

  private View imgCameraView;

  /**
   * rlLocation and btnNext have no field on the activity, so these two references are the only
   * handles unbind has to them.
   */
  private View rlLocationView;

  private View btnNextView;

  @UiThread
  public GDMyProfileActivity_ViewBinding(GDMyProfileActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView or
    // every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDMyProfileActivity_ViewBinding(final GDMyProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // named class; the quoted text names the field in that error.
    target.etFstNm = Utils.findRequiredViewAsType(source, R.id.etFstNm, "field 'etFstNm'", EditText.class);
    target.etLstNm = Utils.findRequiredViewAsType(source, R.id.etLstNm, "field 'etLstNm'", EditText.class);
    target.etContactNo = Utils.findRequiredViewAsType(source, R.id.etContactNo, "field 'etContactNo'", EditText.class);
    target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", EditText.class);
    target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", EditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.etZipCode, "field 'etZipCode'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.img_profile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'img_profile'", ImageView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    // moreImg is both a field and a click target, so the view is fetched untyped, cast for the
    // field, and kept in moreImgView for unbind.
    view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'moreImg'");
    target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
    moreImgView = view;
    // The debouncing listener collapses a fast double tap so the handler runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreImg(p0);
      }
    });
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rlAbout, "field 'rlAbout'", RelativeLayout.class);
    target.etAboutMe = Utils.findRequiredViewAsType(source, R.id.etAboutMe, "field 'etAboutMe'", EditText.class);
    target.lblAbout = Utils.findRequiredViewAsType(source, R.id.lblAbout, "field 'lblAbout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_camera, "field 'img_camera' and method 'img_camera'");
    target.img_camera = Utils.castView(view, R.id.img_camera, "field 'img_camera'", RelativeLayout.class);
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_camera(p0);
      }
    });
    target.mAutocomplete = Utils.findRequiredViewAsType(source, R.id.autocomplete, "field 'mAutocomplete'", PlacesAutocompleteTextView.class);
    // rlLocation is bound only as a click target; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.rlLocation, "method 'rlLocation'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlLocation(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GDMyProfileActivity target = this.target;
    // target is cleared before anything else, so any second call hits this check and throws
    // instead of clearing fields twice.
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
    target.img_profile = null;
    target.tvPageTitle = null;
    target.moreImg = null;
    target.imgBackAppbar = null;
    target.rlAbout = null;
    target.etAboutMe = null;
    target.lblAbout = null;
    target.img_camera = null;
    target.mAutocomplete = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, so the views no
    // longer keep it reachable.
    moreImgView.setOnClickListener(null);
    moreImgView = null;
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
