/*
 * Connects each view field of a transaction row holder to its view in the row layout, and later
 * clears those fields. The constructor looks up five views by id under the given root and assigns
 * them to the holder. unbind() sets them back to null and can run only once per binding.
 */
package com.app.globalgame.Player.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLSubscriptionFragment$SubscriptionTransactionAdapter$ProductTransactionHolder_ViewBinding implements Unbinder {
  private PLSubscriptionFragment.SubscriptionTransactionAdapter.ProductTransactionHolder target;

  @UiThread
  public PLSubscriptionFragment$SubscriptionTransactionAdapter$ProductTransactionHolder_ViewBinding(PLSubscriptionFragment.SubscriptionTransactionAdapter.ProductTransactionHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view is not of the given class, so a layout change shows up here at bind time.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.transId = Utils.findRequiredViewAsType(source, R.id.transId, "field 'transId'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLSubscriptionFragment.SubscriptionTransactionAdapter.ProductTransactionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.title = null;
    target.transId = null;
    target.date = null;
    target.tvAmount = null;
  }
}
