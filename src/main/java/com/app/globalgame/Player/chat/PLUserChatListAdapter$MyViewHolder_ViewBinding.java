/*
 * Fills the six view fields of a chat list row holder, PLUserChatListAdapter.MyViewHolder, by id
 * from the row's view, and unbind sets them back to null. Each lookup requires its view to exist
 * with the declared type.
 */
package com.app.globalgame.Player.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLUserChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PLUserChatListAdapter.MyViewHolder target;

  public PLUserChatListAdapter$MyViewHolder_ViewBinding(PLUserChatListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, and the message names the
    // field.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tvUnread, "field 'tvUnread'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PLUserChatListAdapter.MyViewHolder target = this.target;
    // Allowed once: target is cleared here, so a second call throws.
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
