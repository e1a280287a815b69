/*
 * Binds the image list row holder's two ImageView fields, the delete icon and the picture, to the
 * row's views by id, and unbind clears them again. The constructor fails if either id is missing
 * from the row.
 */
package com.app.globalgame.Ground.EditGround;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEDPhotoVideoActivity$ImageListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDEDPhotoVideoActivity.ImageListAdapter.MyViewHolder target;

  public GDEDPhotoVideoActivity$ImageListAdapter$MyViewHolder_ViewBinding(
      GDEDPhotoVideoActivity.ImageListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_image_delet = Utils.findRequiredViewAsType(source, R.id.img_image_delet, "field 'img_image_delet'", ImageView.class);
    target.img_image = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'img_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    GDEDPhotoVideoActivity.ImageListAdapter.MyViewHolder target = this.target;
    // unbind works once: the first call nulls target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_image_delet = null;
    target.img_image = null;
  }
}
