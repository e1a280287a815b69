/*
 * Fills the six view fields of a chat row holder from its item layout by id, and each lookup fails
 * when the view is missing or has another type. unbind clears the same fields so the holder stops
 * referencing its views. It may run only once: target is nulled on the first call and a second
 * call throws.
 */
package com.app.globalgame.Ground.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDUserChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GDUserChatListAdapter.MyViewHolder target;

  @UiThread
  public GDUserChatListAdapter$MyViewHolder_ViewBinding(GDUserChatListAdapter.MyViewHolder target,
      View source) {
    // Kept so unbind can find the holder whose fields it must clear.
    this.target = target;

    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tvUnread, "field 'tvUnread'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GDUserChatListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the check above.
    this.target = null;

    target.rl_bs = null;
    target.tvDesc = null;
    target.tvUnread = null;
    target.userImg = null;
    target.txtUserName = null;
    target.txtTime = null;
  }
}
