/*
 * Connects SearchFaqActivity to its layout. The constructor finds each of the six annotated views
 * by id under the source view, checks its type and assigns it to the activity's field, and unbind
 * sets those fields back to null.
 */
package com.app.globalgame.faq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class SearchFaqActivity_ViewBinding implements Unbinder {
  private SearchFaqActivity target;

  public SearchFaqActivity_ViewBinding(SearchFaqActivity target) {
    // Uses the window's decor view as the root to search, so it only finds the views once
    // setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFaqActivity_ViewBinding(SearchFaqActivity target, View source) {
    this.target = target;

    // If a view is missing from the layout or has another type, this throws, naming the field in
    // its message.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.ivReceiverAvtar = Utils.findRequiredViewAsType(source, R.id.ivReceiverAvtar, "field 'ivReceiverAvtar'", ImageView.class);
    target.rvFaqList = Utils.findRequiredViewAsType(source, R.id.rvFaqList, "field 'rvFaqList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFaqActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.ivReceiverAvtar = null;
    target.rvFaqList = null;
    target.etSearch = null;
    target.tvEmpty = null;
  }
}
