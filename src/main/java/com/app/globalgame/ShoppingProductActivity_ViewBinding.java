/*
 * Connects ShoppingProductActivity's view fields to the views of its layout, and wires five
 * clickable views to the activity's single onCLick handler. The constructor looks up each view by
 * id under a root view. It stores thirteen of them in the activity's fields and keeps the five
 * clicked views in this object's own fields. unbind later clears both sets. The layout must
 * already be in place when the binding is built, and unbind may run only once.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingProductActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private ShoppingProductActivity target;

  /**
   * Clicked views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners; backImg and lblAddToCart have no activity field at all.
   */
  private View cartImgListenedView;

  private View likeCheckListenedView;

  private View shareImgListenedView;

  private View backImgListenedView;

  private View addToCartListenedView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run or
   * every required lookup below fails.
   */
  public ShoppingProductActivity_ViewBinding(ShoppingProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingProductActivity_ViewBinding(final ShoppingProductActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field when the id is absent or the
    // view has another type, so a field is never left null here.
    target.similarProductRecycle = Utils.findRequiredViewAsType(source, R.id.similarProductRecycle, "field 'similarProductRecycle'", RecyclerView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recyclerViewColor, "field 'recyclerViewColor'", RecyclerView.class);
    target.recyclerViewSize = Utils.findRequiredViewAsType(source, R.id.recyclerViewSize, "field 'recyclerViewSize'", RecyclerView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.productImg, "field 'productImg'", ImageView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.cartImg, "field 'cartImg' and method 'onCLick'");
    target.cartImg = Utils.castView(view, R.id.cartImg, "field 'cartImg'", ImageView.class);
    cartImgListenedView = view;
    // All five listeners pass the clicked view to the same onCLick, which has to tell them apart
    // by that view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeCheck, "field 'likeCheck' and method 'onCLick'");
    target.likeCheck = Utils.castView(view, R.id.likeCheck, "field 'likeCheck'", AppCompatCheckBox.class);
    likeCheckListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onCLick'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.lblPrice = Utils.findRequiredViewAsType(source, R.id.lblPrice, "field 'lblPrice'", TextView.class);
    target.lblBrand = Utils.findRequiredViewAsType(source, R.id.lblBrand, "field 'lblBrand'", TextView.class);
    target.lblProductType = Utils.findRequiredViewAsType(source, R.id.lblProductType, "field 'lblProductType'", TextView.class);
    target.lblProductDesc = Utils.findRequiredViewAsType(source, R.id.lblProductDesc, "field 'lblProductDesc'", TextView.class);
    target.lblSimilar = Utils.findRequiredViewAsType(source, R.id.lblSimilar, "field 'lblSimilar'", TextView.class);
    target.llSimilar = Utils.findRequiredViewAsType(source, R.id.llSimilar, "field 'llSimilar'", LinearLayout.class);
    // backImg is only listened to, so it is fetched untyped and never stored on the activity.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onCLick'");
    backImgListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblAddToCart, "method 'onCLick'");
    addToCartListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes any later unbind throw instead
    // of clearing a second time.
    ShoppingProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding references to its views after
    // unbinding.
    target.similarProductRecycle = null;
    target.recyclerViewColor = null;
    target.recyclerViewSize = null;
    target.productImg = null;
    target.cartImg = null;
    target.likeCheck = null;
    target.shareImg = null;
    target.lblPrice = null;
    target.lblBrand = null;
    target.lblProductType = null;
    target.lblProductDesc = null;
    target.lblSimilar = null;
    target.llSimilar = null;

    // Removing the listeners stops these views from calling onCLick on an activity that is no
    // longer bound.
    cartImgListenedView.setOnClickListener(null);
    cartImgListenedView = null;
    likeCheckListenedView.setOnClickListener(null);
    likeCheckListenedView = null;
    shareImgListenedView.setOnClickListener(null);
    shareImgListenedView = null;
    backImgListenedView.setOnClickListener(null);
    backImgListenedView = null;
    addToCartListenedView.setOnClickListener(null);
    addToCartListenedView = null;
  }
}
