/*
 * Fills the two ImageView fields of a video-list row holder from the row view, then clears them on
 * unbind. The constructor sets up the binding, and unbind may run only once after it.
 */
package com.app.globalgame.Ground.ground_details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class NewFeedActivity$VideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewFeedActivity.VideoListAdapter.MyViewHolder target;

  public NewFeedActivity$VideoListAdapter$MyViewHolder_ViewBinding(
      NewFeedActivity.VideoListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and the
    // quoted field name appears in that error.
    target.img_image_delet = Utils.findRequiredViewAsType(source, R.id.img_image_delet, "field 'img_image_delet'", ImageView.class);
    target.img_image = Utils.findRequiredViewAsType(source, R.id.img_image, "field 'img_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewFeedActivity.VideoListAdapter.MyViewHolder target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_image_delet = null;
    target.img_image = null;
  }
}
