/*
 * Connects each field of an event-row holder to its child view in the row layout, and later clears
 * them. The constructor looks up all six views by id and casts them to the field types, so every
 * id must exist in the row with the matching widget type. unbind detaches the holder and nulls the
 * same six fields, and it may run only once per binding.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDEventFragment$GDEventAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDEventFragment.GDEventAdapter.MyViewHolder target;

  public GDEventFragment$GDEventAdapter$MyViewHolder_ViewBinding(
      GDEventFragment.GDEventAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", LinearLayout.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tvEventDate, "field 'tvEventDate'", TextView.class);
    target.tvEventDesc = Utils.findRequiredViewAsType(source, R.id.tvEventDesc, "field 'tvEventDesc'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GDEventFragment.GDEventAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.imgEvent = null;
    target.tvEventName = null;
    target.tvEventDate = null;
    target.tvEventDesc = null;
    target.rlProgress = null;
  }
}
