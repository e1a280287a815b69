/*
 * Connects a discover-list row holder to the views of its row and later lets them go. The
 * constructor finds five views by resource id under the given row view and stores each one, cast
 * to its widget type, in the matching holder field. unbind clears the stored holder and nulls
 * those same fields, so a binding is used for one construct and then at most one unbind.
 */
package com.app.globalgame.Player.menu.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLSearchFragment$PLDiscoverListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLSearchFragment.PLDiscoverListAdapter.MyViewHolder target;

  @UiThread
  public PLSearchFragment$PLDiscoverListAdapter$MyViewHolder_ViewBinding(
      PLSearchFragment.PLDiscoverListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name is what that error reports.
    target.ll_bs = Utils.findRequiredViewAsType(source, R.id.ll_bs, "field 'll_bs'", LinearLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivGround = Utils.findRequiredViewAsType(source, R.id.ivGround, "field 'ivGround'", ImageView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", AppCompatRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLSearchFragment.PLDiscoverListAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bs = null;
    target.rlProgress = null;
    target.tvName = null;
    target.ivGround = null;
    target.rating = null;
  }
}
