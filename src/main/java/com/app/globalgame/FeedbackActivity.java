/*
 * Loads the user's saved feedback, lets them change the star rating and review text, and posts the
 * result. onCreate binds the views and calls getData, which sends the language and session token
 * (both inherited from BaseActivity) and fills the rating bar and review box from the reply. The
 * next button runs isVaild, copies the widget values into rate and review, then calls setData to
 * post them. Each request shows a loader that both callbacks dismiss. A status of "2" or "5" from
 * either request clears the stored login and restarts at account type selection with a fresh task.
 */
package com.app.globalgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.btnNext)
    MaterialButton btnNext;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.etReview)
    EditText etReview;
    /**
     * Holds the values setData sends. They are filled only after a submit passes validation, so
     * they stay empty until then. rate is the float rating as text; for example, 3.5 stars becomes
     * "3.5".
     */
    String rate = "", review = "";

    /**
     * The activity itself, kept so the anonymous Retrofit callbacks can build toasts, intents and
     * the loader without qualifying the outer this.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must run before any bound field is touched, because it fills the @BindView fields; the
        // title and listener lines below would otherwise hit null views.
        ButterKnife.bind(this);
        context = FeedbackActivity.this;
        tvPageTitle.setText("Feedback");
            // The reply arrives later on the Retrofit callback, so the widgets are overwritten
            // with the saved values only when the server answers.
            getData();

        imgBackAppbar.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Both listeners set in onCreate land here, and the view id selects the action.
        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.btnNext:
                // Widget values are read only after validation passes, so a rejected submit leaves
                // rate and review unchanged.
                if (isVaild()) {
                    rate = String.valueOf(rating.getRating());
                    review = etReview.getText().toString();
                    setData();
                }
                break;
        }

    }

    /**
     * Checks the rules in order and reports only the first failure: a zero rating wins over an
     * empty review. Only an exactly empty review fails, so text of three spaces passes. Returns
     * true when no message was set, and false after showing an alert otherwise.
     */
    boolean isVaild() {
        String strError = "";
        if (rating.getRating() == 0) {

            strError = getString(R.string.selectRate);
        } else if (etReview.getText().toString().equalsIgnoreCase("")) {
            strError = getString(R.string.enterReview);
            // Puts the cursor in the review box so the user can type straight after closing the
            // alert.
            etReview.requestFocus();

        }
        if (!strError.trim().isEmpty()) {
            showAlertDialog(this, "Alert", strError, "OK");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts {"data":{langType, token, rating, feedback}}. The rating goes as a string, for example
     * "4.0", and the outcome is handled entirely in the callback.
     */
    public void setData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("rating", rate);
        jsonObject.addProperty("feedback", review);
        JsonObject objPass = new JsonObject();
        objPass.add("data", jsonObject);

        // The loader is shown before enqueue, and both onResponse and onFailure dismiss it through
        // AppLoader, so it closes on success, error and network failure alike.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        Call<Object> userResponseCall = service.setFeedback(objPass);

        userResponseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    // Only 200, 404 and 500 get handling. Any other code just closes the loader.
                    switch (response.code()) {
                        case 200:
                            // The body arrives as an untyped Object, so it is serialized back to
                            // JSON with Gson and reparsed with org.json to read fields. A missing
                            // "status" or "message" throws a JSONException, which the catch below
                            // turns into a toast.
                            String stringResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            String strStatus = jsonObject.getString("status");
                            String strMessage = jsonObject.getString("message");
                            // Status "1" means the feedback was stored: the server message is
                            // toasted and the screen closes.
                            if (strStatus.equalsIgnoreCase("1")) {
                                Toast.makeText(context, strMessage, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            // Status "2" or "5" clears the saved login. NEW_TASK plus CLEAR_TASK
                            // starts account selection as the only activity, and finishAffinity
                            // closes this screen's task.
                            if (strStatus.equals("2") || strStatus.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // Shows the exception message. Concatenating with "" turns a null message into
                    // the text "null" instead of throwing.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure only closes the loader and shows the user nothing.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }


    /**
     * Same envelope as setData but without rating and feedback. The reply fills the form with the
     * stored values.
     */
    public void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        JsonObject objPass = new JsonObject();
        objPass.add("data", jsonObject);
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface service = ApiInterface.Creator.newFullTeamService();
        Call<Object> userResponseCall = service.getFeedback(objPass);

        userResponseCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String stringResponse = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(stringResponse);
                            String strStatus = jsonObject.getString("status");
                            String strMessage = jsonObject.getString("message");
                            // getInt truncates a fractional stored rating; 3.5 becomes 3, which
                            // the bar shows as three stars.
                            if (strStatus.equals("1")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                int rate = object.getInt("rating");
                                String feedBack = object.getString("feedback");
                                rating.setRating(rate);
                                // Html.fromHtml renders any markup or entities in the stored text,
                                // so the box shows formatted text rather than raw tags.
                                etReview.setText(Html.fromHtml(feedBack));
                            } else if (strStatus.equals("2") || strStatus.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }
}
