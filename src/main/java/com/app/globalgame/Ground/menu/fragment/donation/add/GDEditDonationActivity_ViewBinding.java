/*
 * Wires the layout's views into GDEditDonationActivity's fields by id and forwards clicks on the
 * picture and the submit button to the activity's img_pic_image and btnCreate methods. Both click
 * listeners extend DebouncingOnClickListener, so rapid repeated taps are collapsed into one call.
 * The two clickable views are kept so unbind can detach their listeners. unbind nulls every bound
 * field and throws if it is called a second time.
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

public class GDEditDonationActivity_ViewBinding implements Unbinder {
  private GDEditDonationActivity target;

  private View view2131362211;

  private View view2131361919;

  public GDEditDonationActivity_ViewBinding(GDEditDonationActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public GDEditDonationActivity_ViewBinding(final GDEditDonationActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id makes binding fail immediately instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_pic_image, "field 'img_pic_image' and method 'img_pic_image'");
    target.img_pic_image = Utils.castView(view, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    view2131362211 = view;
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
    view2131361919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCreate(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDEditDonationActivity target = this.target;
    // target is cleared on the first call, which is how a repeated unbind is detected.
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

    // Removing the listeners drops their references to the activity held by the views.
    view2131362211.setOnClickListener(null);
    view2131362211 = null;
    view2131361919.setOnClickListener(null);
    view2131361919 = null;
  }
}
