/*
 * Looks up each of FaqActivity's view fields by id, casting each to its field's type, and clears
 * them all again in unbind.
 */
package com.app.globalgame.faq;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class FaqActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; a null value afterwards marks the binding as cleared.
   */
  private FaqActivity target;

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target) {
    // Uses the activity window's decor view as the root to search, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqActivity_ViewBinding(FaqActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // another type.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivReceiverAvtar = Utils.findRequiredViewAsType(source, R.id.ivReceiverAvtar, "field 'ivReceiverAvtar'", ImageView.class);
    target.rvFaqList = Utils.findRequiredViewAsType(source, R.id.rvFaqList, "field 'rvFaqList'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.horizontalFaq = Utils.findRequiredViewAsType(source, R.id.horizontalFaq, "field 'horizontalFaq'", HorizontalScrollView.class);
    target.llFaqCategory = Utils.findRequiredViewAsType(source, R.id.llFaqCategory, "field 'llFaqCategory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity held, so no view outlives the binding through these
    // fields.
    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.ivSearch = null;
    target.ivReceiverAvtar = null;
    target.rvFaqList = null;
    target.nsv = null;
    target.tvEmpty = null;
    target.horizontalFaq = null;
    target.llFaqCategory = null;
  }
}
