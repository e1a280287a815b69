/*
 * The constructor finds each required view in the source view and stores it in the fragment's
 * matching field. For the four clickable views it also keeps a private reference and attaches a
 * debouncing listener that forwards the click to the fragment. unbind clears the fragment fields,
 * detaches those listeners and drops the references, and it works only once per binding.
 */
package com.app.globalgame.Ground.menu.fragment.community;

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
 * Binds the views and clicks of GDHmCommunityFragment; hand-written in the form ButterKnife generates.
 */
public class GDHmCommunityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so null here means the binding is already released.
   */
  private GDHmCommunityFragment target;

  /**
   * Kept so unbind can still detach the listener after the fragment's own field has been cleared.
   */
  private View tvAddCommunitView;

  private View tvCommunityView;

  private View tvAllView;

  private View tvSubscribedView;

  public GDHmCommunityFragment_ViewBinding(final GDHmCommunityFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this throws an error built from the description
    // string.
    view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onClick'");
    target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    tvCommunityView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvCommunity, tvAll and tvSubscribed share the fragment's onClick, which receives the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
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
    // Views with no click handler are only looked up and cast, so no private reference is kept for
    // them.
    target.rvCommunityList = Utils.findRequiredViewAsType(source, R.id.rvCommunityList, "field 'rvCommunityList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddCommunit, "field 'tvAddCommunit' and method 'tvAddCommunit'");
    target.tvAddCommunit = Utils.castView(view, R.id.tvAddCommunit, "field 'tvAddCommunit'", TextView.class);
    tvAddCommunitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add button goes to its own method rather than the shared onClick.
        target.tvAddCommunit(p0);
      }
    });
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.tv_messge = Utils.findRequiredViewAsType(source, R.id.tv_messge, "field 'tv_messge'", TextView.class);
  }

  @Override
  public void unbind() {
    GDHmCommunityFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunity = null;
    target.tvAll = null;
    target.tvSubscribed = null;
    target.rvCommunityList = null;
    target.etSearch = null;
    target.tvAddCommunit = null;
    target.nestedScroll = null;
    target.tv_messge = null;

    // Detaching the listeners stops the views from holding the fragment after unbinding.
    tvAddCommunitView.setOnClickListener(null);
    tvAddCommunitView = null;
    tvCommunityView.setOnClickListener(null);
    tvCommunityView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSubscribedView.setOnClickListener(null);
    tvSubscribedView = null;
  }
}
