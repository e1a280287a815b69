/*
 * Looks up the community detail fragment's list and message text views in the given root and
 * stores them in its fields, with no click handling. unbind clears both fields and refuses a
 * second call.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLCommunityDetailFragment_ViewBinding implements Unbinder {
  private PLCommunityDetailFragment target;

  @UiThread
  public PLCommunityDetailFragment_ViewBinding(PLCommunityDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rvCommunity, "field 'rvCommunity'", RecyclerView.class);
    target.tv_messge = Utils.findRequiredViewAsType(source, R.id.tv_messge, "field 'tv_messge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLCommunityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommunity = null;
    target.tv_messge = null;
  }
}
