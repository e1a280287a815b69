/*
 * Plugs the ground's feed into GDListFragment: requests go to getStadiumFeed with the default
 * stadiumId field, and the reply's single "data" object becomes a row. Each row is parsed with
 * Gson into FeedListResponse.Data and gets a nested horizontal list of the post's media. The base
 * fragment's add button is shown here as the way to post.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Ground.ground_details.FeedListResponse;
import com.app.globalgame.Ground.ground_details.NewFeedActivity;
import com.app.globalgame.Ground.ground_details.PostImageAdapter;
import com.app.globalgame.R;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Feed tab of the owner's ground: the ground's feed post with its media, and "Add feed", which
 * opens NewFeedActivity to post a new one.
 */
public class FeedListFragment extends GDListFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view must be built first, because tvAdd is looked up in super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        tvAdd.setVisibility(View.VISIBLE);
        tvAdd.setText("Add feed");
        // When NewFeedActivity closes, the base onResume reloads from page 1, so a new post
        // appears without extra code here.
        tvAdd.setOnClickListener(v -> startActivity(new Intent(context, NewFeedActivity.class).putExtra(NewFeedActivity.IS_EDIT, false)));
        return view;
    }

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        return api.getStadiumFeed(body);
    }

    @Override
    protected JSONArray rowsOf(JSONObject reply) throws JSONException {
        // The reply's "data" is one object, not an array, so it is wrapped in a one-element array
        // to fit the base's row handling; a missing "data" throws JSONException.
        return new JSONArray().put(reply.getJSONObject("data"));
    }

    @Override
    protected int rowLayout() {
        return R.layout.ad_gd_feed_item;
    }

    @Override
    protected void bind(View row, JSONObject item) {
        // Gson maps by field name, so keys the post lacks leave the matching getters returning
        // null.
        FeedListResponse.Data feed = new Gson().fromJson(item.toString(), FeedListResponse.Data.class);
        ((TextView) row.findViewById(R.id.txtDescription)).setText(feed.getFeed());
        ((TextView) row.findViewById(R.id.txtTime)).setText(feed.getFormatedTime());
        RecyclerView recyclerViewImage = row.findViewById(R.id.recyclerViewImage);
        // Each bind creates a new layout manager and adapter, so a recycled row shows only the
        // current post's media.
        recyclerViewImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewImage.setAdapter(new PostImageAdapter(context, feed.getMedia()));
    }
}
