/*
 * Finds the five views of one received-request row and stores them in the fields of
 * GDReceivedAdapter.MyViewHolder. Unbind sets those fields back to null. Each lookup is required,
 * so a row layout that lacks any of these ids fails while the holder is built instead of leaving a
 * null field.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDReceivedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDReceivedAdapter.MyViewHolder target;

  @UiThread
  public GDReceivedAdapter$MyViewHolder_ViewBinding(GDReceivedAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivAccept = Utils.findRequiredViewAsType(source, R.id.ivAccept, "field 'ivAccept'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDReceivedAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.ivProfile = null;
    target.txtName = null;
    target.ivClose = null;
    target.ivAccept = null;
  }
}
