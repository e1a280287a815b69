/*
 * Connects GDUserChatListActivity to its layout. The constructor looks up each required view by
 * id, stores it in the matching activity field, and sets debounced click listeners on the two
 * search views that forward to the activity's onClick. unbind undoes all of this and may run only
 * once.
 */
package com.app.globalgame.Ground.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDUserChatListActivity_ViewBinding implements Unbinder {
  private GDUserChatListActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View llSearchView;

  private View lblSearchView;

  @UiThread
  public GDUserChatListActivity_ViewBinding(GDUserChatListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GDUserChatListActivity_ViewBinding(final GDUserChatListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has another type.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    llSearchView = view;
    // Repeat clicks in quick succession are ignored; the activity's onClick tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblSearch, "method 'onClick'");
    lblSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GDUserChatListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.rvChatList = null;
    target.tvMsg = null;
    target.txtSearch = null;
    target.cardView = null;
    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    lblSearchView.setOnClickListener(null);
    lblSearchView = null;
  }
}
