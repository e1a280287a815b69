/*
 * Connects GDPhotoVideoActivity to its layout. The constructor stores the image and video picker
 * icons, their containers and the two RecyclerViews in the activity's fields. It sends debounced
 * taps on the next button to the activity's btnNext. unbind sets those fields to null and removes
 * the click listener, and a second call throws because target has already been cleared.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDPhotoVideoActivity_ViewBinding implements Unbinder {
  private GDPhotoVideoActivity target;

  private View btnNext;

  public GDPhotoVideoActivity_ViewBinding(GDPhotoVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDPhotoVideoActivity_ViewBinding(final GDPhotoVideoActivity target, View source) {
    this.target = target;

    View view;
    target.img_pic_image = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.img_pic_video = Utils.findRequiredViewAsType(source, R.id.img_pic_video, "field 'img_pic_video'", ImageView.class);
    target.rel_picVideo = Utils.findRequiredViewAsType(source, R.id.rel_picVideo, "field 'rel_picVideo'", RelativeLayout.class);
    // The class argument makes each lookup check the view's type. If a layout element changes
    // type, binding fails here instead of later at first use.
    target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RecyclerView.class);
    target.rel_image = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'rel_image'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNext = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap does not run btnNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDPhotoVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pic_image = null;
    target.rel_picimage = null;
    target.img_pic_video = null;
    target.rel_picVideo = null;
    target.rel_video = null;
    target.rel_image = null;

    // Only btnNext has a listener to remove. The other views were only stored.
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
