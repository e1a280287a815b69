/*
 * Connects the views of TRChatActivity's layout to its fields by resource id and routes clicks on
 * seven views to its single ivSent method. The activity-only constructor uses the window's decor
 * view as the root for every lookup. Each clickable view is kept in a field so that unbind can
 * detach its listener and drop the activity's view references, and unbind works once only.
 */
package com.app.globalgame.Trainer.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TRChatActivity_ViewBinding implements Unbinder {
    private TRChatActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; their names are used as they
     * stand.
     */
    private View view7f0a0306;
    private View view7f0a0115;
    private View view7f0a01f0;
    private View view7f0a018f;
    private View view7f0a02f4;
    private View view7f0a02b3;
    private View view7f0a00ef;

    public TRChatActivity_ViewBinding(TRChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The required lookups throw when an id is absent from the layout or has the wrong type, and
     * the description string names the field or method in that error.
     */
    public TRChatActivity_ViewBinding(final TRChatActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.ivReceiverAvtar = Utils.findRequiredViewAsType(source, R.id.ivReceiverAvtar, "field 'ivReceiverAvtar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'ivSent'");
        target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
        view7f0a0306 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap reaches ivSent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
        target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.editMsgSend, "field 'editMsgSend' and method 'ivSent'");
        target.editMsgSend = Utils.castView(view, R.id.editMsgSend, "field 'editMsgSend'", EditText.class);
        view7f0a0115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
        target.llChatDelete = Utils.findRequiredViewAsType(source, R.id.llChatDelete, "field 'llChatDelete'", LinearLayout.class);
        // ivSent, mediaImg, imgBackAppbar, llDetail and deleteImg are bound only for their clicks
        // and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.ivSent, "method 'ivSent'");
        view7f0a01f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mediaImg, "method 'ivSent'");
        view7f0a02f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'ivSent'");
        view7f0a018f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDetail, "method 'ivSent'");
        view7f0a02b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteImg, "method 'ivSent'");
        view7f0a00ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivSent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TRChatActivity target = this.target;
        // Clearing target first makes any second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.ivReceiverAvtar = null;
        target.moreImg = null;
        target.rvChatList = null;
        target.nsv = null;
        target.editMsgSend = null;
        target.llChatDelete = null;

        // Listeners are removed so these views stop referencing the activity after unbinding.
        view7f0a0306.setOnClickListener(null);
        view7f0a0306 = null;
        view7f0a0115.setOnClickListener(null);
        view7f0a0115 = null;
        view7f0a01f0.setOnClickListener(null);
        view7f0a01f0 = null;
        view7f0a02f4.setOnClickListener(null);
        view7f0a02f4 = null;
        view7f0a018f.setOnClickListener(null);
        view7f0a018f = null;
        view7f0a02b3.setOnClickListener(null);
        view7f0a02b3 = null;
        view7f0a00ef.setOnClickListener(null);
        view7f0a00ef = null;
    }
}
