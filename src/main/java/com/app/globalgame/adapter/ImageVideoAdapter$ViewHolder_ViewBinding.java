/*
 * Wires the four views of an ImageVideoAdapter.ViewHolder to their ids and later releases them.
 * The constructor fills the holder's fields from the source view, and unbind clears them; unbind
 * may be called only once.
 */
package com.app.globalgame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class ImageVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageVideoAdapter.ViewHolder target;

  public ImageVideoAdapter$ViewHolder_ViewBinding(ImageVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another class. The quoted field name goes into that error message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.rlPlus = Utils.findRequiredViewAsType(source, R.id.rlPlus, "field 'rlPlus'", RelativeLayout.class);
    target.closeImg = Utils.findRequiredViewAsType(source, R.id.closeImg, "field 'closeImg'", ImageView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageVideoAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.rlPlus = null;
    target.closeImg = null;
    target.videoImg = null;
  }
}
