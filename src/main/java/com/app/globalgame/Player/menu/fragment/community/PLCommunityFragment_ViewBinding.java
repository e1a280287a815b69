/*
 * Connects PLCommunityFragment's view fields and click handlers to an inflated layout, and
 * releases them later. The constructor finds each required view and sets the fragment's field. For
 * the tab labels and the add button it also installs a debouncing listener that forwards to the
 * fragment's onClick or tvAddCommunit. The binding keeps its own references to the clickable views
 * so unbind can remove those listeners, and unbind may be called only once.
 */
package com.app.globalgame.Player.menu.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views and clicks of PLCommunityFragment; hand-written in the form ButterKnife generates.
 */
public class PLCommunityFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is also the guard that makes a second unbind throw.
   */
  private PLCommunityFragment target;

  /**
   * Kept only to clear this view's listener in unbind, since the fragment has no field for it.
   */
  private View tvAddCommunitView;

  private View tvAllView;

  private View tvCommunityView;

  private View tvSubscribedView;

  public PLCommunityFragment_ViewBinding(final PLCommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the layout, so a layout without tvAll fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tab labels call the same onClick and pass the clicked view as the argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubscribed, "field 'tvSubscribed' and method 'onClick'");
    target.tvSubscribed = Utils.castView(view, R.id.tvSubscribed, "field 'tvSubscribed'", TextView.class);
    tvSubscribedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so they are found, cast and assigned without a saved reference.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvCommunityList = Utils.findRequiredViewAsType(source, R.id.rvCommunityList, "field 'rvCommunityList'", RecyclerView.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // Only a method is bound here, so no fragment field is set for tvAddCommunit.
    view = Utils.findRequiredView(source, R.id.tvAddCommunit, "method 'tvAddCommunit'");
    tvAddCommunitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddCommunit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PLCommunityFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.tvAll = null;
    target.tvCommunity = null;
    target.tvSubscribed = null;
    target.etSearch = null;
    target.rvCommunityList = null;
    target.nestedScroll = null;
    target.tv_message = null;

    // Removing the listeners means the views no longer point to this binding, or through it to the
    // fragment.
    tvAddCommunitView.setOnClickListener(null);
    tvAddCommunitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    tvSubscribedView.setOnClickListener(null);
    tvSubscribedView = null;
  }
}
