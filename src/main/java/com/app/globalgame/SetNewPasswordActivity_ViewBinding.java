/*
 * Connects SetNewPasswordActivity's annotated fields and click handlers to its layout views, and
 * detaches them again in unbind. The constructor looks up each view by id in the given root view,
 * stores it in the matching activity field, and gives the two eye icons click listeners that call
 * the activity's toggle methods. The submit button is only looked up here; its click listener is
 * set in onCreate.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetNewPasswordActivity_ViewBinding implements Unbinder {
  private SetNewPasswordActivity target;

  /**
   * The icon views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View ivShowPwdClickView;

  private View ivShowPwd2ClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public SetNewPasswordActivity_ViewBinding(SetNewPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNewPasswordActivity_ViewBinding(final SetNewPasswordActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookups fail with an exception if an id is missing or has a different
    // view type. That happens at bind time, not at first use.
    target.etNPPassword = Utils.findRequiredViewAsType(source, R.id.etNPPassword, "field 'etNPPassword'", EditText.class);
    target.etNPConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etNPConfirmPassword, "field 'etNPConfirmPassword'", EditText.class);
    target.btnNPSubmit1 = Utils.findRequiredViewAsType(source, R.id.btnNPSubmit1, "field 'btnNPSubmit1'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivShowPwd, "field 'ivShowPwd' and method 'ivShowPwd'");
    target.ivShowPwd = Utils.castView(view, R.id.ivShowPwd, "field 'ivShowPwd'", ImageView.class);
    ivShowPwdClickView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while an earlier one
    // is still being handled, so a double tap cannot flip the toggle twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShowPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShowPwd2, "field 'ivShowPwd2' and method 'ivShowPwd2'");
    target.ivShowPwd2 = Utils.castView(view, R.id.ivShowPwd2, "field 'ivShowPwd2'", ImageView.class);
    ivShowPwd2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShowPwd2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetNewPasswordActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNPPassword = null;
    target.etNPConfirmPassword = null;
    target.btnNPSubmit1 = null;
    target.ivShowPwd = null;
    target.ivShowPwd2 = null;

    ivShowPwdClickView.setOnClickListener(null);
    ivShowPwdClickView = null;
    ivShowPwd2ClickView.setOnClickListener(null);
    ivShowPwd2ClickView = null;
  }
}
