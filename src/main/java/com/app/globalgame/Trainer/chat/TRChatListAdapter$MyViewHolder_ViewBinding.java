/*
 * Copies the chat row's child views into a TRChatListAdapter.MyViewHolder and later clears them.
 * The constructor looks up each id in the row view and assigns the view to the matching holder
 * field. unbind() nulls every field and the stored holder so the views can be released. unbind()
 * works once per binding, and a second call throws.
 */
package com.app.globalgame.Trainer.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * ButterKnife.bind(this, itemView) in MyViewHolder reaches this class by the holder's name plus
 * the _ViewBinding suffix.
 */
public class TRChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets it to null, which is also how a repeated unbind() is
   * detected.
   */
  private TRChatListAdapter.MyViewHolder target;

  public TRChatListAdapter$MyViewHolder_ViewBinding(TRChatListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field, such as "field 'rl_bs'", if the id is
    // absent from the row or the view is not of the given class. None of these views is optional.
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
    target.chatCheckbox = Utils.findRequiredViewAsType(source, R.id.chatCheckbox, "field 'chatCheckbox'", AppCompatCheckBox.class);
    target.imgCheckbox = Utils.findRequiredViewAsType(source, R.id.imgCheckbox, "field 'imgCheckbox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    TRChatListAdapter.MyViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no holder from this point on.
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
