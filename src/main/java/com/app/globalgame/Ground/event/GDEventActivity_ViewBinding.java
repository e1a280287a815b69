/*
 * Finds the ten required views of the events screen under a root view and assigns them to
 * GDEventActivity's fields, and unbind sets them back to null. No click listeners are attached
 * here; the activity registers its own in onCreate after binding. unbind may run only once,
 * because a second call throws IllegalStateException.
 */
package com.app.globalgame.Ground.event;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEventActivity_ViewBinding implements Unbinder {
  private GDEventActivity target;

  /**
   * Roots the lookups at the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public GDEventActivity_ViewBinding(GDEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDEventActivity_ViewBinding(GDEventActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the given
    // class, naming the field in the message.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.llPastevent = Utils.findRequiredViewAsType(source, R.id.llPastevent, "field 'llPastevent'", LinearLayout.class);
    target.llupcomin = Utils.findRequiredViewAsType(source, R.id.llupcomin, "field 'llupcomin'", LinearLayout.class);
    target.tvPast = Utils.findRequiredViewAsType(source, R.id.tvPast, "field 'tvPast'", TextView.class);
    target.lblupcoming = Utils.findRequiredViewAsType(source, R.id.lblupcoming, "field 'lblupcoming'", TextView.class);
    target.tvupcoming = Utils.findRequiredViewAsType(source, R.id.tvupcoming, "field 'tvupcoming'", TextView.class);
    target.lblPast = Utils.findRequiredViewAsType(source, R.id.lblPast, "field 'lblPast'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDEventActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.ivAdd = null;
    target.llPastevent = null;
    target.llupcomin = null;
    target.tvPast = null;
    target.lblupcoming = null;
    target.tvupcoming = null;
    target.lblPast = null;
    target.etSearch = null;
  }
}
