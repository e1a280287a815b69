/*
 * Looks up the eight views GDMyTrainersActivity uses and assigns them to its fields, then clears
 * them again in unbind. No click handlers are attached here; the activity wires its own listeners
 * after binding.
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

public class GDMyTrainersActivity_ViewBinding implements Unbinder {
  private GDMyTrainersActivity target;

  @UiThread
  public GDMyTrainersActivity_ViewBinding(GDMyTrainersActivity target) {
    // Searches the window's decor view, so it works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDMyTrainersActivity_ViewBinding(GDMyTrainersActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field named in the
    // message.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.llTr = Utils.findRequiredViewAsType(source, R.id.llTr, "field 'llTr'", LinearLayout.class);
    target.llReq = Utils.findRequiredViewAsType(source, R.id.llReq, "field 'llReq'", LinearLayout.class);
    target.tvTr = Utils.findRequiredViewAsType(source, R.id.tvTr, "field 'tvTr'", TextView.class);
    target.lblTr = Utils.findRequiredViewAsType(source, R.id.lblTr, "field 'lblTr'", TextView.class);
    target.tvReq = Utils.findRequiredViewAsType(source, R.id.tvReq, "field 'tvReq'", TextView.class);
    target.lblReq = Utils.findRequiredViewAsType(source, R.id.lblReq, "field 'lblReq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDMyTrainersActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.llTr = null;
    target.llReq = null;
    target.tvTr = null;
    target.lblTr = null;
    target.tvReq = null;
    target.lblReq = null;
  }
}
