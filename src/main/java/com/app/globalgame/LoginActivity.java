/*
 * Validates the email and password form, sends them through the presenter's onLogin, and gets the
 * reply back in setData. setData, showProgress and hideProgress are the presenter's MainView
 * callbacks. setData runs the reply through a ReplyCallback: its onSuccess stores the session in
 * SharedPref before routing on, and its onStatus shows the server's message in an alert. The eye
 * icon toggles the password between plain and masked text.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.ChatWebSocket;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Log in with email and password. The reply's user is stored as the login ("userData", "token",
 * "userRole", "profileStatus") and checkProfileStatus routes to the next screen.
 */
public class LoginActivity extends BaseActivity implements ApiContract.MainView {

    ApiContract.Presenter presenter;
    EditText etEmail, etPassword;
    ImageView ivShowPwd;
    /**
     * Whether the password is shown as plain text; it starts false, so the field begins masked.
     */
    boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        presenter = new ApiPresenter(this);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        ivShowPwd = findViewById(R.id.ivShowPwd);

        ivShowPwd.setOnClickListener(view -> {
            isShow = !isShow;
            ivShowPwd.setImageResource(isShow ? R.mipmap.ic_ey_show : R.mipmap.ic_ey_hide);
            etPassword.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation method changes.
            etPassword.setSelection(etPassword.getText().length());
        });
        findViewById(R.id.tvForgotPassword).setOnClickListener(view -> startActivity(new Intent(getContext(), ForgotPasswordActivity.class)));
        findViewById(R.id.tvSignUp).setOnClickListener(view -> startActivity(new Intent(getContext(), SignUpActivity.class)));

        findViewById(R.id.btnLogin).setOnClickListener(view -> {
            String email = etEmail.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            // Checks run in order and stop at the first failure: empty email, then email format,
            // then empty password. The password is trimmed, so one made only of spaces counts as
            // empty.
            if (email.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter your email address.", "OK");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showAlertDialog(getContext(), "Alert", "Please enter a valid email address.", "OK");
            } else if (password.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter your password.", "OK");
            } else {
                // The request nests the fields under a "data" key, as {"data": {"langType": "1",
                // "email", "password", "role"}}, with the role taken from getRole.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
                jsonObject.addProperty("email", email);
                jsonObject.addProperty("password", password);
                jsonObject.addProperty("role", getRole());
                JsonObject mainObject = new JsonObject();
                mainObject.add("data", jsonObject);
                presenter.onLogin(mainObject);
            }
        });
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
                // The whole user object is kept as userData, and the token, role and profile
                // status are also stored under keys of their own. getString throws if any of those
                // keys is missing from the reply.
                SharedPref.setString(getContext(), "userData", user.toString());
                SharedPref.setString(getContext(), "token", user.getString("token"));
                // Called after the token is written, so the token is already in SharedPref when
                // the socket is opened.
                ChatWebSocket.OpenWebSocket(getContext());
                SharedPref.setString(getContext(), "userRole", user.getString("role"));
                SharedPref.setString(getContext(), "profileStatus", user.getString("profileStatus"));
                // Runs last, once all four values are stored.
                checkProfileStatus();
            }

            @Override
            public void onStatus(String status, String message) {
                showAlertDialog(getContext(), "Alert", message, "OK");
            }
        }.onResponse(null, data);
    }

    private Activity getContext() {
        return this;
    }
}
