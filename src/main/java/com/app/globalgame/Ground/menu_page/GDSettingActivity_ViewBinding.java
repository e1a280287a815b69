/*
 * Finds the eight views GDSettingActivity needs and stores them in its fields, and clears those
 * fields in unbind. Only field lookups happen here; the activity attaches its click listeners
 * itself once binding is done.
 */
package com.app.globalgame.Ground.menu_page;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDSettingActivity_ViewBinding implements Unbinder {
  private GDSettingActivity target;

  @UiThread
  public GDSettingActivity_ViewBinding(GDSettingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDSettingActivity_ViewBinding(GDSettingActivity target, View source) {
    this.target = target;

    // Throws if an id is absent from the layout or the view has a different class; the quoted
    // field name appears in the error.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.llChngPwd = Utils.findRequiredViewAsType(source, R.id.llChngPwd, "field 'llChngPwd'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    target.tvChngPwd = Utils.findRequiredViewAsType(source, R.id.tvChngPwd, "field 'tvChngPwd'", TextView.class);
    target.lblChngPwd = Utils.findRequiredViewAsType(source, R.id.lblChngPwd, "field 'lblChngPwd'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
    target.lblNotification = Utils.findRequiredViewAsType(source, R.id.lblNotification, "field 'lblNotification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDSettingActivity target = this.target;
    // Clearing target first means a repeated unbind throws here rather than clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null keeps the activity from holding its views once unbound.
    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.llChngPwd = null;
    target.llNotification = null;
    target.tvChngPwd = null;
    target.lblChngPwd = null;
    target.tvNotification = null;
    target.lblNotification = null;
  }
}
