/*
 * Looks up the views of CommunityMemberActivity's layout and stores them in the activity's fields.
 * It also wires the two labels lblMember and lblRequest so that a click on either reaches the
 * activity's single onClick handler. The constructor does all the binding at once, and unbind
 * later nulls those fields, detaches the two listeners and may run only once.
 */
package com.app.globalgame.Ground.menu.fragment.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class CommunityMemberActivity_ViewBinding implements Unbinder {
  private CommunityMemberActivity target;

  /**
   * Kept apart from the typed field so that unbind can still reach the view to remove its click
   * listener after the activity's field is nulled.
   */
  private View lblMemberView;

  private View lblRequestView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public CommunityMemberActivity_ViewBinding(CommunityMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityMemberActivity_ViewBinding(final CommunityMemberActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    // Fetched as a plain View first so that one reference serves the cast field, the stored holder
    // and the listener.
    view = Utils.findRequiredView(source, R.id.lblMember, "field 'lblMember' and method 'onClick'");
    target.lblMember = Utils.castView(view, R.id.lblMember, "field 'lblMember'", TextView.class);
    lblMemberView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely. Both
    // labels call the same target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lblRequest, "field 'lblRequest' and method 'onClick'");
    target.lblRequest = Utils.castView(view, R.id.lblRequest, "field 'lblRequest'", TextView.class);
    lblRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewMember = Utils.findRequiredView(source, R.id.viewMember, "field 'viewMember'");
    target.viewRequest = Utils.findRequiredView(source, R.id.viewRequest, "field 'viewRequest'");
    target.rvCommunityName = Utils.findRequiredViewAsType(source, R.id.rvCommunityName, "field 'rvCommunityName'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityMemberActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvMsg = null;
    target.lblMember = null;
    target.lblRequest = null;
    target.viewMember = null;
    target.viewRequest = null;
    target.rvCommunityName = null;

    lblMemberView.setOnClickListener(null);
    lblMemberView = null;
    lblRequestView.setOnClickListener(null);
    lblRequestView = null;
  }
}
