/*
 * Fills the discover row holder's five view fields from an inflated row and later clears them
 * again. The constructor looks up each id under source and stores the cast view on the holder;
 * unbind nulls those fields and drops the holder reference, so it works once per binding.
 */
package com.app.globalgame.Trainer.menu.Fragment.Search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TRSearchFragment$DiscoverListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TRSearchFragment.DiscoverListAdapter.MyViewHolder target;

  public TRSearchFragment$DiscoverListAdapter$MyViewHolder_ViewBinding(TRSearchFragment.DiscoverListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.ll_bs = Utils.findRequiredViewAsType(source, R.id.ll_bs, "field 'll_bs'", LinearLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", ImageView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", AppCompatRatingBar.class);
  }

  @Override
  public void unbind() {
    TRSearchFragment.DiscoverListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bs = null;
    target.rlProgress = null;
    target.tvName = null;
    target.ivGround = null;
    target.rating = null;
  }
}
