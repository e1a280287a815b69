/*
 * Looks up six fields of ShoppingFilterActivity and wires six clickable views to its single
 * onCLick handler, which tells the views apart by the one passed in. Each clickable view is kept
 * in a field only so that unbind can remove its listener later. unbind must come after the
 * constructor and only once; it drops the target and every view reference.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * Binds the views and clicks of ShoppingFilterActivity; hand-written in the form ButterKnife generates.
 */
public class ShoppingFilterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private ShoppingFilterActivity target;

  private View cartImgView;

  private View backImgView;

  private View rlSortView;

  private View rlCategoryView;

  private View rlBrandView;

  private View rlForView;

  public ShoppingFilterActivity_ViewBinding(ShoppingFilterActivity target) {
    // Without an explicit root the activity's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingFilterActivity_ViewBinding(final ShoppingFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", EditText.class);
    target.lblFor = Utils.findRequiredViewAsType(source, R.id.lblFor, "field 'lblFor'", TextView.class);
    target.lblSortBy = Utils.findRequiredViewAsType(source, R.id.lblSortBy, "field 'lblSortBy'", TextView.class);
    target.lblCategory = Utils.findRequiredViewAsType(source, R.id.lblCategory, "field 'lblCategory'", TextView.class);
    target.lblBrand = Utils.findRequiredViewAsType(source, R.id.lblBrand, "field 'lblBrand'", TextView.class);
    target.priceRangeBar = Utils.findRequiredViewAsType(source, R.id.priceRangeBar, "field 'priceRangeBar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.cartImg, "method 'onCLick'");
    cartImgView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until a
    // re-enable posted to the main thread runs, so a quick double tap calls onCLick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onCLick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSort, "method 'onCLick'");
    rlSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCategory, "method 'onCLick'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlBrand, "method 'onCLick'");
    rlBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFor, "method 'onCLick'");
    rlForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingFilterActivity target = this.target;
    // Guards against a second unbind, when the fields are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.lblFor = null;
    target.lblSortBy = null;
    target.lblCategory = null;
    target.lblBrand = null;
    target.priceRangeBar = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // released activity.
    cartImgView.setOnClickListener(null);
    cartImgView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    rlSortView.setOnClickListener(null);
    rlSortView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    rlBrandView.setOnClickListener(null);
    rlBrandView = null;
    rlForView.setOnClickListener(null);
    rlForView = null;
  }
}
