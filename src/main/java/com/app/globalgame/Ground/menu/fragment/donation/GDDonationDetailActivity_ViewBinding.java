/*
 * The one-argument constructor uses the activity window's decor view as the search root. Each
 * required view is then found, type-checked and stored in the activity's field. unbind sets those
 * fields back to null and can run only once.
 */
package com.app.globalgame.Ground.menu.fragment.donation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.globalgame.R;

/**
 * Binds the views of GDDonationDetailActivity, which has no click bindings.
 */
public class GDDonationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private GDDonationDetailActivity target;

  public GDDonationDetailActivity_ViewBinding(GDDonationDetailActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public GDDonationDetailActivity_ViewBinding(GDDonationDetailActivity target, View source) {
    this.target = target;

    // Throws an error naming the field if the view is missing or is not the expected type.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.imgBackAppbar = Utils.findRequiredViewAsType(source, R.id.imgBackAppbar, "field 'imgBackAppbar'", ImageView.class);
    target.img_ground = Utils.findRequiredViewAsType(source, R.id.img_ground, "field 'img_ground'", ImageView.class);
    target.tv_cusetitel = Utils.findRequiredViewAsType(source, R.id.tv_cusetitel, "field 'tv_cusetitel'", TextView.class);
    target.tv_compunityfor = Utils.findRequiredViewAsType(source, R.id.tv_compunityfor, "field 'tv_compunityfor'", TextView.class);
    target.tv_categoryname = Utils.findRequiredViewAsType(source, R.id.tv_categoryname, "field 'tv_categoryname'", TextView.class);
    target.tv_casueDesc = Utils.findRequiredViewAsType(source, R.id.tv_casueDesc, "field 'tv_casueDesc'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.rvDonation = Utils.findRequiredViewAsType(source, R.id.rvDonation, "field 'rvDonation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GDDonationDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvPageTitle = null;
    target.imgBackAppbar = null;
    target.img_ground = null;
    target.tv_cusetitel = null;
    target.tv_compunityfor = null;
    target.tv_categoryname = null;
    target.tv_casueDesc = null;
    target.tvTotal = null;
    target.tvMsg = null;
    target.rvDonation = null;
  }
}
