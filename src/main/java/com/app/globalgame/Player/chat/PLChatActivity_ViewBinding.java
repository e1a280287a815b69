/*
 * Looks up PLChatActivity's views by id, stores them into its fields, and sends clicks on seven of
 * them to the activity's single ivSent method. Each clickable view is kept in its own field, so
 * that unbind can detach the listeners and then clear those fields and the activity's fields.
 */
package com.app.globalgame.Player.chat;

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

/**
 * The view7f0a… fields each hold one clickable view only so that unbind can remove its listener.
 */
public class PLChatActivity_ViewBinding implements Unbinder {
    private PLChatActivity target;

    private View view7f0a0306;

    private View view7f0a0115;

    private View view7f0a01f0;

    private View view7f0a02f4;

    private View view7f0a018f;

    private View view7f0a02b3;

    private View view7f0a00ef;

    /**
     * With no source view given, the window's decor view is the root, so ids are searched across
     * the whole activity layout.
     */
    public PLChatActivity_ViewBinding(PLChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing from the layout or the view has the wrong
     * type, and the description string names the field or method concerned in that error.
     */
    public PLChatActivity_ViewBinding(final PLChatActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.ivReceiverAvtar = Utils.findRequiredViewAsType(source, R.id.ivReceiverAvtar, "field 'ivReceiverAvtar'", ImageView.class);
        // moreImg and editMsgSend are both fields and click targets, so each is looked up once,
        // cast into the field, and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'ivSent'");
        target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
        view7f0a0306 = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, then passes the view to ivSent, which branches on its id.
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
        // ivSent, mediaImg, imgBackAppbar, llDetail and deleteImg have no fields in the activity;
        // they are bound only for clicks.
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

    /**
     * Calling unbind a second time throws, because target is cleared on the first call. The
     * activity's fields and every stored click view are set to null, and each listener is removed.
     */
    @Override
    public void unbind() {
        PLChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.ivReceiverAvtar = null;
        target.moreImg = null;
        target.rvChatList = null;
        target.nsv = null;
        target.editMsgSend = null;
        target.llChatDelete = null;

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
