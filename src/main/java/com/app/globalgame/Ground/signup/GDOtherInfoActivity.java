/*
 * Collects a free-text description for a stadium and sends it to the server as the stadium's
 * other-detail step. Tapping next copies the text into desc and calls setAvailable. setAvailable
 * builds a JSON payload, wraps it under a "data" key and sends it while a loading dialog is shown.
 * The status in the response then decides the next step: open the ground menu, log out to account
 * selection, go to subscription, or just show the server's message.
 */
package com.app.globalgame.Ground.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu.GDMenuActivity;
import com.app.globalgame.R;
import com.app.globalgame.SubscriptionActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDOtherInfoActivity extends BaseActivity {

    Context context;
    @BindView(R.id.etDesc)
    EditText etDesc;
    /**
     * Filled only when next is tapped. setAvailable reads this field and not the edit text, so
     * btnNext must set it first.
     */
    String desc="";
    String stadiumId="";
    public static final String STADIUM_ID = "stadium_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_other_info);
        ButterKnife.bind(this);
        stadiumId = getIntent().getStringExtra(STADIUM_ID);
        context=this;


    }

    @OnClick(R.id.btnNext)
    public void btnNext(View view) {
        // String.valueOf turns the Editable into plain text, so an empty field sends an empty
        // instruction.
        desc=String.valueOf(etDesc.getText());
       setAvailable();

    }

    private void setAvailable() {
        // The stadium id comes from the "stadiumID" preference, with "" when nothing is stored. It
        // does not come from the STADIUM_ID extra read in onCreate.
        String stadiumID = SharedPref.getString(this, "stadiumID", "");
        JSONObject object = new JSONObject();
        try {
            object.put("langType", langType);
            object.put("token", getToken());
            object.put("stadiumId", stadiumID);
            object.put("instruction", desc);
            // "8" marks this signup step. On success the same value is saved locally as
            // profileStatus.
            object.put("profileStatus", "8");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The org.json object is turned into a string and parsed again to get the Gson JsonObject
        // the service expects. It is then nested, giving
        // {"data":{"langType":...,"profileStatus":"8"}}.
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(object.toString());
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", gsonObject);

        // The loader is dismissed in both callbacks, so it closes whether the server replies or
        // the call fails.
        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setStadiumOtherDetail(jsonObject1).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {

                    // Only 404, 500 and 200 are handled. Any other HTTP code just closes the
                    // loader and shows nothing.
                    switch (response.code()) {

                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 200:

                            Gson gson = new Gson();
                            // The body arrives as a generic Object, so it is turned back into JSON
                            // text to read "status" and "message". If either key is missing,
                            // getString throws and the catch below shows the exception text.
                            String data = gson.toJson(response.body());


                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                            // Status "1" records the finished step and opens the menu with the
                            // task cleared, so pressing back does not return to the signup
                            // screens.
                            if (status.equals("1")) {
                                SharedPref.setString(context, "profileStatus", "8");
                                Intent intent = new Intent(GDOtherInfoActivity.this, GDMenuActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();


                            } else if (status.equals("2")||status.equalsIgnoreCase("5")) {

                                // Status "2" or "5" clears the stored login and restarts at
                                // account type selection. finishAffinity closes the activities
                                // under this one as well.
                                SharedPref.clearLogin(context);
                                Intent intent1 = new Intent(context, AccountTypeSelectionActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent1);
                                finishAffinity();

                            }else if (status.equalsIgnoreCase("7")){
                                // Status "7" opens the subscription screen with the stadium id and
                                // leaves this activity open underneath.
                                startActivity(new Intent(GDOtherInfoActivity.this,SubscriptionActivity.class)
                                .putExtra("stadium_id",stadiumID));

                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }


                            break;
                    }
                } catch (Exception e) {


                    // If getMessage() is null, appending "" makes the toast show "null".
                    Toast.makeText(getActivity(), e.getMessage() + "", Toast.LENGTH_SHORT).show();

                    e.printStackTrace();


                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only closes the loader. The user sees no message and can tap
                // next again.
                AppLoader.appLoader(context, "").dismiss();

            }
        });

    }
}
