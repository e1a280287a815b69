/*
 * Connects a SearchFaqListAdapter row holder to its row view. The constructor finds the rl_bs
 * container and the tvQue text view by id and stores them in the holder's fields, and unbind sets
 * both fields back to null.
 */
package com.app.globalgame.faq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class SearchFaqListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchFaqListAdapter.MyViewHolder target;

  public SearchFaqListAdapter$MyViewHolder_ViewBinding(SearchFaqListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", LinearLayout.class);
    target.tvQue = Utils.findRequiredViewAsType(source, R.id.tvQue, "field 'tvQue'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFaqListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvQue = null;
  }
}
