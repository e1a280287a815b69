/*
 * Fetches the events of the stored ground with getGroundUsersideEventDates, lists them, and opens
 * EventSummeryActivity with a one-ticket order when a row is tapped. onCreateView sets an
 * EventAdapter that reads eventList directly, then starts the request. The callback refills
 * eventList and notifies the adapter. Each row's click listener captures that row's event and
 * passes it, wrapped by Parceler, along with a ticket count and an amount label.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.ground_details.EventSummeryActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.EventDetail;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Events tab of the player's ground detail: the ground's events; a tap books one ticket through
 * EventSummeryActivity.
 */
public class PLEventFragment extends Fragment {

    RecyclerView recyclerview;
    TextView tvMsg;
    /**
     * Filled only by the request callback and read by EventAdapter; entries are the nested Data
     * items, not whole EventDetail objects.
     */
    ArrayList<EventDetail.Data> eventList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_ground_list, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(new EventAdapter());
        // Called after the adapter is attached, so the callback can notify it directly.
        getGroundEvents();
        return view;
    }

    private void getGroundEvents() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        // The stadium id is read from shared preferences each time the request is built.
        data.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getGroundUsersideEventDates(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Clearing before the loop makes each reply replace the list instead of adding to
                // it.
                eventList.clear();
                JSONArray array = reply.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // Gson maps each object's JSON text onto EventDetail.Data, the nested item
                    // type.
                    eventList.add(new Gson().fromJson(array.getJSONObject(i).toString(), EventDetail.Data.class));
                }
                // A full refresh is needed because the adapter reads eventList directly and keeps
                // no copy.
                recyclerview.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                // On a status reply the rows already shown stay, and the message appears alongside
                // them.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_event_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            EventDetail.Data event = eventList.get(position);
            Glide.with(getActivity()).load(event.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.imgEvent);
            holder.tvEventName.setText(event.getTitle());
            // The date text and the time text are joined with one space into a single line.
            holder.tvEventDate.setText(event.getFormatedEventDate() + " " + event.getFormateETime());
            // The price is prefixed with a dollar sign as plain text, so a price of 20 shows "$20"
            // with no number formatting.
            holder.tvEventDesc.setText("$" + event.getPrice());
            // The ticket count is fixed to "1" and the amount label is built from the same price,
            // so a price of 20 sends "Pay $20"; both travel as strings.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(getActivity(), EventSummeryActivity.class)
                    .putExtra(EventSummeryActivity.EVENT_DETAIL, Parcels.wrap(event))
                    .putExtra(EventSummeryActivity.TOTAL_TICKET, "1")
                    .putExtra(EventSummeryActivity.TOTAL_AMOUNT, "Pay $" + event.getPrice())));
        }

        @Override
        public int getItemCount() {
            return eventList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgEvent;
            TextView tvEventName, tvEventDate, tvEventDesc;

            ViewHolder(View itemView) {
                super(itemView);
                imgEvent = itemView.findViewById(R.id.imgEvent);
                tvEventName = itemView.findViewById(R.id.tvEventName);
                tvEventDate = itemView.findViewById(R.id.tvEventDate);
                tvEventDesc = itemView.findViewById(R.id.tvEventDesc);
            }
        }
    }
}
