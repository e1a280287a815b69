/*
 * Binds eleven views of the add-event form to GDAddEventActivity's fields and wires two of them,
 * btnCreate and img_pic_image, to the activity's methods of the same names. Each clickable view is
 * cast into the activity's field and also kept here as a plain View, so unbind can detach its
 * listener after clearing the fields. unbind drops the target first, so a repeated call throws.
 */
package com.app.globalgame.Ground.event;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of GDAddEventActivity; hand-written in the form ButterKnife generates.
 */
public class GDAddEventActivity_ViewBinding implements Unbinder {
  private GDAddEventActivity target;

  /**
   * Raw view of img_pic_image, kept only so unbind can remove its listener.
   */
  private View img_pic_imageView;

  /**
   * Same role for btnCreate; both references stay non-null from construction until unbind.
   */
  private View btnCreateView;

  public GDAddEventActivity_ViewBinding(GDAddEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDAddEventActivity_ViewBinding(final GDAddEventActivity target, View source) {
    this.target = target;

    View view;
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tvSport, "field 'tvSport'", TextView.class);
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tvStadium, "field 'tvStadium'", TextView.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tvdate, "field 'tvdate'", TextView.class);
    target.tvtime = Utils.findRequiredViewAsType(source, R.id.tvtime, "field 'tvtime'", TextView.class);
    target.etTital = Utils.findRequiredViewAsType(source, R.id.etTital, "field 'etTital'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    // One lookup serves both the field and the click binding; castView throws if the view under
    // btnCreate is not a MaterialButton.
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'btnCreate'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", MaterialButton.class);
    btnCreateView = view;
    // Debounced: taps that arrive before the current click has been posted through are ignored, so
    // a fast double tap calls btnCreate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCreate(p0);
      }
    });
    // The view variable is reused here; btnCreateView already holds the button, so overwriting
    // view loses nothing.
    view = Utils.findRequiredView(source, R.id.img_pic_image, "field 'img_pic_image' and method 'img_pic_image'");
    target.img_pic_image = Utils.castView(view, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    img_pic_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_pic_image(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDAddEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind fail fast at the null check above.
    this.target = null;

    target.tvSport = null;
    target.tvStadium = null;
    target.tvPageTitle = null;
    target.rel_picimage = null;
    target.tvdate = null;
    target.tvtime = null;
    target.etTital = null;
    target.etDesc = null;
    target.etPrice = null;
    target.btnCreate = null;
    target.img_pic_image = null;

    // Listeners are detached through the views held in this binding, which is why the cleared
    // activity fields are not needed here.
    img_pic_imageView.setOnClickListener(null);
    img_pic_imageView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
