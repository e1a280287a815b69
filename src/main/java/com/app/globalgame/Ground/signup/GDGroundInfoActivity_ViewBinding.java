/*
 * Links GDGroundInfoActivity's annotated fields and click methods to the views in its layout, and
 * undoes that link on unbind. The constructor finds each view id under a root view, assigns eight
 * fields and attaches debounced click listeners that call btnNext and btnClose. unbind then nulls
 * those fields and removes the listeners.
 */
package com.app.globalgame.Ground.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.globalgame.R;

public class GDGroundInfoActivity_ViewBinding implements Unbinder {
  private GDGroundInfoActivity target;

  private View btnNextView;

  private View ivClosePageView;

  /**
   * Uses the window's decor view as the search root, so the lookups span the whole content set by
   * setContentView, which must already have run.
   */
  public GDGroundInfoActivity_ViewBinding(GDGroundInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GDGroundInfoActivity_ViewBinding(final GDGroundInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type. The description
    // string names the field in that error.
    target.etGroundName = Utils.findRequiredViewAsType(source, R.id.etGroundName, "field 'etGroundName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvPrimary = Utils.findRequiredViewAsType(source, R.id.tvPrimary, "field 'tvPrimary'", TextView.class);
    target.tvSecondary = Utils.findRequiredViewAsType(source, R.id.tvSecondary, "field 'tvSecondary'", TextView.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tvShape, "field 'tvShape'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.groundNameLimit = Utils.findRequiredViewAsType(source, R.id.groundNameLimit, "field 'groundNameLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'btnNext'");
    btnNextView = view;
    // The debouncing wrapper guards against rapid repeated taps before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClosePage, "method 'btnClose'");
    ivClosePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GDGroundInfoActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroundName = null;
    target.etDesc = null;
    target.tvCategory = null;
    target.tvPrimary = null;
    target.tvSecondary = null;
    target.tvShape = null;
    target.tvSize = null;
    target.groundNameLimit = null;

    // The view references are kept so the listeners can be removed here, which releases the
    // anonymous listeners holding target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivClosePageView.setOnClickListener(null);
    ivClosePageView = null;
  }
}
