/*
 * Binds a FAQ row holder's container and title by id within the row view passed in, and nulls them
 * again in unbind, where a second call throws.
 */
package com.app.globalgame.faq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class FaqListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FaqListAdapter.MyViewHolder target;

  @UiThread
  public FaqListAdapter$MyViewHolder_ViewBinding(FaqListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // rl_bs is the row container that FaqListAdapter gives the click listener.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", LinearLayout.class);
    target.tvQue = Utils.findRequiredViewAsType(source, R.id.tvQue, "field 'tvQue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvQue = null;
  }
}
