/*
 * Fills a row holder for the primary-sport list with its five item views, found by id under the
 * row's root view. unbind clears them again and throws on a second call.
 */
package com.app.globalgame.Player.signup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLPrimarySportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLPrimarySportAdapter.MyViewHolder target;

  @UiThread
  public PLPrimarySportAdapter$MyViewHolder_ViewBinding(PLPrimarySportAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in the message.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.lblSportsName = Utils.findRequiredViewAsType(source, R.id.lblSportsName, "field 'lblSportsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLPrimarySportAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be caught by the check above.
    this.target = null;

    target.rl_bs = null;
    target.ivMain = null;
    target.ivCheck = null;
    target.ivIcon = null;
    target.lblSportsName = null;
  }
}
