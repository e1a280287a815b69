/*
 * Links a nearby-trainer row holder to the seven views of its row, among them the trainer image,
 * the name label, the chat icon and two ground-name labels. The constructor finds each view by id
 * under the row view, casts it and assigns it to the holder. unbind nulls those fields and forgets
 * the holder, and it may be called once.
 */
package com.app.globalgame.Player.menu.fragment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLSearchFragment$PLTrainerListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLSearchFragment.PLTrainerListAdapter.MyViewHolder target;

  @UiThread
  public PLSearchFragment$PLTrainerListAdapter$MyViewHolder_ViewBinding(
      PLSearchFragment.PLTrainerListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Any id that is missing from the inflated row, or that has a different widget type, throws at
    // this point and names the field in the message.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
    target.trImg = Utils.findRequiredViewAsType(source, R.id.trImg, "field 'trImg'", ImageView.class);
    target.lblTrainerName = Utils.findRequiredViewAsType(source, R.id.lblTrainerName, "field 'lblTrainerName'", TextView.class);
    target.chatImg = Utils.findRequiredViewAsType(source, R.id.chatImg, "field 'chatImg'", ImageView.class);
    target.lblGroundName1 = Utils.findRequiredViewAsType(source, R.id.lblGroundName1, "field 'lblGroundName1'", TextView.class);
    target.lblGroundName2 = Utils.findRequiredViewAsType(source, R.id.lblGroundName2, "field 'lblGroundName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLSearchFragment.PLTrainerListAdapter.MyViewHolder target = this.target;
    // The local copy is checked and the field cleared before the views are released, so a repeated
    // call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.rlProgress = null;
    target.trImg = null;
    target.lblTrainerName = null;
    target.chatImg = null;
    target.lblGroundName1 = null;
    target.lblGroundName2 = null;
  }
}
