/*
 * Shows one FAQ entry. onCreate takes the question id from the ID extra that FaqActivity puts, and
 * getFaqDetailData posts it with the language and token. On success the returned name, parsed as
 * HTML, goes into tvQue, and the description is loaded into the WebView. Status 2 or 5 clears the
 * login and restarts at the account type screen, 404 and 500 show toasts, and other failures only
 * close the loader.
 */
package com.app.globalgame.faq;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqDetailActivity extends BaseActivity implements View.OnClickListener{

    Context context;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tvQue)
    TextView tvQue;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Id of the FAQ to show, sent as faqId; onCreate replaces it with the intent extra.
     */
    String faqID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_detail);
        context = this;
        ButterKnife.bind(this);
        tvPageTitle.setText("FAQ details");
        // Read before the request, which sends faqID at once.
        faqID = getIntent().getStringExtra("ID");
        getFaqDetailData();
        imgBackAppbar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        switch (v.getId()){
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
        }
    }


    /* get faq detail data */
    public void getFaqDetailData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", langType);
        jsonObject.addProperty("token", getToken());
        jsonObject.addProperty("faqId", faqID);
        JsonObject mainObj = new JsonObject();
        mainObj.add("data", jsonObject);
        Dialog dialog = AppLoader.appLoader(context, getString(R.string.req));
        dialog.show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getFaqDetail(mainObj);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    int statusCode = response.code();
                    switch (statusCode) {
                        case 200:
                            // The body comes as a generic Object and is serialized again so
                            // org.json can read it; status, message and data are required keys,
                            // and a missing one throws into the catch below.
                            String jsonOutput = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonOutput);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equals("1")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                String faq_que = object.getString("name");
                                String faq_ans = object.getString("description");
                                // The question text may carry HTML markup, which Html.fromHtml
                                // turns into styled text.
                                tvQue.setText(Html.fromHtml(faq_que));
                                // The answer goes through Utils.getStyledFont and is loaded as
                                // UTF-8 HTML with no base URL.
                                webView.loadDataWithBaseURL(null, Utils.getStyledFont(faq_ans), "text/html", "utf-8", null);
                            }
                            else if (status.equals("2")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            else if (status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            }
                            break;
                        // Other HTTP codes do nothing beyond closing the loader.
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
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                // A network failure only closes the loader, so the screen keeps its empty views.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }
}
