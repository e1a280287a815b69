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
import com.app.globalgame.utils.SharedPref;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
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
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);

        btnForgotSubmit.setOnClickListener(view -> {
            email = etForgotEmail.getText().toString().trim();
            if (email.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter your email address.", "OK");
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showAlertDialog(getContext(), "Alert", "Please enter a valid email address.", "OK");
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
                jsonObject.addProperty("email", email);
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

    @Override
    public void setData(Response<Object> data) {
        try {
            switch (data.code()) {
                case 200:
                    JSONObject object = new JSONObject(new Gson().toJson(data.body()));
                    String status = object.getString("status");
                    String message = object.getString("message");
                    if (status.equals("1")) {
                        SharedPref.setString(getContext(), "user_forgot_email", email);
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), EmailActivity.class));
                        finish();
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(getContext());
                        Intent intent = new Intent(getContext(), AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(getContext(), "Alert", message, "OK");
                    }
                    break;
                case 404:
                    Toast.makeText(getContext(), "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(getContext(), "server broken", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private Activity getContext() {
        return this;
    }
}
