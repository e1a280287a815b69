/*
 * Shows one event's name, sport, stadium, description and image. If the starting intent's "id"
 * extra is non-empty, the views are filled directly from the intent extras. If it is empty,
 * getCommunityDetail sends a request and fills the same views from the response. Response status
 * "2" or "5" clears the stored login and restarts the app at account type selection, and other
 * non-success statuses are shown as a toast.
 */
package com.app.globalgame.Ground.event;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDEventDetailActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.tv_eventname)
    TextView tv_eventname;
    @BindView(R.id.tv_sportname)
    TextView tv_sportname;
    @BindView(R.id.tv_stadiumname)
    TextView tv_stadiumname;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.img_ground)
    ImageView img_ground;
    /**
     * Taken from the "id" extra. Its emptiness chooses between server and intent data in onCreate,
     * and it is sent as communityId.
     */
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdevent_detail);
        ButterKnife.bind(this);
        context = this;
        tvPageTitle.setText("Event details");
        // The extras bundle and the "id" extra must be present, because getExtras() and
        // id.isEmpty() are called on them without null checks.
        Intent extra = getIntent();
        extra.getExtras().getInt("pos");

        imgBackAppbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        String img = extra.getExtras().getString("img");
        String eventname = extra.getExtras().getString("eventname");
        // The key is read exactly as "stadumname", so the sending screen must use that same
        // spelling or this value is null.
        String stadiumname = extra.getExtras().getString("stadumname");
        String sportname = extra.getExtras().getString("sportname");
        id = extra.getExtras().getString("id");

        if(id.isEmpty()){
            getCommunityDetail();
        }else {
            String desc = extra.getExtras().getString("desc");
            tv_eventname.setText(eventname);
            tv_sportname.setText(sportname);
            tv_stadiumname.setText(stadiumname);
            tv_desc.setText(desc);
            Glide.with(context).
                    load(img).
                    apply(new RequestOptions().placeholder(R.drawable.default_image)).
                    into(img_ground);
        }


    }






    void getCommunityDetail() {
        // The body has the shape {"data": {"langType": "1", "token": ..., "communityId": id}}, and
        // the token falls back to "" if none is stored.
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", "1");
        dataObject.addProperty("token", SharedPref.getString(this, "token", ""));
        dataObject.addProperty("communityId", id);

        JsonObject object = new JsonObject();

        object.add("data", dataObject);
        // The loader shown here is dismissed once the request completes or fails.
        Dialog loader = AppLoader.appLoader(context, this.getString(R.string.req));
        loader.show();

        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the views can be updated directly.
        ApiInterface.Creator.newFullTeamService().getCommunityDetail(object).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                loader.dismiss();
                try {
                    int code = response.code();
                    // Only 200, 404 and 500 are handled; any other code just closes the loader
                    // with no message.
                    switch (code) {
                        case 200:
                            // The body arrives as a generic Object, so it is turned back into JSON
                            // text with Gson and re-parsed as a JSONObject to read its keys.
                            String json = new Gson().toJson(response.body());
                            JSONObject object = new JSONObject(json);
                            String status = object.getString("status");
                            String message = object.getString("message");
                            if (status.equals("1")) {

                                // "data" is read as a string and parsed again, and any missing key
                                // throws a JSONException that is caught below and shown as a
                                // toast.
                                String data = object.getString("data");
                                JSONObject datobj = new JSONObject(data);

                                String dsescription = datobj.getString("description");
                                tv_eventname.setText(datobj.getString("event"));
                                tv_sportname.setText(datobj.getString("sportsName"));
                                tv_stadiumname.setText(datobj.getString("stadiumName"));
                                tv_desc.setText(dsescription);


                               Glide.with(context).
                                        load(datobj.getString("fullimage")).
                                        apply(new RequestOptions().placeholder(R.drawable.default_image)).
                                        into(img_ground);


                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(context);
                                Intent intent1 = new Intent(context, AccountTypeSelectionActivity.class);
                                // NEW_TASK with CLEAR_TASK starts selection in a fresh task, and
                                // finishAffinity closes the remaining activities in this task.
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent1);
                                finishAffinity();
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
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
                    // The "" prefix turns a null exception message into the text "null" instead of
                    // passing null to makeText.
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Dialog loader = AppLoader.appLoader(context, "");
                loader.dismiss();

            }
        });


    }
}
