/*
 * Collects an email, a phone number and two passwords, checks them locally, and sends them with
 * the role from getRole through the presenter's onSignUp. The presenter answers through
 * showProgress, hideProgress and setData. setData passes the response to a ReplyCallback so the
 * shared status handling applies. On success it saves the user, token and profile status, opens
 * the chat socket and calls checkProfileStatus.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.SharedPref;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Sign-up form for the role chosen in AccountTypeSelectionActivity. Each field shows its own error
 * under it; the request is sent only when none is shown. The new account is stored as the login and
 * checkProfileStatus opens the first sign-up step.
 */
public class SignUpActivity extends BaseActivity implements ApiContract.MainView {

    ApiContract.Presenter presenter;
    @BindView(R.id.btnLetsJoin)
    MaterialButton btnLetsJoin;
    @BindView(R.id.etCnfmPwd)
    EditText etCnfmPwd;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etEmailId)
    EditText etEmailId;
    @BindView(R.id.etPhoneNo)
    EditText etPhoneNo;
    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.tvEmailIdErr)
    TextView tvEmailIdErr;
    @BindView(R.id.tvPhoneNo)
    TextView tvPhoneNo;
    @BindView(R.id.tvPwdError)
    TextView tvPwdError;
    @BindView(R.id.tvRePwdError)
    TextView tvRePwdError;
    @BindView(R.id.ivShowPwd)
    ImageView ivShowPwd;
    @BindView(R.id.ivShowPwd2)
    ImageView ivShowPwd2;
    /**
     * Whether each password field shows plain text; both start hidden.
     */
    boolean isShow = false;
    boolean isShow2 = false;

    @OnClick(R.id.ivShowPwd)
    public void ivShowPwd(View view) {
        // Each tap flips the state, and the eye icon and the transformation follow it; the cursor
        // is then put back at the end of the text.
        isShow = !isShow;
        ivShowPwd.setImageResource(isShow ? R.mipmap.ic_ey_show : R.mipmap.ic_ey_hide);
        etPwd.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        etPwd.setSelection(etPwd.getText().length());
    }

    @OnClick(R.id.ivShowPwd2)
    public void ivShowPwd2(View view) {
        isShow2 = !isShow2;
        ivShowPwd2.setImageResource(isShow2 ? R.mipmap.ic_ey_show : R.mipmap.ic_ey_hide);
        etCnfmPwd.setTransformationMethod(isShow2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        etCnfmPwd.setSelection(etCnfmPwd.getText().length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);
        tvTerms.setOnClickListener(view -> startActivity(new Intent(getContext(), TermsConditionsActivity.class)));

        btnLetsJoin.setOnClickListener(view -> {
            String email = etEmailId.getText().toString().trim();
            String phone = etPhoneNo.getText().toString().trim();
            String password = etPwd.getText().toString().trim();
            String confirmPassword = etCnfmPwd.getText().toString().trim();
            // Each check passes "" when the field is fine, so showError hides any old error and
            // returns true.
            boolean valid = showError(tvEmailIdErr, email.isEmpty() ? "Please enter your email address."
                    : !Patterns.EMAIL_ADDRESS.matcher(email).matches() ? "Please enter a valid email address." : "");
            // Using &= rather than && runs every check, so all errors appear at once. The phone
            // range of 9 to 13 and the password range of 8 to 15 are inclusive and counted after
            // trimming; for example, a 14-digit phone fails.
            valid &= showError(tvPhoneNo, phone.isEmpty() ? "Please enter your contact number."
                    : phone.length() < 9 || phone.length() > 13 ? "Phone number should be 9 to 13 character long." : "");
            valid &= showError(tvPwdError, password.isEmpty() ? "Please enter your password."
                    : password.length() < 8 || password.length() > 15 ? "Password should be 8 to 15 character long." : "");
            // The confirmation is compared with the trimmed password, so surrounding spaces in
            // either are ignored.
            valid &= showError(tvRePwdError, confirmPassword.isEmpty() ? "Please enter your confirm password."
                    : !confirmPassword.equals(password) ? "Password mismatch." : "");
            if (valid) {
                // Uses the same {"data": {...}} shape as the other requests, but carries no token
                // field.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
                jsonObject.addProperty("email", email);
                jsonObject.addProperty("phone", phone);
                jsonObject.addProperty("password", password);
                jsonObject.addProperty("role", getRole());
                JsonObject mainObject = new JsonObject();
                mainObject.add("data", jsonObject);
                presenter.onSignUp(mainObject);
            }
        });
    }

    /** Shows the message under its field, or hides it when empty; true when there is none. */
    private boolean showError(TextView tvError, String message) {
        tvError.setText(message);
        tvError.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
        return message.isEmpty();
    }

    @Override
    public void showProgress() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(this, "").dismiss();
    }

    @Override
    public void setData(Response<Object> data) {
        // Status "2"/"5", 404 and 500 as every screen handles them; any other status shows its message.
        new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                JSONObject user = reply.getJSONObject("data");
                // The user object and its token are saved before the chat socket opens, and the
                // profile status is saved before checkProfileStatus runs.
                SharedPref.setString(getContext(), "userData", user.toString());
                SharedPref.setString(getContext(), "token", user.getString("token"));
                ChatWebSocket.OpenWebSocket(getContext());
                SharedPref.setString(getContext(), "profileStatus", user.getString("profileStatus"));
                checkProfileStatus();
            }

            @Override
            public void onStatus(String status, String message) {
                showAlertDialog(getContext(), "Alert", message, "OK");
            }
        }.onResponse(null, data);
    }

    /**
     * Inside the anonymous callbacks this would be the callback, so getContext returns the
     * activity itself.
     */
    private Activity getContext() {
        return this;
    }
}
