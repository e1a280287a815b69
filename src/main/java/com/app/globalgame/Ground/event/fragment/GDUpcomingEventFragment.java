/*
 * Shows the owner's upcoming events through GDListFragment's paged loading, supplying
 * getMyUpCommingEventList, a "keyword" field and its own row layout. getStadiumEvent stores a new
 * search text and requests again. The base onResume restarts from page 1 with the last stored
 * text. Each bound row gets two click targets built from that row's JSON, and GDPastEventFragment
 * reuses all of this and swaps only the endpoint.
 */
package com.app.globalgame.Ground.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.globalgame.Ground.event.GDEditEventActivity;
import com.app.globalgame.Ground.event.GDEventDetailActivity;
import com.app.globalgame.Ground.ground_details.fragment.GDListFragment;
import com.app.globalgame.R;
import com.app.globalgame.service.ApiInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Upcoming tab of GDEventActivity: the owner's events still to come, page by page, filtered by
 * the search text GDEventActivity passes; a row opens the event's detail, its pencil the edit
 * screen.
 */
public class GDUpcomingEventFragment extends GDListFragment {
    /**
     * Empty until getStadiumEvent is called, so the first load sends keyword "".
     */
    String search = "";

    /**
     * Stores the text that fill sends, then requests using the page and isClearList values
     * GDListFragment currently holds; it does not reset them.
     */
    public void getStadiumEvent(String search) {
        this.search = search;
        load();
    }

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        return api.getMyUpCommingEventList(body);
    }

    @Override
    protected void fill(JsonObject data) {
        // Replaces the base fill without calling it, so no stadiumId is sent for this list.
        data.addProperty("keyword", search);
    }

    @Override
    protected int rowLayout() {
        return R.layout.ad_gd_my_event_item;
    }

    @Override
    protected void bind(View row, JSONObject item) throws JSONException {
        ((TextView) row.findViewById(R.id.tvEventName)).setText(item.getString("title"));
        ((TextView) row.findViewById(R.id.tvEventPrice)).setText("$ " + item.getString("price"));
        ((TextView) row.findViewById(R.id.tvEventDate)).setText(item.getString("formatedEventDate"));
        ((TextView) row.findViewById(R.id.tvEventDesc)).setText(item.getString("description"));
        Glide.with(context).load(item.getString("fullimage")).apply(new RequestOptions().placeholder(R.drawable.default_image))
                .into((ImageView) row.findViewById(R.id.imgEvent));
        // The intent is built at bind time from the row's JSON; if any key is missing, getString
        // throws JSONException, which the base adapter logs, and the row stays partly bound.
        Intent intent = new Intent(context, GDEventDetailActivity.class);
        intent.putExtra("id", item.getString("id"));
        intent.putExtra("img", item.getString("fullimage"));
        intent.putExtra("eventname", item.getString("title"));
        intent.putExtra("stadumname", item.getString("stadiumName"));
        intent.putExtra("sportname", item.getString("sportsName"));
        intent.putExtra("desc", item.getString("description"));
        row.setOnClickListener(v -> startActivity(intent));
        // Only the id goes to the edit screen, which fetches the rest of the event itself.
        String id = item.getString("id");
        row.findViewById(R.id.ivEdit).setOnClickListener(v -> startActivity(new Intent(context, GDEditEventActivity.class).putExtra("id", id)));
    }
}
