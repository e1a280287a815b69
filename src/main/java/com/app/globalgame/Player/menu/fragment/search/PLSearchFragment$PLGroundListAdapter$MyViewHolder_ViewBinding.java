/*
 * Links a nearby-ground row holder to the eight views of its row: the clickable body, progress
 * overlay, name and city labels, favourite and chat icons, image and rating bar. ButterKnife.bind,
 * called from the holder's constructor, creates this binding, which finds each view by id under
 * the row view and assigns it. unbind nulls the same eight fields and drops the holder, and it may
 * run only once.
 */
package com.app.globalgame.Player.menu.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLSearchFragment$PLGroundListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLSearchFragment.PLGroundListAdapter.MyViewHolder target;

  @UiThread
  public PLSearchFragment$PLGroundListAdapter$MyViewHolder_ViewBinding(
      PLSearchFragment.PLGroundListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required, so the row layout must contain all eight ids with these exact
    // widget types or the holder's construction fails.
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
  @CallSuper
  public void unbind() {
    PLSearchFragment.PLGroundListAdapter.MyViewHolder target = this.target;
    // The null check is what turns a repeated unbind into an IllegalStateException.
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
