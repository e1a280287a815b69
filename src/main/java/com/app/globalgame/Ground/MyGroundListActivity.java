/*
 * Lists the signed-in owner's grounds, fetched once in onCreate, and in edit mode turns each row
 * into the entry point of the ground edit wizard. onCreate reads the two extras, attaches an inner
 * adapter that reads groundList directly, and then sends getMyStadiumList. Its reply appends every
 * entry of "data" to groundList and refreshes the adapter. Status "6" puts the server message in
 * tvMsg, and other statuses go to ReplyCallback's own handling.
 */
package com.app.globalgame.Ground;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.EditGround.GDEDGroundInfoActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The owner's grounds (getMyStadiumList). In edit mode a tapped ground is stored as the one the
 * edit wizard loads ("MystadiumID") and saves ("stadiumID"), and GDEDGroundInfoActivity opens.
 */
public class MyGroundListActivity extends BaseActivity {

    /**
     * Boolean extra that defaults to false; with false, rows are shown but taps do nothing.
     */
    public static final String IS_EDIT = "is_edit";
    /**
     * String extra; when present it is formatted into R.string.plan_grounds and the tvNumOfGround
     * label is made visible, otherwise the label keeps its layout visibility.
     */
    public static final String NUM_OF_GROUND = "num_of_ground";

    RecyclerView rvGround;
    TextView tvMsg;
    /**
     * Appended to by the getMyStadiumList reply and read by position in the adapter; nothing here
     * clears it, so it holds the single fetch made by this activity instance.
     */
    ArrayList<JSONObject> groundList = new ArrayList<>();
    boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ground_list);
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        String numOfGround = getIntent().getStringExtra(NUM_OF_GROUND);
        if (numOfGround != null) {
            TextView tvNumOfGround = findViewById(R.id.tvNumOfGround);
            tvNumOfGround.setText(getString(R.string.plan_grounds, numOfGround));
            tvNumOfGround.setVisibility(View.VISIBLE);
        }
        tvMsg = findViewById(R.id.tvMsg);
        rvGround = findViewById(R.id.rvGround);
        rvGround.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request goes out, so the list shows empty until the
        // reply calls notifyDataSetChanged.
        rvGround.setAdapter(new GroundAdapter(this));
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        getMyStadiumList();
    }

    private void getMyStadiumList() {
        // The request body is {"data": {"langType": "1", "token": ...}}, with the token taken from
        // BaseActivity.getToken.
        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());

        JsonObject json = new JsonObject();
        json.add("data", jsond);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getMyStadiumList(json);
        call.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject responseObject) throws Exception {
                JSONArray data = responseObject.getJSONArray("data");
                // getJSONObject throws JSONException if "data" is missing or holds an element that
                // is not an object.
                for (int i = 0; i < data.length(); i++) groundList.add(data.getJSONObject(i));
                rvGround.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                // Status "6" shows the server message in tvMsg instead of passing it on, and the
                // list stays empty.
                if (status.equals("6")) {
                    tvMsg.setText(message);
                    tvMsg.setVisibility(View.VISIBLE);
                } else {
                    super.onStatus(status, message);
                }
            }
        });
    }

    class GroundAdapter extends RecyclerView.Adapter<GroundAdapter.ViewHolder> {
        Context context;

        GroundAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_my_ground_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            JSONObject ground = groundList.get(position);
            // optString returns "" for a missing key, so a ground without a name or city shows
            // blank text instead of failing.
            holder.tvName.setText(ground.optString("name"));
            holder.tvCity.setText(ground.optString("city"));
            Glide.with(context).load(ground.optString("fullimage")).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(holder.ivGround);
            // The lambda captures this row's ground at bind time, so a tap stores the id of the
            // ground the row shows.
            holder.itemView.setOnClickListener(view -> {
                if (isEdit) {
                    // Both keys are written before startActivity so GDEDGroundInfoActivity finds
                    // them when it starts.
                    SharedPref.setString(context, "MystadiumID", ground.optString("id"));
                    SharedPref.setString(context, "stadiumID", ground.optString("id"));
                    startActivity(new Intent(context, GDEDGroundInfoActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return groundList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivGround;
            TextView tvName, tvCity;

            ViewHolder(View view) {
                super(view);
                ivGround = view.findViewById(R.id.ivGround);
                tvName = view.findViewById(R.id.tvName);
                tvCity = view.findViewById(R.id.tvCity);
            }
        }
    }
}
