/*
 * Wires GDGroundDetailActivity's annotated fields and click handlers to views under a given root,
 * and detaches them again in unbind. Each field is looked up by id and cast to its declared type,
 * so a missing or mistyped view throws at bind time rather than later. Three views, ivStadium,
 * ivClose and rlVdo, also get debouncing click listeners that forward to the activity methods of
 * the same names. After unbind the activity's bound fields are null, so touching them then fails.
 */
package com.app.globalgame.Ground.ground_details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.halilibo.bvpkotlin.BetterVideoPlayer;

public class GDGroundDetailActivity_ViewBinding implements Unbinder {
  private GDGroundDetailActivity target;

  /**
   * Views with click handlers, kept so unbind can detach their listeners; view7f0a03d5 is the only
   * reference to rlVdo, which has no field on the activity.
   */
  private View view7f0a01fa;

  private View view7f0a01c0;

  private View view7f0a03d5;

  public GDGroundDetailActivity_ViewBinding(GDGroundDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found; it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public GDGroundDetailActivity_ViewBinding(final GDGroundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvStadium = Utils.findRequiredViewAsType(source, R.id.tvStadium, "field 'tvStadium'", TextView.class);
    target.tvSoccer = Utils.findRequiredViewAsType(source, R.id.tvSoccer, "field 'tvSoccer'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.ivMnStadium = Utils.findRequiredViewAsType(source, R.id.ivMnStadium, "field 'ivMnStadium'", ImageView.class);
    target.ivMnCal = Utils.findRequiredViewAsType(source, R.id.ivMnCal, "field 'ivMnCal'", ImageView.class);
    target.ivMnCommunity = Utils.findRequiredViewAsType(source, R.id.ivMnCommunity, "field 'ivMnCommunity'", ImageView.class);
    target.ivMnRating = Utils.findRequiredViewAsType(source, R.id.ivMnRating, "field 'ivMnRating'", ImageView.class);
    target.ivMnEvent = Utils.findRequiredViewAsType(source, R.id.ivMnEvent, "field 'ivMnEvent'", ImageView.class);
    target.ivMnTrainers = Utils.findRequiredViewAsType(source, R.id.ivMnTrainers, "field 'ivMnTrainers'", ImageView.class);
    // Looked up once, then cast and given a listener; DebouncingOnClickListener drops clicks that
    // arrive before the main loop's next pass, so a double tap runs ivStadium once.
    view = Utils.findRequiredView(source, R.id.ivStadium, "field 'ivStadium' and method 'ivStadium'");
    target.ivStadium = Utils.castView(view, R.id.ivStadium, "field 'ivStadium'", ImageView.class);
    view7f0a01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivStadium(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivAddEvent = Utils.findRequiredViewAsType(source, R.id.ivAddEvent, "field 'ivAddEvent'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", BetterVideoPlayer.class);
    target.flvideoview = Utils.findRequiredViewAsType(source, R.id.flvideoview, "field 'flvideoview'", FrameLayout.class);
    target.sportImg = Utils.findRequiredViewAsType(source, R.id.sportImg, "field 'sportImg'", ImageView.class);
    target.bvpFull = Utils.findRequiredViewAsType(source, R.id.bvpFull, "field 'bvpFull'", BetterVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'ivClose'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f0a01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClose(p0);
      }
    });
    target.ivFullImg = Utils.findRequiredViewAsType(source, R.id.ivFullImg, "field 'ivFullImg'", ImageView.class);
    // rlVdo is required although only its click is bound; a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.rlVdo, "method 'rlVdo'");
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlVdo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDGroundDetailActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStadium = null;
    target.tvSoccer = null;
    target.tv_price = null;
    target.txtDay = null;
    target.ivMnStadium = null;
    target.ivMnCal = null;
    target.ivMnCommunity = null;
    target.ivMnRating = null;
    target.ivMnEvent = null;
    target.ivMnTrainers = null;
    target.ivStadium = null;
    target.ivBack = null;
    target.ivAddEvent = null;
    target.tvLocation = null;
    target.player = null;
    target.flvideoview = null;
    target.sportImg = null;
    target.bvpFull = null;
    target.ivClose = null;
    target.ivFullImg = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // activity reachable.
    view7f0a01fa.setOnClickListener(null);
    view7f0a01fa = null;
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
  }
}
