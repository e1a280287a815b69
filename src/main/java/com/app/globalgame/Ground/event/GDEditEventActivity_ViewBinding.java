/*
 * Binds the edit-event screen's views found under a root view onto GDEditEventActivity's fields,
 * and routes clicks on two of them, img_pic_image and btnCreate, to the activity methods of the
 * same names. The constructor looks up each required view and keeps the two clickable views so
 * that unbind can later detach their listeners. unbind may run only once: it nulls the target and
 * every bound field, then clears both listeners and drops the kept views.
 */
package com.app.globalgame.Ground.event;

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
import com.google.android.material.button.MaterialButton;

public class GDEditEventActivity_ViewBinding implements Unbinder {
  private GDEditEventActivity target;

  /**
   * Held only so unbind can remove this view's click listener; paired with view7f0a007f, which
   * does the same for the create button.
   */
  private View view7f0a01a3;

  private View view7f0a007f;

  /**
   * Uses the activity window's decor view as the root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public GDEditEventActivity_ViewBinding(GDEditEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDEditEventActivity_ViewBinding(final GDEditEventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string is
    // the text used in that error.
    view = Utils.findRequiredView(source, R.id.img_pic_image, "field 'img_pic_image' and method 'img_pic_image'");
    target.img_pic_image = Utils.castView(view, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    view7f0a01a3 = view;
    // The debouncing listener filters rapid repeat taps, so the activity method is not run twice
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.img_pic_image(clicked);
      }
    });
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tvStadium, "field 'tvStadium'", TextView.class);
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tvSport, "field 'tvSport'", TextView.class);
    target.etTital = Utils.findRequiredViewAsType(source, R.id.etTital, "field 'etTital'", EditText.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tvdate, "field 'tvdate'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    // One lookup serves both the MaterialButton field and the click binding, as with the image
    // view above.
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'btnCreate'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", MaterialButton.class);
    view7f0a007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnCreate(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GDEditEventActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again on
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic_image = null;
    target.rel_picimage = null;
    target.tvPageTitle = null;
    target.tvStadium = null;
    target.tvSport = null;
    target.etTital = null;
    target.tvdate = null;
    target.tvtime = null;
    target.etDesc = null;
    target.etPrice = null;
    target.btnCreate = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    view7f0a01a3.setOnClickListener(null);
    view7f0a01a3 = null;
    view7f0a007f.setOnClickListener(null);
    view7f0a007f = null;
  }
}
