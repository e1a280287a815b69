/*
 * Looks up the fragment's add button, message text, donation list, search box and scroll view in
 * the fragment's root view and stores them in its fields. Clicks on the add button go to
 * tvAddDonations. unbind clears those fields and removes the click listener.
 */
package com.app.globalgame.Ground.menu.fragment.donation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDDonationFragment_ViewBinding implements Unbinder {
  private GDDonationFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvAddDonationsView;

  public GDDonationFragment_ViewBinding(final GDDonationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAddDonations, "field 'tvAddDonations' and method 'tvAddDonations'");
    target.tvAddDonations = Utils.castView(view, R.id.tvAddDonations, "field 'tvAddDonations'", TextView.class);
    tvAddDonationsView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after an accepted one, so
    // a quick double tap calls tvAddDonations once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddDonations(p0);
      }
    });
    target.tv_messge = Utils.findRequiredViewAsType(source, R.id.tv_messge, "field 'tv_messge'", TextView.class);
    target.rvDonationList = Utils.findRequiredViewAsType(source, R.id.rvDonationList, "field 'rvDonationList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GDDonationFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddDonations = null;
    target.tv_messge = null;
    target.rvDonationList = null;
    target.etSearch = null;
    target.nestedScroll = null;

    tvAddDonationsView.setOnClickListener(null);
    tvAddDonationsView = null;
  }
}
