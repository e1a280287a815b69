/*
 * Connects GDAddDonationActivity's annotated fields to views in its layout, attaches its two click
 * handlers, and detaches everything in unbind. Each lookup requires its ID to be present in the
 * given root view. Clicks go through DebouncingOnClickListener, which drops rapid repeat taps, so
 * a double tap on create posts only once.
 */
package com.app.globalgame.Ground.menu.fragment.donation.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;

public class GDAddDonationActivity_ViewBinding implements Unbinder {
  private GDAddDonationActivity target;

  private View viewImgPicImage;

  private View viewBtnCreate;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public GDAddDonationActivity_ViewBinding(GDAddDonationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDAddDonationActivity_ViewBinding(final GDAddDonationActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the img_pic_image field and its click target. It is kept in
    // viewImgPicImage so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_pic_image, "field 'img_pic_image' and method 'img_pic_image'");
    target.img_pic_image = Utils.castView(view, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    viewImgPicImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_pic_image(p0);
      }
    });
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tvStadium, "field 'tvStadium'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.etDonation = Utils.findRequiredViewAsType(source, R.id.etDonation, "field 'etDonation'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'btnCreate'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", MaterialButton.class);
    viewBtnCreate = view;
    // Forwards taps to btnCreate, which validates the form before anything is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCreate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDAddDonationActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic_image = null;
    target.rel_picimage = null;
    target.tvPageTitle = null;
    target.tvStadium = null;
    target.tvCategory = null;
    target.etDonation = null;
    target.etDesc = null;
    target.btnCreate = null;

    // Removes the listeners so the views no longer point back to the activity.
    viewImgPicImage.setOnClickListener(null);
    viewImgPicImage = null;
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
  }
}
