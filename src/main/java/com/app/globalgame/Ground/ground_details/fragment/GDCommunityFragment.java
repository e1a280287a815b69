/*
 * Lists the communities of the ground stored under "MystadiumID" through GDListFragment, using
 * getStadiumCommunity and the default stadiumId field. Rows come from the reply's top-level
 * "community" array, and each is parsed with Gson into Community. The row layout's subscribe,
 * image strip and media-count views are hidden. A tap on the rl_bs area opens
 * GDCommunityDetailActivity with the community's fields as extras.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.globalgame.Ground.menu.fragment.community.GDCommunityDetailActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.Community;
import com.app.globalgame.service.ApiInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Community tab of the owner's ground: the communities of the ground, read as
 * PLCommunityDetailFragment reads them; a row opens the community's detail.
 */
public class GDCommunityFragment extends GDListFragment {

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        return api.getStadiumCommunity(body);
    }

    @Override
    protected JSONArray rowsOf(JSONObject reply) throws JSONException {
        // Throws JSONException when "data" is absent or not an object, which stops onSuccess
        // before any row is added.
        reply.getJSONObject("data");
        // The rows sit beside "data" at the top level of the reply, not inside it.
        return reply.getJSONArray("community");
    }

    @Override
    protected int rowLayout() {
        return R.layout.ad_gd_community_item;
    }

    @Override
    protected void bind(View row, JSONObject item) {
        // Gson maps the row's JSON into Community by field name; its getters supply both the texts
        // and the extras below.
        Community community = new Gson().fromJson(item.toString(), Community.class);
        ((TextView) row.findViewById(R.id.tvCommunityName)).setText(community.getTitle());
        ((TextView) row.findViewById(R.id.tvCommunityStadiumName)).setText("Community for - " + community.getStadiumName());
        ((TextView) row.findViewById(R.id.tvCommunityMembers)).setText("Members - " + community.getTotalmember());
        // These three views are hidden on every bind, so a recycled row keeps them hidden.
        row.findViewById(R.id.tvSubscribe).setVisibility(View.GONE);
        row.findViewById(R.id.llImg).setVisibility(View.GONE);
        row.findViewById(R.id.tvMediaMemberLength).setVisibility(View.GONE);
        Glide.with(context).load(community.getFullimage()).apply(new RequestOptions().placeholder(R.drawable.default_image))
                .into((ImageView) row.findViewById(R.id.imgCommunity));
        // The listener is set on rl_bs, not on the row root, so only taps on that area open the
        // detail; the extras come from the community captured at bind time.
        row.findViewById(R.id.rl_bs).setOnClickListener(v -> {
            Intent intent = new Intent(context, GDCommunityDetailActivity.class);
            intent.putExtra("id", community.getId());
            intent.putExtra("img", community.getFullimage());
            intent.putExtra("tital", community.getTitle());
            intent.putExtra("stadumname", community.getStadiumName());
            intent.putExtra("price", community.getPrice());
            intent.putExtra("sportname", community.getSportsName());
            intent.putExtra("desc", community.getDescription());
            intent.putExtra("createdDate", community.getCreatedDate());
            startActivity(intent);
        });
    }
}
