/*
 * Binds six views of the photo-and-video edit screen into the activity's fields and sends taps on
 * the btnNext view to the activity's btnNext method; unbind undoes both. The one-argument
 * constructor searches the activity's whole window. The button view is kept in this binding
 * because the activity has no field for it, so unbind can still detach its listener.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of GDEDPhotoVideoActivity; hand-written in the form ButterKnife generates.
 */
public class GDEDPhotoVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so the check there makes a second unbind throw instead of clearing
   * twice.
   */
  private GDEDPhotoVideoActivity target;

  /**
   * Held here only so unbind can remove the click listener; it stays non-null from construction
   * until unbind.
   */
  private View btnNextView;

  public GDEDPhotoVideoActivity_ViewBinding(GDEDPhotoVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDEDPhotoVideoActivity_ViewBinding(final GDEDPhotoVideoActivity target, View source) {
    this.target = target;

    View view;
    target.img_pic_video = Utils.findRequiredViewAsType(source, R.id.img_pic_video, "field 'img_pic_video'", ImageView.class);
    target.img_pic_image = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    target.rel_image = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'rel_image'", RecyclerView.class);
    target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RecyclerView.class);
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.rel_picVideo = Utils.findRequiredViewAsType(source, R.id.rel_picVideo, "field 'rel_picVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNextView = view;
    // The debouncing listener drops taps that arrive before the previous click has been posted
    // through, so a quick double tap calls btnNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDEDPhotoVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the activity once unbind
    // returns.
    this.target = null;

    target.img_pic_video = null;
    target.img_pic_image = null;
    target.rel_image = null;
    target.rel_video = null;
    target.rel_picimage = null;
    target.rel_picVideo = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
