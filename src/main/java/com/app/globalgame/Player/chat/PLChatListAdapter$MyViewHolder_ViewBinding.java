/*
 * Binds each view field of a chat row holder to the view with the matching id inside the given
 * row, and clears those fields again on unbind. The constructor fills the fields and unbind nulls
 * them, so a holder is usable only between those two calls. The stored target doubles as a guard:
 * once it is null, a second unbind call throws instead of running again.
 */
package com.app.globalgame.Player.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set once in the constructor and cleared by unbind, which uses
   * its null state to detect a repeated unbind.
   */
  private PLChatListAdapter.MyViewHolder target;

  public PLChatListAdapter$MyViewHolder_ViewBinding(PLChatListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with that id and the listed class in source; the quoted field
    // description names the field in the error raised when one is missing or has another type.
    target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", LinearLayout.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.llReceive, "field 'llReceive'", LinearLayout.class);
    target.llSent = Utils.findRequiredViewAsType(source, R.id.llSent, "field 'llSent'", LinearLayout.class);
    target.rlSent = Utils.findRequiredViewAsType(source, R.id.rlSent, "field 'rlSent'", RelativeLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime, "field 'tvReceiveTime'", TextView.class);
    target.tvSent = Utils.findRequiredViewAsType(source, R.id.tvSent, "field 'tvSent'", TextView.class);
    target.tvSentTime = Utils.findRequiredViewAsType(source, R.id.tvSentTime, "field 'tvSentTime'", TextView.class);
    target.relativeLeftImg = Utils.findRequiredViewAsType(source, R.id.relativeLeftImg, "field 'relativeLeftImg'", RelativeLayout.class);
    target.relativeRightImg = Utils.findRequiredViewAsType(source, R.id.relativeRightImg, "field 'relativeRightImg'", RelativeLayout.class);
    target.imgLeftSide = Utils.findRequiredViewAsType(source, R.id.imgLeftSide, "field 'imgLeftSide'", ImageView.class);
    target.imgRightSide = Utils.findRequiredViewAsType(source, R.id.imgRightSide, "field 'imgRightSide'", ImageView.class);
    target.tvSentTimeImg = Utils.findRequiredViewAsType(source, R.id.tvSentTimeImg, "field 'tvSentTimeImg'", TextView.class);
    target.tvReceiveTimeImg = Utils.findRequiredViewAsType(source, R.id.tvReceiveTimeImg, "field 'tvReceiveTimeImg'", TextView.class);
    // Both checkboxes are bound here, one beside the text bubble and one beside the image; the
    // adapter shows or hides them together.
    target.chatCheckbox = Utils.findRequiredViewAsType(source, R.id.chatCheckbox, "field 'chatCheckbox'", AppCompatCheckBox.class);
    target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.imgCheckbox, "field 'imgCheckbox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    PLChatListAdapter.MyViewHolder target = this.target;
    // Reading the field into a local before clearing it lets the nulling below still reach the
    // holder after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bs = null;
    target.llReceive = null;
    target.llSent = null;
    target.rlSent = null;
    target.tvReceive = null;
    target.tvReceiveTime = null;
    target.tvSent = null;
    target.tvSentTime = null;
    target.relativeLeftImg = null;
    target.relativeRightImg = null;
    target.imgLeftSide = null;
    target.imgRightSide = null;
    target.tvSentTimeImg = null;
    target.tvReceiveTimeImg = null;
    target.chatCheckbox = null;
    target.imgCheckbox = null;
  }
}
