/*
 * Connects SignUpActivity's view fields to the views of its layout and gives the two
 * password-visibility icons their click handlers. The constructor fills twelve activity fields by
 * id lookups under a root view and keeps the two icons in its own fields. unbind clears all of
 * them and then detaches the icon listeners, and it may be called only once.
 */
package com.app.globalgame;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so that a repeated call throws.
   */
  private SignUpActivity target;

  private View ivShowPwd2ListenedView;

  private View ivShowPwdListenedView;

  /**
   * Looks views up under the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.btnLetsJoin = Utils.findRequiredViewAsType(source, R.id.btnLetsJoin, "field 'btnLetsJoin'", MaterialButton.class);
    // Each icon is routed to its own activity method, ivShowPwd2 or ivShowPwd, and that method
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.ivShowPwd2, "field 'ivShowPwd2' and method 'ivShowPwd2'");
    target.ivShowPwd2 = Utils.castView(view, R.id.ivShowPwd2, "field 'ivShowPwd2'", ImageView.class);
    ivShowPwd2ListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShowPwd2(p0);
      }
    });
    // A missing id or a view of another type makes these lookups throw with the quoted field name,
    // instead of leaving the field null.
    target.etCnfmPwd = Utils.findRequiredViewAsType(source, R.id.etCnfmPwd, "field 'etCnfmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivShowPwd, "field 'ivShowPwd' and method 'ivShowPwd'");
    target.ivShowPwd = Utils.castView(view, R.id.ivShowPwd, "field 'ivShowPwd'", ImageView.class);
    ivShowPwdListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivShowPwd(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.etPhoneNo, "field 'etPhoneNo'", EditText.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
    target.tvEmailIdErr = Utils.findRequiredViewAsType(source, R.id.tvEmailIdErr, "field 'tvEmailIdErr'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    target.tvPwdError = Utils.findRequiredViewAsType(source, R.id.tvPwdError, "field 'tvPwdError'", TextView.class);
    target.tvRePwdError = Utils.findRequiredViewAsType(source, R.id.tvRePwdError, "field 'tvRePwdError'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind reaches this check with target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLetsJoin = null;
    target.ivShowPwd2 = null;
    target.etCnfmPwd = null;
    target.ivShowPwd = null;
    target.etPwd = null;
    target.etEmailId = null;
    target.etPhoneNo = null;
    target.tvTerms = null;
    target.tvEmailIdErr = null;
    target.tvPhoneNo = null;
    target.tvPwdError = null;
    target.tvRePwdError = null;

    // Listeners are removed so the icons can no longer call into the activity after unbinding.
    ivShowPwd2ListenedView.setOnClickListener(null);
    ivShowPwd2ListenedView = null;
    ivShowPwdListenedView.setOnClickListener(null);
    ivShowPwdListenedView = null;
  }
}
