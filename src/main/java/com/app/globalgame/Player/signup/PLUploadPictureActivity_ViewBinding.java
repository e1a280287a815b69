/*
 * Connects PLUploadPictureActivity to its layout. The constructor looks up the four annotated
 * views by id, checks their types and assigns them to the activity's fields. It also gives btnNext
 * a listener that calls the activity's btnNext. That view is kept in view7f0a0089 so unbind can
 * remove the listener; unbind then nulls each field it set.
 */
package com.app.globalgame.Player.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLUploadPictureActivity_ViewBinding implements Unbinder {
  private PLUploadPictureActivity target;

  private View view7f0a0089;

  @UiThread
  public PLUploadPictureActivity_ViewBinding(PLUploadPictureActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLUploadPictureActivity_ViewBinding(final PLUploadPictureActivity target, View source) {
    this.target = target;

    View view;
    target.ivClosePage = Utils.findRequiredViewAsType(source, R.id.ivClosePage, "field 'ivClosePage'", ImageView.class);
    target.img_pic_image = Utils.findRequiredViewAsType(source, R.id.img_pic_image, "field 'img_pic_image'", ImageView.class);
    target.rel_picimage = Utils.findRequiredViewAsType(source, R.id.rel_picimage, "field 'rel_picimage'", RelativeLayout.class);
    target.recyclerAvtar = Utils.findRequiredViewAsType(source, R.id.recyclerAvtar, "field 'recyclerAvtar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    view7f0a0089 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not send two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnNext(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PLUploadPictureActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClosePage = null;
    target.img_pic_image = null;
    target.rel_picimage = null;
    target.recyclerAvtar = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
