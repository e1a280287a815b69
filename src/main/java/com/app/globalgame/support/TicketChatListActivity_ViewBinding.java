/*
 * Binds a TicketChatListActivity's views to its fields and sends taps on two views to its ivSent
 * method. The constructor finds each view under a root view, checks its type and stores it in the
 * activity. unbind nulls those fields and detaches both click listeners. Construct once after the
 * layout is set, and call unbind at most once, because a second call throws.
 */
package com.app.globalgame.support;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class TicketChatListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as the sign that the bindings
     * were already cleared.
     */
    private TicketChatListActivity target;

    /**
     * This field and the next keep the two clickable views only so that unbind can remove their
     * listeners; the media view gets no field in the activity.
     */
    private View view7f0a01f0;

    private View view7f0a02f4;

    public TicketChatListActivity_ViewBinding(TicketChatListActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public TicketChatListActivity_ViewBinding(final TicketChatListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view has another
        // type, so the layout must contain every one of these ids.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
        target.ivReceiverAvtar = Utils.findRequiredViewAsType(source, R.id.ivReceiverAvtar, "field 'ivReceiverAvtar'", ImageView.class);
        target.llSent = Utils.findRequiredViewAsType(source, R.id.llSent, "field 'llSent'", LinearLayout.class);
        target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivSent, "field 'ivSent' and method 'ivSent'");
        target.ivSent = Utils.castView(view, R.id.ivSent, "field 'ivSent'", ImageButton.class);
        view7f0a01f0 = view;
        // The debouncing listener ignores quick repeat taps, so one burst of taps sends a single
        // reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivSent(v);
            }
        });
        // Both views call the same ivSent(View), so that handler has to tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.mediaImg, "method 'ivSent'");
        view7f0a02f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivSent(v);
            }
        });
    }

    @Override
    public void unbind() {
        TicketChatListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageTitle = null;
        target.ivReceiverAvtar = null;
        target.llSent = null;
        target.rvChatList = null;
        target.nsv = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.etReply = null;
        target.ivSent = null;

        // Detaching the listeners drops the anonymous listeners' hold on the activity they call
        // into.
        view7f0a01f0.setOnClickListener(null);
        view7f0a01f0 = null;
        view7f0a02f4.setOnClickListener(null);
        view7f0a02f4 = null;
    }
}
