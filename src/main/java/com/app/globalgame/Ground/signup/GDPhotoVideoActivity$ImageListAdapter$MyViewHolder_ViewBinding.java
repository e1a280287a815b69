/*
 * Connects the delete icon and picture of one image-list row holder to views in the row layout,
 * then releases them. The constructor fills both fields from the source view, and unbind empties
 * them again.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDPhotoVideoActivity$ImageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDPhotoVideoActivity.ImageListAdapter.MyViewHolder target;

  public GDPhotoVideoActivity$ImageListAdapter$MyViewHolder_ViewBinding(
      GDPhotoVideoActivity.ImageListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_image_delet = Utils.findRequiredViewAsType(source, R.id.img_image_delet, "field 'img_image_delet'", ImageView.class);
    target.img_image = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'img_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    GDPhotoVideoActivity.ImageListAdapter.MyViewHolder target = this.target;
    // Clearing the target first makes unbind a one-shot call: a second call finds null and throws
    // rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_image_delet = null;
    target.img_image = null;
  }
}
