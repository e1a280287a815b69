/*
 * Finds each required view of GDAddCommunityActivity's layout and stores it in the matching
 * activity field. It also routes clicks on the picture to img_pic_image and clicks on the create
 * button to btnCreate. The views are searched by id, and a missing view or one of the wrong type
 * fails at binding time. unbind reverses the work once, nulling every field and removing both
 * listeners.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;

public class GDAddCommunityActivity_ViewBinding implements Unbinder {
  private GDAddCommunityActivity target;

  /**
   * Holds the two clickable views so that unbind can still reach them to clear their listeners
   * after the activity's fields are nulled.
   */
  private View imgPicImageView;

  private View btnCreateView;

  /**
   * Searches from the window's decor view, so setContentView must have run first, as the
   * activity's onCreate does before ButterKnife.bind.
   */
  public GDAddCommunityActivity_ViewBinding(GDAddCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDAddCommunityActivity_ViewBinding(final GDAddCommunityActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so that one reference serves the cast field, the stored holder and
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_pic_image, "field 'img_pic_image' and method 'img_pic_image'");
    target.img_pic_image = Utils.castView(view, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    imgPicImageView = view;
    // Debounced, so a second tap that follows too closely is dropped. The tap opens the picture
    // source dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.img_pic_image(clicked);
      }
    });
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tvStadium, "field 'tvStadium'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.etTital = Utils.findRequiredViewAsType(source, R.id.etTital, "field 'etTital'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'btnCreate'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", MaterialButton.class);
    btnCreateView = view;
    // A tap runs the form checks and, when they all pass, the create request. Debouncing drops a
    // second tap that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnCreate(clicked);
      }
    });
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", AppCompatRadioButton.class);
    target.btnPrivate = Utils.findRequiredViewAsType(source, R.id.btnPrivate, "field 'btnPrivate'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    GDAddCommunityActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic_image = null;
    target.rel_picimage = null;
    target.tvPageTitle = null;
    target.tvStadium = null;
    target.tvCategory = null;
    target.etTital = null;
    target.etPrice = null;
    target.etDesc = null;
    target.btnCreate = null;
    target.btnPublic = null;
    target.btnPrivate = null;

    imgPicImageView.setOnClickListener(null);
    imgPicImageView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
