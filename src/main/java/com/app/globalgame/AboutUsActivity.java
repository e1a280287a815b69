/*
 * Shows the about-us text from the server in the shared text-page layout. onCreate takes the title
 * from pageTitle and the request from call, posts {"data": {"langType", "token"}}, and renders the
 * reply's data.description as HTML. Any other status puts the server's message in the same text
 * area.
 */
package com.app.globalgame;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * About us, opened from the menus: the page's text as getAboutUs returns it.
 */
public class AboutUsActivity extends BaseActivity {
    TextView tvContent;

    String pageTitle() {
        return "About us";
    }

    /**
     * Only builds the Call; onCreate enqueues it and handles the reply.
     */
    Call<Object> call(ApiInterface api, JsonObject body) {
        return api.getAboutUs(body);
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
        // getToken yields "" for a guest, so the page is also requested without a session.
        data.addProperty("token", getToken());
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        call(ApiInterface.Creator.newFullTeamService(), jsonObject).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Html.fromHtml turns the description's markup into styled text; a missing data or
                // description throws out of onSuccess.
                tvContent.setText(Html.fromHtml(reply.getJSONObject("data").getString("description")));
            }

            @Override
            public void onStatus(String status, String message) {
                tvContent.setText(message);
            }
        });
    }
}
