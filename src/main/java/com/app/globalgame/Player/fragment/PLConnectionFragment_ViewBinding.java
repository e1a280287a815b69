/*
 * Binds the fragment's list and message views by id when the binding is constructed, and sets them
 * back to null on unbind. A second unbind throws, because the target has already been cleared.
 */
package com.app.globalgame.Player.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLConnectionFragment_ViewBinding implements Unbinder {
  private PLConnectionFragment target;

  public PLConnectionFragment_ViewBinding(PLConnectionFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails here instead of leaving a null
    // field for the fragment to use.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    PLConnectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvMsg = null;
  }
}
