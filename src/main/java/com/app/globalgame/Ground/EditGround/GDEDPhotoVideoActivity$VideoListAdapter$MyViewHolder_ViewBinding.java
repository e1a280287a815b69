/*
 * Binds the video list row holder's delete icon and picture fields to the row's views by id, and
 * clears them in unbind. The constructor fails if either view is missing.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEDPhotoVideoActivity$VideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDEDPhotoVideoActivity.VideoListAdapter.MyViewHolder target;

  public GDEDPhotoVideoActivity$VideoListAdapter$MyViewHolder_ViewBinding(
      GDEDPhotoVideoActivity.VideoListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_image_delet = Utils.findRequiredViewAsType(source, R.id.img_image_delet, "field 'img_image_delet'", ImageView.class);
    target.img_image = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'img_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    GDEDPhotoVideoActivity.VideoListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_image_delet = null;
    target.img_image = null;
  }
}
