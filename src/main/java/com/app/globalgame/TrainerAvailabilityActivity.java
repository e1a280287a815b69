/*
 * Shows the days on which the trainer in Labels.trainerID is at a ground, and below them that
 * trainer's events for one chosen day. The date list is loaded once, in onCreate. Tapping a row
 * sends that row's date and stadiumId together with the same token and trainer id, clears the
 * event list, and fills it from the reply. lblDataNotFound is shared by both requests: a failure
 * of either shows its message, and a successful event load hides it.
 */
package com.app.globalgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.adapter.DateEventAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.TrainerAvailability;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.Labels;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The availability of the trainer in Labels.trainerID: his dates at grounds; a tap on a date
 * lists his events of that day at that ground.
 */
public class TrainerAvailabilityActivity extends BaseActivity {

    RecyclerView rvDates, recyclerViewEvent;
    TextView lblDataNotFound;
    /**
     * Raw JSON rows from the dates request; DateAdapter reads them and passes the tapped row back
     * for the event request.
     */
    ArrayList<JSONObject> dateList = new ArrayList<>();
    /**
     * Owned by this activity and handed to DateEventAdapter, so the event list is refreshed by
     * changing this list and notifying the adapter.
     */
    List<TrainerAvailability.Data> eventList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_tr_availability);
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        rvDates = findViewById(R.id.rvDates);
        recyclerViewEvent = findViewById(R.id.recyclerViewEvent);
        lblDataNotFound = findViewById(R.id.lblDataNotFound);
        rvDates.setLayoutManager(new LinearLayoutManager(this));
        rvDates.setAdapter(new DateAdapter());
        recyclerViewEvent.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewEvent.setAdapter(new DateEventAdapter(this, eventList));
        getTrainerGroundDates();
    }

    /**
     * Holds the fields both requests need. Each call builds a new object, so the date and
     * stadiumId added for one tap do not carry over into later requests.
     */
    private JsonObject request() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", getToken());
        data.addProperty("trainerId", Labels.trainerID);
        return data;
    }

    private void getTrainerGroundDates() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", request());
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getTrainerGroundDates(jsonObject).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // Rows are appended without clearing first; this runs only once, from onCreate, so
                // the list is not doubled.
                JSONArray array = reply.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    dateList.add(array.getJSONObject(i));
                }
                // The adapter set in onCreate is notified instead of being replaced, so it keeps
                // reading dateList.
                rvDates.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                lblDataNotFound.setVisibility(View.VISIBLE);
                lblDataNotFound.setText(message);
            }
        });
    }

    private void getTrainerGroundEventDates(JSONObject date) {
        JsonObject data = request();
        // optString gives "" for a missing key, so a row without date or stadiumId still sends the
        // request, with empty values.
        data.addProperty("date", date.optString("date"));
        data.addProperty("stadiumId", date.optString("stadiumId"));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        // The previous day's events are cleared before the request, so on failure the list stays
        // empty and only the message shows.
        eventList.clear();
        recyclerViewEvent.getAdapter().notifyDataSetChanged();
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getTrainerGroundEventDates(jsonObject).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) {
                lblDataNotFound.setVisibility(View.GONE);
                // The reply is parsed as TrainerAvailability, and its data is appended to the list
                // that was cleared above.
                eventList.addAll(new Gson().fromJson(reply.toString(), TrainerAvailability.class).getData());
                recyclerViewEvent.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                lblDataNotFound.setVisibility(View.VISIBLE);
                lblDataNotFound.setText(message);
            }
        });
    }

    class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_plan_title_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row is a single TextView showing formatedDate, stadiumName and "start - end",
            // separated by two spaces; missing keys show as empty text.
            JSONObject date = dateList.get(position);
            ((TextView) holder.itemView).setText(date.optString("formatedDate") + "  " + date.optString("stadiumName")
                    + "  " + date.optString("start_time_format") + " - " + date.optString("end_time_format"));
            // The listener captures this row's object, so a tap always requests that row's date
            // and ground.
            holder.itemView.setOnClickListener(v -> getTrainerGroundEventDates(date));
        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
