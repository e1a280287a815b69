/*
 * Binds the chat screen's views from a source view into fields of the activity, and sends clicks
 * on six views to the activity's single ivSent(View) handler, which must tell them apart by the
 * view it receives. The constructor that takes only the activity uses the window's decor view as
 * the source. Each clickable view is also kept in a field of this class so that unbind can detach
 * its listener. unbind clears the activity's view fields and these references, and it may be
 * called only once.
 */
package com.app.globalgame.Ground.chat;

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

public class GDChatActivity_ViewBinding implements Unbinder {
  private GDChatActivity target;

  private View view7f0a0306;

  private View view7f0a02b3;

  private View view7f0a01f0;

  private View view7f0a02f4;

  private View view7f0a018f;

  private View view7f0a00ef;

  public GDChatActivity_ViewBinding(GDChatActivity target) {
    // Uses the whole window's decor view, so this must run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GDChatActivity_ViewBinding(final GDChatActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.ivReceiverAvtar = Utils.findRequiredViewAsType(source, R.id.ivReceiverAvtar, "field 'ivReceiverAvtar'", ImageView.class);
    // moreImg is both stored on the activity and wired to ivSent, so it is looked up once and then
    // cast, and the same view serves both uses.
    view = Utils.findRequiredView(source, R.id.moreImg, "field 'moreImg' and method 'ivSent'");
    target.moreImg = Utils.castView(view, R.id.moreImg, "field 'moreImg'", ImageView.class);
    // Kept here so that unbind can remove the listener later.
    view7f0a0306 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not call ivSent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSent(v);
      }
    });
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rvChatList, "field 'rvChatList'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.editMsgSend = Utils.findRequiredViewAsType(source, R.id.editMsgSend, "field 'editMsgSend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llDetail, "field 'llDetail' and method 'ivSent'");
    target.llDetail = Utils.castView(view, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    view7f0a02b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSent(v);
      }
    });
    target.llChatDelete = Utils.findRequiredViewAsType(source, R.id.llChatDelete, "field 'llChatDelete'", LinearLayout.class);
    // ivSent, mediaImg, imgBackAppbar and deleteImg are only click targets and have no field on
    // the activity, so these local references are the only handles unbind has on them.
    view = Utils.findRequiredView(source, R.id.ivSent, "method 'ivSent'");
    view7f0a01f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mediaImg, "method 'ivSent'");
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'ivSent'");
    view7f0a018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteImg, "method 'ivSent'");
    view7f0a00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSent(v);
      }
    });
  }

  @Override
  public void unbind() {
    GDChatActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, so any later call hits the check above.
    this.target = null;

    target.tvPageTitle = null;
    target.ivReceiverAvtar = null;
    target.moreImg = null;
    target.rvChatList = null;
    target.nsv = null;
    target.editMsgSend = null;
    target.llDetail = null;
    target.llChatDelete = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0a0306.setOnClickListener(null);
    view7f0a0306 = null;
    view7f0a02b3.setOnClickListener(null);
    view7f0a02b3 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
    view7f0a018f.setOnClickListener(null);
    view7f0a018f = null;
    view7f0a00ef.setOnClickListener(null);
    view7f0a00ef = null;
  }
}
