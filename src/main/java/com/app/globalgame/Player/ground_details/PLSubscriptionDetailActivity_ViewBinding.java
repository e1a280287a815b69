/*
 * Looks up the views of the subscription detail activity and stores them in its fields, using
 * ButterKnife's helpers, and sends taps on the back image to the activity's onClick. The
 * constructor finds and casts each required view. unbind reverses this by nulling the fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;
import com.google.android.material.button.MaterialButton;

public class PLSubscriptionDetailActivity_ViewBinding implements Unbinder {
  private PLSubscriptionDetailActivity target;

  /**
   * Holds the back view so unbind can still remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view2131361893;

  @UiThread
  public PLSubscriptionDetailActivity_ViewBinding(PLSubscriptionDetailActivity target) {
    // The activity form uses the window's decor view as the root, so every id is searched across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLSubscriptionDetailActivity_ViewBinding(final PLSubscriptionDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the description text in the message,
    // so a layout that lacks any of these views fails here at bind time rather than later on a
    // null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131361893 = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgGround = Utils.findRequiredViewAsType(source, R.id.imgGround, "field 'imgGround'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvPlanTitle = Utils.findRequiredViewAsType(source, R.id.rvPlanTitle, "field 'rvPlanTitle'", RecyclerView.class);
    target.planViewPager = Utils.findRequiredViewAsType(source, R.id.planViewPager, "field 'planViewPager'", ViewPager.class);
    target.btnSubscribeNow = Utils.findRequiredViewAsType(source, R.id.btnSubscribeNow, "field 'btnSubscribeNow'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLSubscriptionDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.imgGround = null;
    target.title = null;
    target.rvPlanTitle = null;
    target.planViewPager = null;
    target.btnSubscribeNow = null;

    // Detaching the listener stops the anonymous listener, which holds the activity, from being
    // reachable through the view.
    view2131361893.setOnClickListener(null);
    view2131361893 = null;
  }
}
