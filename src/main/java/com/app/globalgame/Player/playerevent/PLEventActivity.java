package com.app.globalgame.Player.playerevent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.EventList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The drawer's Event page: the player's booked upcoming events (getMyUpCommingEventList).
 */
public class PLEventActivity extends BaseActivity {
    TextView tvMsg;
    RecyclerView recyclerview;
    List<EventList> eventList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_event);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Events");
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        tvMsg = findViewById(R.id.tvMsg);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(new EventAdapter());
        getMyUpCommingEventList();
    }

    void getMyUpCommingEventList() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        data.addProperty("page", 1);
        data.addProperty("limit", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getMyUpCommingEventList(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(PLEventActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            JSONObject res = new JSONObject(new Gson().toJson(response.body()));
                            String status = res.getString("status");
                            String message = res.getString("message");
                            if (status.equals("1")) {
                                eventList.clear();
                                eventList.addAll(new Gson().fromJson(res.getJSONArray("data").toString(), new TypeToken<List<EventList>>() {
                                }.getType()));
                                recyclerview.getAdapter().notifyDataSetChanged();
                                tvMsg.setVisibility(View.GONE);
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLEventActivity.this);
                                Intent intent = new Intent(PLEventActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                            }
                            break;
                        case 404:
                            Toast.makeText(PLEventActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLEventActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(PLEventActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(PLEventActivity.this, "").dismiss();
            }
        });
    }

    class EventAdapter extends RecyclerView.Adapter<EventAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_event_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            EventList event = eventList.get(position);
            holder.tvEventName.setText(event.title);
            holder.tvEventDate.setText(event.formatedEventDate);
            holder.tvEventDesc.setText(event.stadiumName);
            Glide.with(PLEventActivity.this).load(event.fullimage).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.imgEvent);
        }

        @Override
        public int getItemCount() {
            return eventList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvEventName, tvEventDate, tvEventDesc;
            ImageView imgEvent;

            MyViewHolder(View itemView) {
                super(itemView);
                tvEventName = itemView.findViewById(R.id.tvEventName);
                tvEventDate = itemView.findViewById(R.id.tvEventDate);
                tvEventDesc = itemView.findViewById(R.id.tvEventDesc);
                imgEvent = itemView.findViewById(R.id.imgEvent);
            }
        }
    }
}
