/*
 * Finds the six views of one trainer row under the row's root view and stores each in the matching
 * field of the adapter's ViewHolder. unbind later sets those fields back to null. The constructor
 * is the only place the fields are filled, so it must run before the holder's views are used.
 */
package com.app.globalgame.Player;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLMyTrainersActivity$PLMyTRAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PLMyTrainersActivity.PLMyTRAdapter.ViewHolder target;

  public PLMyTrainersActivity$PLMyTRAdapter$ViewHolder_ViewBinding(
      PLMyTrainersActivity.PLMyTRAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from the row
    // layout or the view has another type. The quoted field name is used in that error message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.trImg = Utils.findRequiredViewAsType(source, R.id.trImg, "field 'trImg'", ImageView.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.chatImg, "field 'chatImg'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rlMore, "field 'rlMore'", RelativeLayout.class);
    target.lblTrName = Utils.findRequiredViewAsType(source, R.id.lblTrName, "field 'lblTrName'", TextView.class);
    target.lblGroundName = Utils.findRequiredViewAsType(source, R.id.lblGroundName, "field 'lblGroundName'", TextView.class);
  }

  @Override
  public void unbind() {
    PLMyTrainersActivity.PLMyTRAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind call always hits this throw and
    // never runs the nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.trImg = null;
    target.chatImg = null;
    target.rlMore = null;
    target.lblTrName = null;
    target.lblGroundName = null;
  }
}
