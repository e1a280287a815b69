/*
 * Lists the player's upcoming events with a single request for page 1 and an empty limit. Each row
 * shows the title, formatted date, stadium name and image. onCreate sets up the title bar, the
 * RecyclerView and its adapter before calling getMyUpCommingEventList. That call's success
 * callback replaces eventList wholesale and refreshes the adapter, which reads the same list; a
 * non-success status shows the server message in tvMsg instead.
 */
package com.app.globalgame.Player.playerevent;

import com.app.globalgame.service.ReplyCallback;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.EventList;
import com.app.globalgame.service.ApiInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The drawer's Event page: the player's booked upcoming events (getMyUpCommingEventList).
 */
public class PLEventActivity extends BaseActivity {
    TextView tvMsg;
    RecyclerView recyclerview;
    /**
     * Shared between the reply callback, which replaces its contents, and the adapter, which reads
     * it by position.
     */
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
        // The adapter is attached before the request goes out, so the callback always has an
        // adapter to notify.
        recyclerview.setAdapter(new EventAdapter());
        getMyUpCommingEventList();
    }

    void getMyUpCommingEventList() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        // Only the first page is requested; the limit is sent as an empty string.
        data.addProperty("page", 1);
        data.addProperty("limit", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getMyUpCommingEventList(jsonObject).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Clearing first makes a repeated call replace the list rather than duplicate it.
                eventList.clear();
                // The data array is re-serialized to a string so Gson can map each element onto
                // EventList fields. The anonymous TypeToken carries the generic List<EventList>
                // type, which a plain class literal cannot express.
                eventList.addAll(new Gson().fromJson(reply.getJSONArray("data").toString(), new TypeToken<List<EventList>>() {
                }.getType()));
                recyclerview.getAdapter().notifyDataSetChanged();
                // On success the message view is hidden regardless of how many events arrived.
                tvMsg.setVisibility(View.GONE);
            }

            @Override
            public void onStatus(String status, String message) {
                // Other statuses show the server message, and the list keeps whatever it already
                // held.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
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
            // The description slot of the shared event row shows the stadium name.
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
