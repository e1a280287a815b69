/*
 * Binds the three row views of a follower list holder by id from the row layout, and clears them
 * again on unbind.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDStadiumFragment$GDFollowerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private GDStadiumFragment.GDFollowerAdapter.ViewHolder target;

  @UiThread
  public GDStadiumFragment$GDFollowerAdapter$ViewHolder_ViewBinding(GDStadiumFragment.GDFollowerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under that id; the quoted text names the
    // field in the error raised otherwise.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.lblUserName = Utils.findRequiredViewAsType(source, R.id.lblUserName, "field 'lblUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDStadiumFragment.GDFollowerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.userImg = null;
    target.lblUserName = null;
  }
}
