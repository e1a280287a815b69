/*
 * Fills a chat-list row holder's six view fields from its inflated row and clears them again on
 * unbind. Each lookup throws if its id is absent from the row, and unbind throws if it is called a
 * second time.
 */
package com.app.globalgame.Trainer.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TRUserChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TRUserChatListAdapter.MyViewHolder target;

  public TRUserChatListAdapter$MyViewHolder_ViewBinding(TRUserChatListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups run against the row view passed in, not a window, so these ids only need to be
    // unique within the row layout.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tvUnread, "field 'tvUnread'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TRUserChatListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.tvDesc = null;
    target.tvUnread = null;
    target.userImg = null;
    target.txtUserName = null;
    target.txtTime = null;
  }
}
