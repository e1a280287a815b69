/*
 * Binds ForgotPasswordActivity's email field and submit button by id from the decor view or a
 * given root, and nulls both on unbind. A missing or mistyped view fails at bind time, naming the
 * quoted field.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.etForgotEmail = Utils.findRequiredViewAsType(source, R.id.etForgotEmail, "field 'etForgotEmail'", EditText.class);
    target.btnForgotSubmit = Utils.findRequiredViewAsType(source, R.id.btnForgotSubmit, "field 'btnForgotSubmit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Guards against a second unbind, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgotEmail = null;
    target.btnForgotSubmit = null;
  }
}
