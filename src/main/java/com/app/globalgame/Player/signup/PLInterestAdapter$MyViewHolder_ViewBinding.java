/*
 * Fills a row holder for the interest list with the four views of its item layout, found by id
 * under the row's root view. unbind clears those fields again and throws if it is called a second
 * time.
 */
package com.app.globalgame.Player.signup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLInterestAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLInterestAdapter.MyViewHolder target;

  @UiThread
  public PLInterestAdapter$MyViewHolder_ViewBinding(PLInterestAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a RelativeLayout; the quoted text
    // names the field in the error.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.rlIntNm = Utils.findRequiredViewAsType(source, R.id.rlIntNm, "field 'rlIntNm'", RelativeLayout.class);
    target.tvIntNm = Utils.findRequiredViewAsType(source, R.id.tvIntNm, "field 'tvIntNm'", TextView.class);
    target.radioInterest = Utils.findRequiredViewAsType(source, R.id.radioInterest, "field 'radioInterest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLInterestAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing fields makes a second unbind fail at the check above.
    this.target = null;

    target.rl_bs = null;
    target.rlIntNm = null;
    target.tvIntNm = null;
    target.radioInterest = null;
  }
}
