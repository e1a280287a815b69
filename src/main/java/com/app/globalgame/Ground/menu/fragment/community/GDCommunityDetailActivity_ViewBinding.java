/*
 * Wires a community detail screen's view fields to views looked up by id in a layout tree, and
 * routes clicks on six of those views to handler methods on the same screen object. The
 * constructor does all lookups and listener setup up front, so any missing or mistyped view fails
 * at once rather than on first use. The bound screen and the six clickable views are held here so
 * that unbind can later null every field and detach every listener. Unbind must come after
 * construction and may run only once.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;
import com.halilibo.bvpkotlin.BetterVideoPlayer;

/**
 * Holds the bindings for exactly one screen instance; a new instance is needed to bind again after
 * unbind.
 */
public class GDCommunityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here as the sign that bindings
   * were already cleared.
   */
  private GDCommunityDetailActivity target;

  /**
   * Only views with click handlers are kept, because unbind needs them to remove their listeners;
   * plain field views need no cleanup beyond nulling the field.
   */
  private View lblUnsubscribeView;

  private View ivCloseView;

  private View btnJoinView;

  private View ivSentFeedView;

  private View ivPicImgaeView;

  private View ivPickVideoView;

  public GDCommunityDetailActivity_ViewBinding(GDCommunityDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window rather than in a single subtree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout lacking any listed id, or holding it with another
   * view class, throws here and leaves the screen partly bound.
   */
  public GDCommunityDetailActivity_ViewBinding(final GDCommunityDetailActivity target,
      View source) {
    this.target = target;

    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    // Looks the view up once, then both casts it into the field and attaches the listener, so
    // field and handler refer to the same view; the description string names both for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.lblUnsubscribe, "field 'lblUnsubscribe' and method 'lblUnsubscribe'");
    target.lblUnsubscribe = Utils.castView(view, R.id.lblUnsubscribe, "field 'lblUnsubscribe'", TextView.class);
    lblUnsubscribeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on unsubscribe calls the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lblUnsubscribe(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_sportname = Utils.findRequiredViewAsType(source, R.id.tv_sportname, "field 'tv_sportname'", TextView.class);
    target.tv_stadiumname = Utils.findRequiredViewAsType(source, R.id.tv_stadiumname, "field 'tv_stadiumname'", TextView.class);
    target.tv_community = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tv_community'", TextView.class);
    target.tvCmFor = Utils.findRequiredViewAsType(source, R.id.tvCmFor, "field 'tvCmFor'", TextView.class);
    target.tv_create_on = Utils.findRequiredViewAsType(source, R.id.tv_create_on, "field 'tv_create_on'", TextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.img_ground = Utils.findRequiredViewAsType(source, R.id.img_ground, "field 'img_ground'", ImageView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.etFeed = Utils.findRequiredViewAsType(source, R.id.etFeed, "field 'etFeed'", EditText.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    target.img_Profile = Utils.findRequiredViewAsType(source, R.id.img_Profile, "field 'img_Profile'", ImageView.class);
    target.rel_suss = Utils.findRequiredViewAsType(source, R.id.rel_suss, "field 'rel_suss'", RelativeLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", MaterialButton.class);
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rvPost, "field 'rvPost'", RecyclerView.class);
    target.bvpFull = Utils.findRequiredViewAsType(source, R.id.bvpFull, "field 'bvpFull'", BetterVideoPlayer.class);
    // The shared local is reused for each clickable view, and its value is stored in the matching
    // field before the listener is set.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    target.ivFullImg = Utils.findRequiredViewAsType(source, R.id.ivFullImg, "field 'ivFullImg'", ImageView.class);
    target.rvPickMedia = Utils.findRequiredViewAsType(source, R.id.rvPickMedia, "field 'rvPickMedia'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.tvMediaMemberLength = Utils.findRequiredViewAsType(source, R.id.tvMediaMemberLength, "field 'tvMediaMemberLength'", TextView.class);
    // The join button is cast as a MaterialButton, so a layout using a plain Button with this id
    // would fail the cast.
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'btnJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", MaterialButton.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnJoin(p0);
      }
    });
    target.lblRequest = Utils.findRequiredViewAsType(source, R.id.lblRequest, "field 'lblRequest'", TextView.class);
    target.linearPost = Utils.findRequiredViewAsType(source, R.id.linearPost, "field 'linearPost'", LinearLayout.class);
    // This view has a click handler but no field on the screen, so the stored reference is the
    // only one kept and exists purely for detaching the listener.
    view = Utils.findRequiredView(source, R.id.ivSentFeed, "method 'ivSentFeed'");
    ivSentFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSentFeed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPicImgae, "method 'ivPicImgae'");
    ivPicImgaeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPicImgae(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPickVideo, "method 'ivPickVideo'");
    ivPickVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPickVideo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDCommunityDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, since the target was set
    // to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so even a failure partway through still
    // marks the bindings as cleared.
    this.target = null;

    // Nulling every bound field lets the views be released even if the screen object itself is
    // still referenced elsewhere.
    target.tvPageTitle = null;
    target.lblUnsubscribe = null;
    target.tv_price = null;
    target.tv_desc = null;
    target.tv_sportname = null;
    target.tv_stadiumname = null;
    target.tv_community = null;
    target.tvCmFor = null;
    target.tv_create_on = null;
    target.tv_member = null;
    target.img_ground = null;
    target.imgBackAppbar = null;
    target.etFeed = null;
    target.tvMsg = null;
    target.llImg = null;
    target.img_Profile = null;
    target.rel_suss = null;
    target.img_back = null;
    target.rvPost = null;
    target.bvpFull = null;
    target.ivClose = null;
    target.ivFullImg = null;
    target.rvPickMedia = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvMediaMemberLength = null;
    target.btnJoin = null;
    target.lblRequest = null;
    target.linearPost = null;

    // Removing each listener breaks the link from view to screen, because every anonymous listener
    // captured the screen as its target.
    lblUnsubscribeView.setOnClickListener(null);
    lblUnsubscribeView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    ivSentFeedView.setOnClickListener(null);
    ivSentFeedView = null;
    ivPicImgaeView.setOnClickListener(null);
    ivPicImgaeView = null;
    ivPickVideoView.setOnClickListener(null);
    ivPickVideoView = null;
  }
}
