/*
 * Connects the fragment's list and message views to its fields by id when its view is bound, and
 * sets them to null in unbind(), which throws if called a second time.
 */
package com.app.globalgame.Player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLSubscriptionFragment_ViewBinding implements Unbinder {
  private PLSubscriptionFragment target;

  @UiThread
  public PLSubscriptionFragment_ViewBinding(PLSubscriptionFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, with an error naming the quoted field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLSubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvMsg = null;
  }
}
