/*
 * Loads a stadium's instruction text into an editable field and saves the edited text back.
 * onCreate binds the view and calls getStadiumDetail, which reads the stadium id stored under
 * "MystadiumID", fetches the details and fills etDesc from data.instruction. btnNext copies the
 * field into desc, and setAvailable posts it with the id stored under "stadiumID". On success it
 * opens GDMenuActivity as the only screen of a new task. Both calls treat status 2 or 5 as a lost
 * session.
 */
package com.app.globalgame.Ground.EditGround;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

/*Other instruction*/

public class GDEDOtherInfoActivity extends BaseActivity {

    Context context;

    @BindView(R.id.etDesc)
    EditText etDesc;

    /**
     * Written only by btnNext, just before setAvailable reads it.
     */
    String desc = "";

    /**
     * Holds the full parsed detail reply after a 200 response.
     */
    JSONObject joMain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_other_info);

        ButterKnife.bind(this);
        context = this;

        getStadiumDetail();
    }


    @OnClick(R.id.btnNext)
    public void btnNext(View v) {

        // String.valueOf turns the field's text into a String; an empty field sends "".
        desc = String.valueOf(etDesc.getText());
        setAvailable();

    }

    /**
     * Builds {"data": {langType, token, stadiumId, instruction}} and posts it. The loader is
     * dismissed in both onResponse and onFailure. A put failure only prints a stack trace, and the
     * object built so far is still sent.
     */
    private void setAvailable() {

        String filePath = SharedPref.getString(this, "stadiumID", "");

        JSONObject obj11 = new JSONObject();
        try {
            obj11.put("langType", langType);
            obj11.put("token", getToken());
            obj11.put("stadiumId", filePath);
            obj11.put("instruction", desc);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The org.json object is reparsed into a Gson JsonObject, the type the request body is
        // built from.
        JsonParser jsonParser = new JsonParser();
        JsonObject mainObj = (JsonObject) jsonParser.parse(obj11.toString());

        JsonObject obj = new JsonObject();
        obj.add("data", mainObj);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface api = ApiInterface.Creator.newFullTeamService();
        Call<Object> responseBodyCall = api.setStadiumOtherDetail(obj);
        responseBodyCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {

                    switch (response.code()) {

                        case 200://ok
                            String res = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(res);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // The server message is shown on every 200 reply, so a success shows
                            // it followed by the fixed success toast.
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                            if (status.equals("1")) {
                                Toast.makeText(getActivity(), "Ground updated successfully", Toast.LENGTH_SHORT).show();
                                // The clear-task flags make the menu the root of a new task, so
                                // back cannot return to the edit screens.
                                Intent intent = new Intent(GDEDOtherInfoActivity.this, GDMenuActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                                SharedPref.clearLogin(getActivity());
                                Intent intent = new Intent(getActivity(), AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();

                            } else {

                                // The message toast above has already shown, so this shows it a
                                // second time.
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

                            }
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }


    /**
     * Sends the same request shape as the pricing screen's detail load. The loader is shown before
     * enqueueing and dismissed in both callbacks.
     */
    private void getStadiumDetail() {
        String filePath = SharedPref.getString(this, "MystadiumID", "");
        JsonObject mainObj = new JsonObject();

        mainObj.addProperty("langType", langType);
        mainObj.addProperty("token", getToken());
        mainObj.addProperty("stadiumId", filePath);

        JsonObject obj = new JsonObject();
        obj.add("data", mainObj);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface api = ApiInterface.Creator.newFullTeamService();
        Call<Object> responseBodyCall = api.getStadiumDetail(obj);
        responseBodyCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();

                try {

                    switch (response.code()) {

                        case 200://ok
                            String res = new Gson().toJson(response.body());
                            joMain = new JSONObject(res);
                            JSONObject jsonObject = new JSONObject(res);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            Log.e("getStadiumDetail #", res);

                            if (status.equals("1")) {
                                // getJSONObject and getString throw when "data" or "instruction"
                                // is absent. The outer catch shows the exception message, and the
                                // field keeps its earlier text.
                                JSONObject jdata = jsonObject.getJSONObject("data");

                                etDesc.setText(jdata.getString("instruction"));

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {

                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();

                            } else {
                                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                // A network failure only hides the loader; the field stays as it was.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

}
