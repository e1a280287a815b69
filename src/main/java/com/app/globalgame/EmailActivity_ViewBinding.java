/*
 * Fills EmailActivity's email field and submit button with the views of those IDs under the source
 * view, by default the activity's window, and nulls both fields on unbind. No click listeners are
 * attached, and a second unbind throws.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailActivity_ViewBinding(EmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is absent or not of the given class.
    target.etForgotEmail = Utils.findRequiredViewAsType(source, R.id.etForgotEmail, "field 'etForgotEmail'", EditText.class);
    target.btnForgotSubmit = Utils.findRequiredViewAsType(source, R.id.btnForgotSubmit, "field 'btnForgotSubmit'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etForgotEmail = null;
    target.btnForgotSubmit = null;
  }
}
