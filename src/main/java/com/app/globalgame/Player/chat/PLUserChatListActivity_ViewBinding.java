/*
 * Finds the five required views of PLUserChatListActivity, stores them in its fields, and routes
 * clicks on lblSearch and llSearch to the activity's onClick. unbind reverses this: it nulls the
 * fields and removes both listeners. It may be called only once.
 */
package com.app.globalgame.Player.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of PLUserChatListActivity; hand-written in the form ButterKnife generates.
 */
public class PLUserChatListActivity_ViewBinding implements Unbinder {
  private PLUserChatListActivity target;

  private View lblSearchView;

  private View llSearchView;

  /**
   * Uses the window's decor view as the root in which the views are searched.
   */
  public PLUserChatListActivity_ViewBinding(PLUserChatListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PLUserChatListActivity_ViewBinding(final PLUserChatListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // Both search views share the activity's onClick, which receives the clicked view and so has
    // to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.lblSearch, "method 'onClick'");
    lblSearchView = view;
    // The debouncing listener drops further clicks until the first one has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PLUserChatListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChatList = null;
    target.cardView = null;
    target.tvPageTitle = null;
    target.txtSearch = null;
    target.tvMsg = null;

    // The two clickable views are kept in fields only so that their listeners can be removed here.
    lblSearchView.setOnClickListener(null);
    lblSearchView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
