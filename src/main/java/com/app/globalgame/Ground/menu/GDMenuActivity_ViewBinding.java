/*
 * Binds a GDMenuActivity's view fields and click handlers to the views in a layout tree, and can
 * undo that binding later. The constructor finds each view by its R.id under a source view and
 * stores it in the matching field on the activity. For seven views it also installs a click
 * listener that calls the activity method of the same name. Those seven views are kept in this
 * object's own fields so that unbind can detach their listeners. unbind clears every field it set
 * and may run only once per instance.
 */
package com.app.globalgame.Ground.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Implements Unbinder, so whoever holds this object can call unbind when the activity's views are
 * torn down.
 */
public class GDMenuActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind treats null
   * as the sign that unbinding has already happened.
   */
  private GDMenuActivity target;

  /**
   * Holds the llCommunity view so unbind can remove its listener. The next six fields do the same,
   * in order, for llDonation, ivGroundIn, llShop, ivNotifications, ivMenuToggle and ivChat.
   */
  private View view7f0a02b0;

  private View view7f0a02b4;

  private View view7f0a01ce;

  private View view7f0a02cd;

  private View view7f0a01e0;

  private View view7f0a01d6;

  private View view7f0a01bd;

  /**
   * Uses the window's decor view as the lookup root. Every lookup in the other constructor is
   * required, so the activity's content view must already be set when this runs.
   */
  public GDMenuActivity_ViewBinding(GDMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains all the ids below. Each findRequired call throws
   * if its id is missing or the view is not of the given class, and the quoted text names the
   * field or method in that error. A throw stops binding partway, leaving the fields bound before
   * it set on the activity.
   */
  public GDMenuActivity_ViewBinding(final GDMenuActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets a click listener, before it is copied into
    // its own field.
    View view;
    target.ivP = Utils.findRequiredViewAsType(source, R.id.ivP, "field 'ivP'", ImageView.class);
    target.tvNm = Utils.findRequiredViewAsType(source, R.id.tvNm, "field 'tvNm'", TextView.class);
    target.ivBgLbl = Utils.findRequiredViewAsType(source, R.id.ivBgLbl, "field 'ivBgLbl'", ImageView.class);
    // Clickable views are fetched untyped first, so the same View can be cast into the activity's
    // field and also kept here for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'llCommunity'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    view7f0a02b0 = view;
    // The library's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap reaches llCommunity only once. The anonymous listener captures target, which is
    // why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llCommunity(v);
      }
    });
    // Plain field bindings like this one only store the view and add no listener, so unbind just
    // nulls them.
    target.txt_invite_friends = Utils.findRequiredViewAsType(source, R.id.txt_invite_friends, "field 'txt_invite_friends'", TextView.class);
    // Same pattern as llCommunity: the view fills the llDonation field and also routes its clicks
    // to the llDonation method.
    view = Utils.findRequiredView(source, R.id.llDonation, "field 'llDonation' and method 'llDonation'");
    target.llDonation = Utils.castView(view, R.id.llDonation, "field 'llDonation'", LinearLayout.class);
    view7f0a02b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llDonation(v);
      }
    });
    target.tvPageLabel = Utils.findRequiredViewAsType(source, R.id.tvPageLabel, "field 'tvPageLabel'", TextView.class);
    target.txtDonation = Utils.findRequiredViewAsType(source, R.id.txtDonation, "field 'txtDonation'", TextView.class);
    target.ivDonation = Utils.findRequiredViewAsType(source, R.id.ivDonation, "field 'ivDonation'", ImageView.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.ivCommunity, "field 'ivCommunity'", ImageView.class);
    target.txtCommunity = Utils.findRequiredViewAsType(source, R.id.txtCommunity, "field 'txtCommunity'", TextView.class);
    // ivGroundIn is cast to ImageView for its field and also forwards clicks to the method of the
    // same name.
    view = Utils.findRequiredView(source, R.id.ivGroundIn, "field 'ivGroundIn' and method 'ivGroundIn'");
    target.ivGroundIn = Utils.castView(view, R.id.ivGroundIn, "field 'ivGroundIn'", ImageView.class);
    view7f0a01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivGroundIn(v);
      }
    });
    // This run of lookups only fills fields. None of these views gets a handler here, so any click
    // behaviour for them must be set up by the activity itself.
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.llConnect, "field 'llConnect'", LinearLayout.class);
    target.llTrainers = Utils.findRequiredViewAsType(source, R.id.llTrainers, "field 'llTrainers'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.llTransaction = Utils.findRequiredViewAsType(source, R.id.llTransaction, "field 'llTransaction'", LinearLayout.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.llAvailable = Utils.findRequiredViewAsType(source, R.id.llAvailable, "field 'llAvailable'", LinearLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
    target.ivConnect = Utils.findRequiredViewAsType(source, R.id.ivConnect, "field 'ivConnect'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivTrainers = Utils.findRequiredViewAsType(source, R.id.ivTrainers, "field 'ivTrainers'", ImageView.class);
    target.ivTransaction = Utils.findRequiredViewAsType(source, R.id.ivTransaction, "field 'ivTransaction'", ImageView.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.ivSupport, "field 'ivSupport'", ImageView.class);
    target.ivConnectArrow = Utils.findRequiredViewAsType(source, R.id.ivConnectArrow, "field 'ivConnectArrow'", ImageView.class);
    target.ivProfileArrow = Utils.findRequiredViewAsType(source, R.id.ivProfileArrow, "field 'ivProfileArrow'", ImageView.class);
    target.ivTransactionArrow = Utils.findRequiredViewAsType(source, R.id.ivTransactionArrow, "field 'ivTransactionArrow'", ImageView.class);
    target.ivEventArrow = Utils.findRequiredViewAsType(source, R.id.ivEventArrow, "field 'ivEventArrow'", ImageView.class);
    target.ivSettingArrow = Utils.findRequiredViewAsType(source, R.id.ivSettingArrow, "field 'ivSettingArrow'", ImageView.class);
    target.ivAvailable = Utils.findRequiredViewAsType(source, R.id.ivAvailable, "field 'ivAvailable'", ImageView.class);
    target.ivStatsArrow = Utils.findRequiredViewAsType(source, R.id.ivStatsArrow, "field 'ivStatsArrow'", ImageView.class);
    target.ivSupportArrow = Utils.findRequiredViewAsType(source, R.id.ivSupportArrow, "field 'ivSupportArrow'", ImageView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    target.tvTrainers = Utils.findRequiredViewAsType(source, R.id.tvTrainers, "field 'tvTrainers'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tvTransaction, "field 'tvTransaction'", TextView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tvEvent, "field 'tvEvent'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tvAvailable, "field 'tvAvailable'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tvSupport, "field 'tvSupport'", TextView.class);
    target.txt_about_us = Utils.findRequiredViewAsType(source, R.id.txt_about_us, "field 'txt_about_us'", TextView.class);
    target.txt_feedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txt_feedback'", TextView.class);
    target.txt_faqs = Utils.findRequiredViewAsType(source, R.id.txt_faqs, "field 'txt_faqs'", TextView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tvSubscription, "field 'tvSubscription'", TextView.class);
    target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.ivSubscription, "field 'ivSubscription'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.txt_terms_and_conditions = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_conditions, "field 'txt_terms_and_conditions'", TextView.class);
    target.ll_logout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tvImg, "field 'tvImg'", ImageView.class);
    target.llSubscription = Utils.findRequiredViewAsType(source, R.id.llSubscription, "field 'llSubscription'", LinearLayout.class);
    target.lblNotiCount = Utils.findRequiredViewAsType(source, R.id.lblNotiCount, "field 'lblNotiCount'", TextView.class);
    target.lblChatCount = Utils.findRequiredViewAsType(source, R.id.lblChatCount, "field 'lblChatCount'", TextView.class);
    // llShop, ivNotifications, ivMenuToggle and ivChat are bound only for clicks. The activity
    // gets no field for them, so the reference kept in this object is the only handle unbind has
    // for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.llShop, "method 'llShop'");
    view7f0a02cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNotifications, "method 'ivNotifications'");
    view7f0a01e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivNotifications(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMenuToggle, "method 'ivMenuToggle'");
    view7f0a01d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivMenuToggle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'ivChat'");
    view7f0a01bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivChat(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local before the field is nulled, so the rest of the method can
    // still reach the activity.
    GDMenuActivity target = this.target;
    // A second call finds target already null and throws rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so this instance counts as unbound even though the remaining
    // steps follow.
    this.target = null;

    // Nulling each field drops the activity's references to the views. Any activity code that
    // reads these fields after unbind will see null.
    target.ivP = null;
    target.tvNm = null;
    target.ivBgLbl = null;
    target.llCommunity = null;
    target.txt_invite_friends = null;
    target.llDonation = null;
    target.tvPageLabel = null;
    target.txtDonation = null;
    target.ivDonation = null;
    target.ivCommunity = null;
    target.txtCommunity = null;
    target.ivGroundIn = null;
    target.llConnect = null;
    target.llTrainers = null;
    target.llProfile = null;
    target.llTransaction = null;
    target.llEvent = null;
    target.llSetting = null;
    target.llAvailable = null;
    target.llState = null;
    target.llOrder = null;
    target.llSupport = null;
    target.ivConnect = null;
    target.ivProfile = null;
    target.ivTrainers = null;
    target.ivTransaction = null;
    target.ivEvent = null;
    target.ivSetting = null;
    target.ivState = null;
    target.ivSupport = null;
    target.ivConnectArrow = null;
    target.ivProfileArrow = null;
    target.ivTransactionArrow = null;
    target.ivEventArrow = null;
    target.ivSettingArrow = null;
    target.ivAvailable = null;
    target.ivStatsArrow = null;
    target.ivSupportArrow = null;
    target.tvConnect = null;
    target.tvProfile = null;
    target.tvTrainers = null;
    target.tvTransaction = null;
    target.tvEvent = null;
    target.tvSetting = null;
    target.tvAvailable = null;
    target.tvState = null;
    target.tvSupport = null;
    target.txt_about_us = null;
    target.txt_feedback = null;
    target.txt_faqs = null;
    target.tvSubscription = null;
    target.ivSubscription = null;
    target.tvOrder = null;
    target.ivOrder = null;
    target.ivImg = null;
    target.txt_terms_and_conditions = null;
    target.ll_logout = null;
    target.tvImg = null;
    target.llSubscription = null;
    target.lblNotiCount = null;
    target.lblChatCount = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the activity. All seven view fields were set in the constructor, so none is
    // null here: a constructor that throws yields no instance to unbind.
    view7f0a02b0.setOnClickListener(null);
    view7f0a02b0 = null;
    view7f0a02b4.setOnClickListener(null);
    view7f0a02b4 = null;
    view7f0a01ce.setOnClickListener(null);
    view7f0a01ce = null;
    view7f0a02cd.setOnClickListener(null);
    view7f0a02cd = null;
    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a01d6.setOnClickListener(null);
    view7f0a01d6 = null;
    view7f0a01bd.setOnClickListener(null);
    view7f0a01bd = null;
  }
}
