/*
 * Finds MyCardActivity's views by id, stores them in the activity's fields, and sends clicks on
 * the back arrow, the add-card row and the pay button to the activity's single OnClick(View)
 * handler. Every lookup is required and throws if an id is missing, so binding must happen after
 * the layout is set. unbind undoes both steps and may run only once.
 */
package com.app.globalgame.Player.ground_details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of MyCardActivity; hand-written in the form ButterKnife generates.
 */
public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * remove their listeners after it has cleared those fields.
   */
  private View imgBackAppbarView;

  private View relativeAddCardView;

  private View btnPayNowView;

  public MyCardActivity_ViewBinding(MyCardActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'OnClick'");
    target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", MaterialButton.class);
    btnPayNowView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled. All three listeners call OnClick, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerCard = Utils.findRequiredViewAsType(source, R.id.recyclerCard, "field 'recyclerCard'", RecyclerView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.relativeChoose = Utils.findRequiredViewAsType(source, R.id.relativeChoose, "field 'relativeChoose'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBackAppbar, "method 'OnClick'");
    imgBackAppbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeAddCard, "method 'OnClick'");
    relativeAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    // A second unbind throws instead of running into the view fields that the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.btnPayNow = null;
    target.recyclerCard = null;
    target.lblAmount = null;
    target.relativeChoose = null;

    // Removing each listener drops its reference to the activity, so the views no longer keep the
    // activity reachable.
    imgBackAppbarView.setOnClickListener(null);
    imgBackAppbarView = null;
    relativeAddCardView.setOnClickListener(null);
    relativeAddCardView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
