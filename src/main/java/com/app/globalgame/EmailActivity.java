package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
            String code = etForgotEmail.getText().toString().trim();
            if (code.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter the verification code.", "OK");
            } else {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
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

    @Override
    public void setData(Response<Object> data) {
        try {
            switch (data.code()) {
                case 200:
                    JSONObject object = new JSONObject(new Gson().toJson(data.body()));
                    String status = object.getString("status");
                    String message = object.getString("message");
                    if (status.equals("1")) {
                        startActivity(new Intent(getContext(), SetNewPasswordActivity.class));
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
