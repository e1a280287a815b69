/*
 * Fills the nearby-ground row holder's eight view fields, including the favourite and chat images,
 * from an inflated row, and clears them again on unbind. Binding happens once in the constructor;
 * unbind nulls each field and the holder reference.
 */
package com.app.globalgame.Trainer.menu.Fragment.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TRSearchFragment$TRGroundListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TRSearchFragment.TRGroundListAdapter.MyViewHolder target;

  public TRSearchFragment$TRGroundListAdapter$MyViewHolder_ViewBinding(TRSearchFragment.TRGroundListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the row lacks that id or holds a view of
    // another type, so the row layout must contain all eight ids.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", ImageView.class);
    target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", ImageView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", AppCompatRatingBar.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.chatImg, "field 'chatImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TRSearchFragment.TRGroundListAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.rlProgress = null;
    target.tvName = null;
    target.tvCity = null;
    target.ivFav = null;
    target.ivGround = null;
    target.rating = null;
    target.chatImg = null;
  }
}
