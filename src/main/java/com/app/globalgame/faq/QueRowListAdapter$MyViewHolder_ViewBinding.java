/*
 * Connects a QueRowListAdapter row holder to its row view. The constructor finds the tvShort text
 * view and the rl_bs container by id and stores them in the holder's fields, and unbind sets both
 * fields back to null.
 */
package com.app.globalgame.faq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class QueRowListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QueRowListAdapter.MyViewHolder target;

  public QueRowListAdapter$MyViewHolder_ViewBinding(QueRowListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvShort = Utils.findRequiredViewAsType(source, R.id.tvShort, "field 'tvShort'", TextView.class);
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QueRowListAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShort = null;
    target.rl_bs = null;
  }
}
