/*
 * Binds the views of a player menu screen to fields of PLMenuActivity and routes clicks on seven
 * of those views to the activity's handler methods. The constructor looks up each id under a root
 * view, casts it to the declared widget type, stores it on the activity, and attaches a
 * ButterKnife DebouncingOnClickListener where a handler exists. Three clickable views are also
 * stored as fields; four others are bound only to a handler. The binding keeps its own references
 * to every clickable view so that unbind() can null the activity's fields and detach all seven
 * listeners, and it can be unbound exactly once.
 */
package com.app.globalgame.Player.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object must keep it and call unbind()
 * to release the activity's view references.
 */
public class PLMenuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and uses that state to
   * reject a second call.
   */
  private PLMenuActivity target;

  /**
   * The seven clickable views are held here rather than read back from the activity, because four
   * of them have no field on the activity and unbind() nulls the activity fields before it
   * detaches listeners.
   */
  private View llCommunityView;
  private View llPlaygroundView;
  private View ivSearchView;
  private View llShopView;
  private View ivNotificationsView;
  private View ivMenuToggleView;
  private View ivChatView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the required lookups below throw.
   */
  public PLMenuActivity_ViewBinding(PLMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and each throws when its id is absent, so a failure partway leaves the
   * earlier fields assigned and returns no Unbinder to clear them.
   */
  public PLMenuActivity_ViewBinding(final PLMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or on a view that is not an ImageView, and the
    // quoted string names the field in that error.
    target.ivBgLbl = Utils.findRequiredViewAsType(source, R.id.ivBgLbl, "field 'ivBgLbl'", ImageView.class);
    View view;
    // For views that carry both a field and a handler, the raw View is fetched first and cast
    // separately, so the same instance serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.llCommunity, "field 'llCommunity' and method 'llCommunity'");
    target.llCommunity = Utils.castView(view, R.id.llCommunity, "field 'llCommunity'", LinearLayout.class);
    llCommunityView = view;
    // The debouncing listener can drop a second click that arrives before clicks are re-enabled,
    // so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed straight to the activity's handler of the same name.
        target.llCommunity(p0);
      }
    });
    target.txt_invite_friends = Utils.findRequiredViewAsType(source, R.id.txt_invite_friends, "field 'txt_invite_friends'", TextView.class);
    // Same field-plus-handler pattern as llCommunity above.
    view = Utils.findRequiredView(source, R.id.llPlayground, "field 'llPlayground' and method 'llPlayground'");
    target.llPlayground = Utils.castView(view, R.id.llPlayground, "field 'llPlayground'", LinearLayout.class);
    llPlaygroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPlayground(p0);
      }
    });
    target.tvPageLabel = Utils.findRequiredViewAsType(source, R.id.tvPageLabel, "field 'tvPageLabel'", TextView.class);
    target.txtPlayground = Utils.findRequiredViewAsType(source, R.id.txtPlayground, "field 'txtPlayground'", TextView.class);
    target.ivPlayground = Utils.findRequiredViewAsType(source, R.id.ivPlayground, "field 'ivPlayground'", ImageView.class);
    target.ivCommunity = Utils.findRequiredViewAsType(source, R.id.ivCommunity, "field 'ivCommunity'", ImageView.class);
    target.txtCommunity = Utils.findRequiredViewAsType(source, R.id.txtCommunity, "field 'txtCommunity'", TextView.class);
    // Third and last view bound both as a field and to a handler.
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'ivSearch'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch(p0);
      }
    });
    // From here to lblChatCount the views only become fields on the activity; they get no listener
    // here, so any click handling for them must be set up elsewhere.
    target.llConnect = Utils.findRequiredViewAsType(source, R.id.llConnect, "field 'llConnect'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.llTransaction = Utils.findRequiredViewAsType(source, R.id.llTransaction, "field 'llTransaction'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.llSetting, "field 'llSetting'", LinearLayout.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'llState'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.llTrainers = Utils.findRequiredViewAsType(source, R.id.llTrainers, "field 'llTrainers'", LinearLayout.class);
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.llSupport, "field 'llSupport'", LinearLayout.class);
    target.llSports = Utils.findRequiredViewAsType(source, R.id.llSports, "field 'llSports'", LinearLayout.class);
    target.ivConnect = Utils.findRequiredViewAsType(source, R.id.ivConnect, "field 'ivConnect'", ImageView.class);
    target.ivSports = Utils.findRequiredViewAsType(source, R.id.ivSports, "field 'ivSports'", ImageView.class);
    target.ivTrainers = Utils.findRequiredViewAsType(source, R.id.ivTrainers, "field 'ivTrainers'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivTransaction = Utils.findRequiredViewAsType(source, R.id.ivTransaction, "field 'ivTransaction'", ImageView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.ivOrder, "field 'ivOrder'", ImageView.class);
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.ivSupport, "field 'ivSupport'", ImageView.class);
    target.ivConnectArrow = Utils.findRequiredViewAsType(source, R.id.ivConnectArrow, "field 'ivConnectArrow'", ImageView.class);
    target.ivProfileArrow = Utils.findRequiredViewAsType(source, R.id.ivProfileArrow, "field 'ivProfileArrow'", ImageView.class);
    target.ivTransactionArrow = Utils.findRequiredViewAsType(source, R.id.ivTransactionArrow, "field 'ivTransactionArrow'", ImageView.class);
    target.ivSettingArrow = Utils.findRequiredViewAsType(source, R.id.ivSettingArrow, "field 'ivSettingArrow'", ImageView.class);
    target.ivStatsArrow = Utils.findRequiredViewAsType(source, R.id.ivStatsArrow, "field 'ivStatsArrow'", ImageView.class);
    target.ivSupportArrow = Utils.findRequiredViewAsType(source, R.id.ivSupportArrow, "field 'ivSupportArrow'", ImageView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tvConnect, "field 'tvConnect'", TextView.class);
    target.tvTrainers = Utils.findRequiredViewAsType(source, R.id.tvTrainers, "field 'tvTrainers'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", TextView.class);
    target.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tvTransaction, "field 'tvTransaction'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tvSupport, "field 'tvSupport'", TextView.class);
    target.txt_about_us = Utils.findRequiredViewAsType(source, R.id.txt_about_us, "field 'txt_about_us'", TextView.class);
    target.txt_feedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txt_feedback'", TextView.class);
    target.txt_faqs = Utils.findRequiredViewAsType(source, R.id.txt_faqs, "field 'txt_faqs'", TextView.class);
    target.txt_terms_and_conditions = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_conditions, "field 'txt_terms_and_conditions'", TextView.class);
    target.ll_logout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tvImg, "field 'tvImg'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.ivP = Utils.findRequiredViewAsType(source, R.id.ivP, "field 'ivP'", ImageView.class);
    target.tvNm = Utils.findRequiredViewAsType(source, R.id.tvNm, "field 'tvNm'", TextView.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tvEvent, "field 'tvEvent'", TextView.class);
    target.llSubscription = Utils.findRequiredViewAsType(source, R.id.llSubscription, "field 'llSubscription'", LinearLayout.class);
    target.ivSubscription = Utils.findRequiredViewAsType(source, R.id.ivSubscription, "field 'ivSubscription'", ImageView.class);
    target.ivSubscriptionArrow = Utils.findRequiredViewAsType(source, R.id.ivSubscriptionArrow, "field 'ivSubscriptionArrow'", ImageView.class);
    target.tvSubscription = Utils.findRequiredViewAsType(source, R.id.tvSubscription, "field 'tvSubscription'", TextView.class);
    // The two count labels are plain TextView fields; this binding never sets their text.
    target.lblNotiCount = Utils.findRequiredViewAsType(source, R.id.lblNotiCount, "field 'lblNotiCount'", TextView.class);
    target.lblChatCount = Utils.findRequiredViewAsType(source, R.id.lblChatCount, "field 'lblChatCount'", TextView.class);
    // From here on the views are bound only to handlers: the description says "method" alone,
    // there is no activity field, and the local View field is the sole reference kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.llShop, "method 'llShop'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llShop(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNotifications, "method 'ivNotifications'");
    ivNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNotifications(p0);
      }
    });
    // Also handler-only; the activity cannot reach this view through a bound field.
    view = Utils.findRequiredView(source, R.id.ivMenuToggle, "method 'ivMenuToggle'");
    ivMenuToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMenuToggle(p0);
      }
    });
    // Last of the seven listeners; every View field declared above is assigned by the end of the
    // constructor.
    view = Utils.findRequiredView(source, R.id.ivChat, "method 'ivChat'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChat(p0);
      }
    });
  }

  /**
   * Must run at most once, after the constructor finished; the activity's bound fields are
   * unusable afterwards.
   */
  @Override
  public void unbind() {
    // Copied to a local first so the instance field can be cleared before the work below.
    PLMenuActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object no longer points at the activity.
    this.target = null;

    // Every field the constructor assigned on the activity is reset, 61 in all, including the
    // three clickable ones, so no view stays reachable through the activity.
    target.ivBgLbl = null;
    target.llCommunity = null;
    target.txt_invite_friends = null;
    target.llPlayground = null;
    target.tvPageLabel = null;
    target.txtPlayground = null;
    target.ivPlayground = null;
    target.ivCommunity = null;
    target.txtCommunity = null;
    target.ivSearch = null;
    target.llConnect = null;
    target.llProfile = null;
    target.llTransaction = null;
    target.llSetting = null;
    target.llState = null;
    target.llOrder = null;
    target.llTrainers = null;
    target.llSupport = null;
    target.llSports = null;
    target.ivConnect = null;
    target.ivSports = null;
    target.ivTrainers = null;
    target.ivProfile = null;
    target.ivTransaction = null;
    target.ivSetting = null;
    target.ivState = null;
    target.ivOrder = null;
    target.ivSupport = null;
    target.ivConnectArrow = null;
    target.ivProfileArrow = null;
    target.ivTransactionArrow = null;
    target.ivSettingArrow = null;
    target.ivStatsArrow = null;
    target.ivSupportArrow = null;
    target.tvConnect = null;
    target.tvTrainers = null;
    target.tvProfile = null;
    target.tvSports = null;
    target.tvTransaction = null;
    target.tvSetting = null;
    target.tvState = null;
    target.tvOrder = null;
    target.tvSupport = null;
    target.txt_about_us = null;
    target.txt_feedback = null;
    target.txt_faqs = null;
    target.txt_terms_and_conditions = null;
    target.ll_logout = null;
    target.tvImg = null;
    target.ivImg = null;
    target.ivP = null;
    target.tvNm = null;
    target.llEvent = null;
    target.ivEvent = null;
    target.tvEvent = null;
    target.llSubscription = null;
    target.ivSubscription = null;
    target.ivSubscriptionArrow = null;
    target.tvSubscription = null;
    target.lblNotiCount = null;
    target.lblChatCount = null;

    // Each listener captures the activity, so removing it stops any of these views from keeping
    // the activity reachable; the View fields are nulled afterwards.
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    llPlaygroundView.setOnClickListener(null);
    llPlaygroundView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    ivNotificationsView.setOnClickListener(null);
    ivNotificationsView = null;
    ivMenuToggleView.setOnClickListener(null);
    ivMenuToggleView = null;
    // ivChatView is the last of the seven detached, matching the order in which the constructor
    // attached them.
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
