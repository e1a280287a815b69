/*
 * Finds the eight required views of the event detail screen under a root view and assigns them to
 * GDEventDetailActivity's fields, and unbind clears them again. No listeners are attached here;
 * the activity sets the back button's listener itself. unbind may be called only once.
 */
package com.app.globalgame.Ground.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEventDetailActivity_ViewBinding implements Unbinder {
  private GDEventDetailActivity target;

  /**
   * The decor view is used as the root, so the activity must have called setContentView before
   * binding.
   */
  @UiThread
  public GDEventDetailActivity_ViewBinding(GDEventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDEventDetailActivity_ViewBinding(GDEventDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the quoted field name in the
    // error.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tv_eventname = Utils.findRequiredViewAsType(source, R.id.tv_eventname, "field 'tv_eventname'", TextView.class);
    target.tv_sportname = Utils.findRequiredViewAsType(source, R.id.tv_sportname, "field 'tv_sportname'", TextView.class);
    target.tv_stadiumname = Utils.findRequiredViewAsType(source, R.id.tv_stadiumname, "field 'tv_stadiumname'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.img_ground = Utils.findRequiredViewAsType(source, R.id.img_ground, "field 'img_ground'", ImageView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDEventDetailActivity target = this.target;
    // Nulling target before clearing the fields makes any repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tv_eventname = null;
    target.tv_sportname = null;
    target.tv_stadiumname = null;
    target.tv_location = null;
    target.tv_desc = null;
    target.img_ground = null;
    target.imgBackAppbar = null;
  }
}
