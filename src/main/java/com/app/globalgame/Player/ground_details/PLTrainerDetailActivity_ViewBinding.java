/*
 * Looks up seventeen views of the trainer detail activity and stores them in its fields. Taps on
 * three of them, the follow check box, the check-availability label and the chat image, go to the
 * activity's single onClick, which must tell them apart by view id. The binding also keeps these
 * three views in its own fields, so unbind can strip their listeners after it has cleared the
 * activity's fields. ivBack is bound but gets no listener here.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class PLTrainerDetailActivity_ViewBinding implements Unbinder {
  private PLTrainerDetailActivity target;

  /**
   * Holds the follow check box for listener removal in unbind.
   */
  private View view2131361922;

  /**
   * Holds the check-availability label for listener removal in unbind.
   */
  private View view2131362354;

  /**
   * Holds the chat image for listener removal in unbind.
   */
  private View view2131361981;

  @UiThread
  public PLTrainerDetailActivity_ViewBinding(PLTrainerDetailActivity target) {
    // The activity form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLTrainerDetailActivity_ViewBinding(final PLTrainerDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout mismatch surfaces during construction.
    target.rvTrainerGround = Utils.findRequiredViewAsType(source, R.id.rvTrainerGround, "field 'rvTrainerGround'", RecyclerView.class);
    target.rvTrSubscribe = Utils.findRequiredViewAsType(source, R.id.rvTrSubscribe, "field 'rvTrSubscribe'", RecyclerView.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rvCommunity, "field 'rvCommunity'", RecyclerView.class);
    target.llTrainer = Utils.findRequiredViewAsType(source, R.id.llTrainer, "field 'llTrainer'", LinearLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.lblTrainerName = Utils.findRequiredViewAsType(source, R.id.lblTrainerName, "field 'lblTrainerName'", TextView.class);
    // A click listener on a check box does not stop it toggling; CompoundButton changes its
    // checked state first and then calls onClick.
    view = Utils.findRequiredView(source, R.id.btnFollow, "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, R.id.btnFollow, "field 'btnFollow'", AppCompatCheckBox.class);
    view2131361922 = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled,
    // which keeps a double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lblPSportsName = Utils.findRequiredViewAsType(source, R.id.lblPSportsName, "field 'lblPSportsName'", TextView.class);
    target.trImg = Utils.findRequiredViewAsType(source, R.id.trImg, "field 'trImg'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvFacilityEmpty = Utils.findRequiredViewAsType(source, R.id.tvFacilityEmpty, "field 'tvFacilityEmpty'", TextView.class);
    target.lblTotalUser = Utils.findRequiredViewAsType(source, R.id.lblTotalUser, "field 'lblTotalUser'", TextView.class);
    target.llAboutMe = Utils.findRequiredViewAsType(source, R.id.llAboutMe, "field 'llAboutMe'", LinearLayout.class);
    target.lblAboutMe = Utils.findRequiredViewAsType(source, R.id.lblAboutMe, "field 'lblAboutMe'", TextView.class);
    // The local view variable is reused for each clickable view; its value is copied into the
    // matching field before being overwritten.
    view = Utils.findRequiredView(source, R.id.lblCheckAvailable, "field 'lblCheckAvailable' and method 'onClick'");
    target.lblCheckAvailable = Utils.castView(view, R.id.lblCheckAvailable, "field 'lblCheckAvailable'", TextView.class);
    view2131362354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatImg, "field 'chatImg' and method 'onClick'");
    target.chatImg = Utils.castView(view, R.id.chatImg, "field 'chatImg'", ImageView.class);
    view2131361981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PLTrainerDetailActivity target = this.target;
    // Calling unbind twice throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrainerGround = null;
    target.rvTrSubscribe = null;
    target.rvCommunity = null;
    target.llTrainer = null;
    target.nestedScroll = null;
    target.ivBack = null;
    target.lblTrainerName = null;
    target.btnFollow = null;
    target.lblPSportsName = null;
    target.trImg = null;
    target.tvEmpty = null;
    target.tvFacilityEmpty = null;
    target.lblTotalUser = null;
    target.llAboutMe = null;
    target.lblAboutMe = null;
    target.lblCheckAvailable = null;
    target.chatImg = null;

    // Clearing each listener drops the reference from the view back to the activity through the
    // anonymous listener.
    view2131361922.setOnClickListener(null);
    view2131361922 = null;
    view2131362354.setOnClickListener(null);
    view2131362354 = null;
    view2131361981.setOnClickListener(null);
    view2131361981 = null;
  }
}
