/*
 * Binds the thirteen views of one ticket chat row to the fields of a
 * TicketChatListAdapter.MyViewHolder, and unbind clears them again. The constructor runs when the
 * holder's own constructor calls ButterKnife.bind, and it looks up each id under the row's root
 * view. No click listeners are set here, because the adapter attaches them itself in
 * onBindViewHolder. unbind may run only once; a second call throws.
 */
package com.app.globalgame.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TicketChatListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which treats null as meaning the bindings are already cleared.
     */
    private TicketChatListAdapter.MyViewHolder target;

    /**
     * source is the inflated row view, and every id below must exist in that layout.
     */
    public TicketChatListAdapter$MyViewHolder_ViewBinding(TicketChatListAdapter.MyViewHolder target,
                                                          View source) {
        this.target = target;

        // Each lookup throws if its id is missing under source or the view has another type. A
        // layout change that drops or retypes one of these views therefore fails when the holder
        // is built, not later during binding.
        target.rl_bs = Utils.findRequiredViewAsType(source, R.id.rl_bs, "field 'rl_bs'", RelativeLayout.class);
        target.relativeLeftImg = Utils.findRequiredViewAsType(source, R.id.relativeLeftImg, "field 'relativeLeftImg'", RelativeLayout.class);
        target.relativeRightImg = Utils.findRequiredViewAsType(source, R.id.relativeRightImg, "field 'relativeRightImg'", RelativeLayout.class);
        target.llReceive = Utils.findRequiredViewAsType(source, R.id.llReceive, "field 'llReceive'", LinearLayout.class);
        target.llSent = Utils.findRequiredViewAsType(source, R.id.llSent, "field 'llSent'", LinearLayout.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tvReceive, "field 'tvReceive'", TextView.class);
        target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tvReceiveTime, "field 'tvReceiveTime'", TextView.class);
        target.tvSent = Utils.findRequiredViewAsType(source, R.id.tvSent, "field 'tvSent'", TextView.class);
        target.tvSentTime = Utils.findRequiredViewAsType(source, R.id.tvSentTime, "field 'tvSentTime'", TextView.class);
        target.txtLeftImgTime = Utils.findRequiredViewAsType(source, R.id.txtLeftImgTime, "field 'txtLeftImgTime'", TextView.class);
        target.txtRightImgTime = Utils.findRequiredViewAsType(source, R.id.txtRightImgTime, "field 'txtRightImgTime'", TextView.class);
        target.imgRightSide = Utils.findRequiredViewAsType(source, R.id.imgRightSide, "field 'imgRightSide'", ImageView.class);
        target.imgLeftSide = Utils.findRequiredViewAsType(source, R.id.imgLeftSide, "field 'imgLeftSide'", ImageView.class);
    }

    @Override
    public void unbind() {
        TicketChatListAdapter.MyViewHolder target = this.target;
        // Clearing target first makes a repeated call fail at once instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_bs = null;
        target.relativeLeftImg = null;
        target.relativeRightImg = null;
        target.llReceive = null;
        target.llSent = null;
        target.tvReceive = null;
        target.tvReceiveTime = null;
        target.tvSent = null;
        target.tvSentTime = null;
        target.txtLeftImgTime = null;
        target.txtRightImgTime = null;
        target.imgRightSide = null;
        target.imgLeftSide = null;
    }
}
