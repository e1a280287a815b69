/*
 * Binds GalleryActivity's strip, preview image and play icon, and routes taps on the play icon and
 * the back arrow to its single onClick. The play icon is both a field and a click target, while
 * the back arrow is click-only and held here just for cleanup. Both use debouncing listeners, so
 * rapid repeat taps collapse into one call. unbind nulls the three fields, detaches both
 * listeners, and throws if called twice.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View playImgClickView;

  private View ivBackClickView;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    target.recycleImage = Utils.findRequiredViewAsType(source, R.id.recycleImage, "field 'recycleImage'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.playImg, "field 'playImg' and method 'onClick'");
    // The view found once is cast to ImageView for the field and reused below as the click target.
    target.playImg = Utils.castView(view, R.id.playImg, "field 'playImg'", ImageView.class);
    playImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field, so only its listener is bound and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleImage = null;
    target.userImg = null;
    target.playImg = null;

    // Both listeners are detached so neither view keeps the activity reachable through its
    // anonymous listener.
    playImgClickView.setOnClickListener(null);
    playImgClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
