/*
 * Takes an email address, checks it on the device, and sends it with the stored role through the
 * presenter's onForgotPassword. setData passes the Response to a ReplyCallback. On success it
 * stores the address, toasts the server's message and moves to the code screen; any other status
 * shows an alert.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Asks the server to email a verification code for a forgotten password. The email is stored as
 * "user_forgot_email" for the code check (EmailActivity) and SetNewPasswordActivity.
 */
public class ForgotPasswordActivity extends BaseActivity implements ApiContract.MainView {

    ApiContract.Presenter presenter;
    @BindView(R.id.etForgotEmail)
    EditText etForgotEmail;
    @BindView(R.id.btnForgotSubmit)
    MaterialButton btnForgotSubmit;
    /**
     * The address last submitted; onSuccess reads it again, so this is the value that gets stored.
     */
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);

        btnForgotSubmit.setOnClickListener(view -> {
            email = etForgotEmail.getText().toString().trim();
            // Empty input, and an address that does not match Patterns.EMAIL_ADDRESS, are refused
            // with an alert before any request.
            if (email.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter your email address.", "OK");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showAlertDialog(getContext(), "Alert", "Please enter a valid email address.", "OK");
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
                jsonObject.addProperty("email", email);
                // getRole falls back to "2" when no role was stored.
                jsonObject.addProperty("role", getRole());
                JsonObject mainObject = new JsonObject();
                mainObject.add("data", jsonObject);
                presenter.onForgotPassword(mainObject);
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

    /**
     * Runs the Response through a new ReplyCallback with a null Call, handling it at once.
     */
    @Override
    public void setData(Response<Object> data) {
        // Status "2"/"5", 404 and 500 as every screen handles them; any other status shows its message.
        new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Stored only on success, so EmailActivity sends the address the server accepted.
                SharedPref.setString(getContext(), "user_forgot_email", email);
                // getString throws if the reply has no "message", which ends onSuccess before the
                // code screen opens.
                Toast.makeText(getContext(), reply.getString("message"), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getContext(), EmailActivity.class));
                // finish means Back from the code screen does not return to this form.
                finish();
            }

            @Override
            public void onStatus(String status, String message) {
                showAlertDialog(getContext(), "Alert", message, "OK");
            }
        }.onResponse(null, data);
    }

    /**
     * Gives the anonymous callback, where this names the callback, the activity as its Context.
     */
    private Activity getContext() {
        return this;
    }
}
