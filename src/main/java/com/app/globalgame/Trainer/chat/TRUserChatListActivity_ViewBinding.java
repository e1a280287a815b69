/*
 * Connects the chat-list screen's fields to views in its layout and sends clicks on the search row
 * and the search label to the screen's onClick handler. The one-argument constructor searches the
 * window's decor view. The two-argument constructor resolves each id and fails if one is missing.
 * It also keeps both clickable views so unbind can detach their listeners. unbind may run only
 * once; a second call throws.
 */
package com.app.globalgame.Trainer.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TRUserChatListActivity_ViewBinding implements Unbinder {
  private TRUserChatListActivity target;

  private View view7f0a02ca;

  private View view7f0a0275;

  public TRUserChatListActivity_ViewBinding(TRUserChatListActivity target) {
    // Uses the whole window hierarchy as the lookup root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TRUserChatListActivity_ViewBinding(final TRUserChatListActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onClick'");
    view7f0a02ca = view;
    // The debouncing listener drops back-to-back taps before forwarding, so onClick is not fired
    // twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblSearch, "method 'onClick'");
    view7f0a0275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TRUserChatListActivity target = this.target;
    // Clearing target before anything else is what lets a repeated unbind be detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.rvChatList = null;
    target.txtSearch = null;
    target.tvMsg = null;
    target.cardView = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity once the views
    // are released.
    view7f0a02ca.setOnClickListener(null);
    view7f0a02ca = null;
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
  }
}
