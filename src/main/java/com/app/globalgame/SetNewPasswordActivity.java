/*
 * Runs the screen where a user sets a new password after the forgot-password flow. The submit
 * button checks both fields locally, then builds a JSON request from the typed password and two
 * stored SharedPref values and hands it to the presenter. The result comes back through the
 * ApiContract.MainView callbacks: setData routes on the HTTP code and the body's "status", and
 * showProgress and hideProgress show and dismiss the loader. Two eye icons each switch one field
 * between masked and plain text.
 */
package com.app.globalgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Response;

public class SetNewPasswordActivity extends BaseActivity implements ApiContract.MainView {

    /**
     * Set in onCreate and used only by the submit listener, so it must exist before the button can
     * fire.
     */
    ApiContract.Presenter presenter;
    @BindView(R.id.etNPPassword)
    EditText etNPPassword;
    @BindView(R.id.etNPConfirmPassword)
    EditText etNPConfirmPassword;
    @BindView(R.id.btnNPSubmit1)
    Button btnNPSubmit1;
    @BindView(R.id.ivShowPwd)
    ImageView ivShowPwd;
    @BindView(R.id.ivShowPwd2)
    ImageView ivShowPwd2;
    /**
     * Hold the trimmed field values from the most recent submit press.
     */
    String vPassword = "", vConfirmPassword = "";


    /**
     * Flips isShow on each tap: true shows plain text with the open-eye icon, false masks it
     * again.
     */
    @OnClick(R.id.ivShowPwd)
    public void ivShowPwd(View view) {
        isShow = !isShow;
        if (isShow) {
            ivShowPwd.setImageResource(R.mipmap.ic_ey_show);
            etNPPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Swapping the transformation method moves the cursor, so it is put back at the
            // trimmed text length, which is the end unless the text has surrounding spaces.
            etNPPassword.setSelection(etNPPassword.getText().toString().trim().length());
        } else {
            ivShowPwd.setImageResource(R.mipmap.ic_ey_hide);
            etNPPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNPPassword.setSelection(etNPPassword.getText().toString().trim().length());
        }
    }

    /**
     * Both start false, matching the masked fields and closed-eye icons at launch.
     */
    boolean isShow = false;
    boolean isShow2 = false;

    /**
     * Same toggle as ivShowPwd, but for the confirm field, using its own flag so the two fields
     * switch independently.
     */
    @OnClick(R.id.ivShowPwd2)
    public void ivShowPwd2(View view) {
        isShow2 = !isShow2;
        if (isShow2) {
            ivShowPwd2.setImageResource(R.mipmap.ic_ey_show);
            etNPConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etNPConfirmPassword.setSelection(etNPConfirmPassword.getText().toString().trim().length());
        } else {
            ivShowPwd2.setImageResource(R.mipmap.ic_ey_hide);
            etNPConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etNPConfirmPassword.setSelection(etNPConfirmPassword.getText().toString().trim().length());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("btnVfSubmitClick -> ", "123");
        setContentView(R.layout.activity_set_new_password);
        ButterKnife.bind(this);
        presenter = new ApiPresenter(this);

        // Checks run in order and only the first failure is shown. Input is trimmed first, so "
        // abcd1234 " counts as 8 characters and passes, while "abc123" (6) fails the length check.
        btnNPSubmit1.setOnClickListener(view -> {
            vPassword = etNPPassword.getText().toString().trim();
            vConfirmPassword = etNPConfirmPassword.getText().toString().trim();
            if (vPassword.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter your password.", "OK");
            } else if (vPassword.length() < 8 || vPassword.length() > 15) {
                showAlertDialog(getContext(), "Alert", "Password should be 8 to 15 character long.", "OK");
            } else if (vConfirmPassword.isEmpty()) {
                showAlertDialog(getContext(), "Alert", "Please enter your confirm password.", "OK");
            } else if (vConfirmPassword.length() < 8 || vConfirmPassword.length() > 15) {
                showAlertDialog(getContext(), "Alert", "Password should be 8 to 15 character long.", "OK");
            } else if (!vConfirmPassword.equals(vPassword)) {
                showAlertDialog(getContext(), "Alert", "Password mismatch.", "OK");
            } else {

                // Request shape is {"data": {"langType", "email", "newPassword", "role"}}. The
                // email is the one stored earlier under "user_forgot_email" (empty if absent), and
                // the role falls back to "2".
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("langType", "1");
                jsonObject.addProperty("email", SharedPref.getString(getContext(), "user_forgot_email", ""));
                jsonObject.addProperty("newPassword", vPassword);
                jsonObject.addProperty("role", SharedPref.getString(getContext(), "userRole", "2"));

                JsonObject mainObject = new JsonObject();
                mainObject.add("data", jsonObject);
                presenter.onResetPassword(mainObject);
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
            int key = data.code();

            switch (key) {
                case 200:
                    // The body is converted back to JSON text so org.json can read it. A missing
                    // "status" or "message" makes getString throw, which the catch below shows as
                    // a toast.
                    Gson gson = new Gson();
                    String json = gson.toJson(data.body());
                    JSONObject object = new JSONObject(json);
                    String status = object.getString("status");
                    String message = object.getString("message");
                    Log.d("btnVfSubmitClick ->", message);

                    if (status.equals("1")) { // success
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        finish();
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) { // clear login and restart
                        SharedPref.clearLogin(getContext());
                        Intent intent = new Intent(getContext(), AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {  // any issue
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

    /**
     * The default back handling closes this screen, and LoginActivity is opened in its place
     * rather than returning to the previous screen.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        startActivity(new Intent(getContext(), LoginActivity.class));
        finish();
    }

    /**
     * Returns the activity itself, so every "context" used here is this Activity.
     */
    private Activity getContext() {
        return this;
    }


}
