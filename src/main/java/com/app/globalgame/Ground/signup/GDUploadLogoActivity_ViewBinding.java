/*
 * Connects GDUploadLogoActivity's annotated fields to their views and routes Next button clicks to
 * btnUpLogoNext through a debouncing listener. The constructor fills the fields from a root view,
 * and unbind clears them and detaches the listener. unbind can run only once per binding.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;

public class GDUploadLogoActivity_ViewBinding implements Unbinder {
  private GDUploadLogoActivity target;

  private View btnUpLogoNextView;

  public GDUploadLogoActivity_ViewBinding(GDUploadLogoActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GDUploadLogoActivity_ViewBinding(final GDUploadLogoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view id is absent or has a different type, so the layout must
    // contain every bound id.
    target.img_pic_image = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.radioOwner = Utils.findRequiredViewAsType(source, R.id.radioOwner, "field 'radioOwner'", RadioButton.class);
    target.radioAdministration = Utils.findRequiredViewAsType(source, R.id.radioAdministration, "field 'radioAdministration'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btnUpLogoNext, "field 'btnUpLogoNext' and method 'btnUpLogoNext'");
    target.btnUpLogoNext = Utils.castView(view, R.id.btnUpLogoNext, "field 'btnUpLogoNext'", MaterialButton.class);
    // Kept so unbind can remove the click listener it installed.
    btnUpLogoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnUpLogoNext(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GDUploadLogoActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic_image = null;
    target.rel_picimage = null;
    target.radioOwner = null;
    target.radioAdministration = null;
    target.btnUpLogoNext = null;

    btnUpLogoNextView.setOnClickListener(null);
    btnUpLogoNextView = null;
  }
}
