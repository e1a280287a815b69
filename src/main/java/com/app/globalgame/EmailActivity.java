/*
 * Checks a reset code through the presenter. Submit wraps langType "1", the stored email and the
 * typed code under "data" and calls onForgotVerify. setData then runs the returned Response
 * through a ReplyCallback, which decides between moving on and alerting.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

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
 * The code check of a forgotten password: the code emailed to "user_forgot_email" is sent to
 * checkForgotCode, and a right code opens SetNewPasswordActivity.
 */
public class EmailActivity extends BaseActivity implements ApiContract.MainView {

    ApiContract.Presenter presenter;
    @BindView(R.id.etForgotEmail)
    EditText etForgotEmail;
    @BindView(R.id.btnForgotSubmit)
    MaterialButton btnForgotSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);

        btnForgotSubmit.setOnClickListener(view -> {
            // etForgotEmail holds the verification code on this screen, trimmed; an empty code is
            // refused before any request.
            String code = etForgotEmail.getText().toString().trim();
            if (code.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter the verification code.", "OK");
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
                // The address ForgotPasswordActivity saved on its success; "" if none was stored.
                jsonObject.addProperty("email", SharedPref.getString(getContext(), "user_forgot_email", ""));
                jsonObject.addProperty("code", code);
                JsonObject mainObject = new JsonObject();
                mainObject.add("data", jsonObject);
                presenter.onForgotVerify(mainObject);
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
     * Feeds the Response straight into a new ReplyCallback with a null Call, so its status
     * handling runs at once, inside this call.
     */
    @Override
    public void setData(Response<Object> data) {
        // Status "2"/"5", 404 and 500 as every screen handles them; any other status shows its message.
        new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // finish removes the code form, so Back from the new-password screen skips it.
                startActivity(new Intent(getContext(), SetNewPasswordActivity.class));
                finish();
            }

            @Override
            public void onStatus(String status, String message) {
                showAlertDialog(getContext(), "Alert", message, "OK");
            }
        }.onResponse(null, data);
    }

    /**
     * Returns the activity so code inside the anonymous ReplyCallback, where this names the
     * callback, can use it as a Context.
     */
    private Activity getContext() {
        return this;
    }
}
