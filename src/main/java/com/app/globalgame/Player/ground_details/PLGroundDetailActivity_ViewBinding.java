/*
 * Finds PLGroundDetailActivity's views by id and writes them into the activity's fields. It then
 * wires five clickable views to four handlers: ivStadium, ivClose and flvideoview have their own
 * methods (ivStadium, ivClose, rlVdo), btnFollow goes to OnClick, and lblRequest goes to onCLick.
 * Every lookup is required, so the layout must contain all of these ids before binding. The
 * clicked views are also kept in private fields so that unbind can detach their listeners after
 * clearing the activity's fields; unbind may run only once.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.app.globalgame.R;

/**
 * Binds the views and clicks of PLGroundDetailActivity; hand-written in the form ButterKnife generates.
 */
public class PLGroundDetailActivity_ViewBinding implements Unbinder {
  private PLGroundDetailActivity target;

  /**
   * Kept for unbind only; each holds the same view object that was assigned to the matching target
   * field.
   */
  private View btnFollowView;

  private View lblRequestView;

  private View flvideoviewView;

  private View ivStadiumView;

  private View ivCloseView;

  public PLGroundDetailActivity_ViewBinding(PLGroundDetailActivity target) {
    // Searches the whole window through its decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PLGroundDetailActivity_ViewBinding(final PLGroundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text, if
    // the id is absent or the view has a different type.
    target.ivMnStadium = Utils.findRequiredViewAsType(source, R.id.ivMnStadium, "field 'ivMnStadium'", ImageView.class);
    target.ivMnCal = Utils.findRequiredViewAsType(source, R.id.ivMnCal, "field 'ivMnCal'", ImageView.class);
    target.ivMnCommunity = Utils.findRequiredViewAsType(source, R.id.ivMnCommunity, "field 'ivMnCommunity'", ImageView.class);
    target.ivMnRating = Utils.findRequiredViewAsType(source, R.id.ivMnRating, "field 'ivMnRating'", ImageView.class);
    target.ivMnEvent = Utils.findRequiredViewAsType(source, R.id.ivMnEvent, "field 'ivMnEvent'", ImageView.class);
    target.ivMnSubscription = Utils.findRequiredViewAsType(source, R.id.ivMnSubscription, "field 'ivMnSubscription'", ImageView.class);
    target.ivMnDonation = Utils.findRequiredViewAsType(source, R.id.ivMnDonation, "field 'ivMnDonation'", ImageView.class);
    target.ivMnTrainers = Utils.findRequiredViewAsType(source, R.id.ivMnTrainers, "field 'ivMnTrainers'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tvStadium, "field 'tvStadium'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.txtCheckIn = Utils.findRequiredViewAsType(source, R.id.txtCheckIn, "field 'txtCheckIn'", TextView.class);
    target.txtCheckOut = Utils.findRequiredViewAsType(source, R.id.txtCheckOut, "field 'txtCheckOut'", TextView.class);
    // A view that is both a field and a click source is found once with findRequiredView and then
    // cast, so the field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.ivStadium, "field 'ivStadium' and method 'ivStadium'");
    target.ivStadium = Utils.castView(view, R.id.ivStadium, "field 'ivStadium'", ImageView.class);
    ivStadiumView = view;
    // Each listener passes on the clicked view, so a single handler can serve several views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivStadium(p0);
      }
    });
    target.sportImg = Utils.findRequiredViewAsType(source, R.id.sportImg, "field 'sportImg'", ImageView.class);
    target.tvSoccer = Utils.findRequiredViewAsType(source, R.id.tvSoccer, "field 'tvSoccer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'OnClick'");
    // btnFollow is bound as an AppCompatCheckBox, and its clicks go to OnClick.
    target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", AppCompatCheckBox.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.txtTotalCheck = Utils.findRequiredViewAsType(source, R.id.txtTotalCheck, "field 'txtTotalCheck'", TextView.class);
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
    target.bvpFull = Utils.findRequiredViewAsType(source, R.id.bvpFull, "field 'bvpFull'", BetterVideoPlayer.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", BetterVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.flvideoview, "field 'flvideoview' and method 'rlVdo'");
    target.flvideoview = Utils.castView(view, R.id.flvideoview, "field 'flvideoview'", FrameLayout.class);
    flvideoviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlVdo(p0);
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    // lblRequest's handler is onCLick, a different method from OnClick; the two names differ only
    // in letter case.
    view = Utils.findRequiredView(source, R.id.lblRequest, "field 'lblRequest' and method 'onCLick'");
    target.lblRequest = Utils.castView(view, R.id.lblRequest, "field 'lblRequest'", TextView.class);
    lblRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PLGroundDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, so the activity no longer reaches its views after
    // unbinding.
    target.ivMnStadium = null;
    target.ivMnCal = null;
    target.ivMnCommunity = null;
    target.ivMnRating = null;
    target.ivMnEvent = null;
    target.ivMnSubscription = null;
    target.ivMnDonation = null;
    target.ivMnTrainers = null;
    target.ivBack = null;
    target.tvStadium = null;
    target.tvLocation = null;
    target.txtCheckIn = null;
    target.txtCheckOut = null;
    target.ivStadium = null;
    target.sportImg = null;
    target.tvSoccer = null;
    target.btnFollow = null;
    target.txtTotalCheck = null;
    target.ivClose = null;
    target.ivFullImg = null;
    target.bvpFull = null;
    target.player = null;
    target.flvideoview = null;
    target.tv_price = null;
    target.txtDay = null;
    target.lblRequest = null;

    // Each listener is then removed, because each holds the activity and would keep it reachable
    // through its view.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    lblRequestView.setOnClickListener(null);
    lblRequestView = null;
    flvideoviewView.setOnClickListener(null);
    flvideoviewView = null;
    ivStadiumView.setOnClickListener(null);
    ivStadiumView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
