package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * About us, opened from the menus: the page's text as getAboutUs returns it.
 */
public class AboutUsActivity extends BaseActivity {
    TextView tvContent;

    String pageTitle() {
        return "About us";
    }

    Call<Object> call(ApiInterface api, JsonObject body) {
        return api.setAboutUS(body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tvPageTitle)).setText(pageTitle());
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        tvContent = findViewById(R.id.tvContent);
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        call(ApiInterface.Creator.newFullTeamService(), jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(AboutUsActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                            String status = reply.getString("status");
                            String message = reply.getString("message");
                            if (status.equals("1")) {
                                tvContent.setText(Html.fromHtml(reply.getJSONObject("data").getString("description")));
                            } else if (status.equals("2") || status.equals("5")) {
                                SharedPref.clearLogin(AboutUsActivity.this);
                                Intent intent = new Intent(AboutUsActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                tvContent.setText(message);
                            }
                            break;
                        case 404:
                            Toast.makeText(AboutUsActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(AboutUsActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(AboutUsActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(AboutUsActivity.this, "").dismiss();
            }
        });
    }
}
