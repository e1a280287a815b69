/*
 * Finds the settings screen's eleven views under the given root view: the title, the back button,
 * the three tab rows and each tab's two labels. It stores each in the matching field of
 * PLSettingActivity. unbind sets all eleven fields back to null and can only run once.
 * PLSettingActivity.onClick compares view ids against these same layout ids, so the ids looked up
 * here and the ids in the switch must come from the same layout.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Holds the activity until unbind. A null target marks the bindings as already cleared.
 */
public class PLSettingActivity_ViewBinding implements Unbinder {
  private PLSettingActivity target;

  public PLSettingActivity_ViewBinding(PLSettingActivity target) {
    // Uses the window's decor view as the root, so this constructor finds the views only after
    // setContentView, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PLSettingActivity_ViewBinding(PLSettingActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws an IllegalStateException naming the field. In that
    // case the fields after the failing one stay unset.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.llChngPwd = Utils.findRequiredViewAsType(source, R.id.llChngPwd, "field 'llChngPwd'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
    target.tvChngPwd = Utils.findRequiredViewAsType(source, R.id.tvChngPwd, "field 'tvChngPwd'", TextView.class);
    target.lblChngPwd = Utils.findRequiredViewAsType(source, R.id.lblChngPwd, "field 'lblChngPwd'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
    target.lblNotification = Utils.findRequiredViewAsType(source, R.id.lblNotification, "field 'lblNotification'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.lblLocation = Utils.findRequiredViewAsType(source, R.id.lblLocation, "field 'lblLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    PLSettingActivity target = this.target;
    // target is set to null before the fields, so a second unbind always throws here instead of
    // repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field is null, so any listener or call that still uses one of
    // these views after unbind fails with a NullPointerException.
    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.llChngPwd = null;
    target.llNotification = null;
    target.tvChngPwd = null;
    target.lblChngPwd = null;
    target.tvNotification = null;
    target.lblNotification = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.lblLocation = null;
  }
}
