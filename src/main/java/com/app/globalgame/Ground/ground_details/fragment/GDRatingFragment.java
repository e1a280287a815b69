/*
 * Supplies the three hooks the base list fragment overrides for the ratings list: the request that
 * fetches the rows, the layout each row inflates, and how one JSON item is written into a row.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.globalgame.R;
import com.app.globalgame.service.ApiInterface;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Rating tab of the owner's ground: the ratings and reviews users gave the ground.
 */
public class GDRatingFragment extends GDListFragment {

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        // The request is built from the body passed in, so the fields sent are whatever the caller
        // put into it.
        return api.getStadiumRating(body);
    }

    @Override
    protected int rowLayout() {
        return R.layout.ad_gd_rating_item;
    }

    /**
     * Each getString throws JSONException when its key is absent, so one missing field stops this
     * row's binding at that point. The rating comes as a string such as "4" and is parsed to a
     * float for the bar; a non-numeric value makes parseFloat throw NumberFormatException.
     */
    @Override
    protected void bind(View row, JSONObject item) throws JSONException {
        ((TextView) row.findViewById(R.id.lblUserName)).setText(item.getString("firstName") + " " + item.getString("lastName"));
        ((RatingBar) row.findViewById(R.id.rating)).setRating(Float.parseFloat(item.getString("rating")));
        ((TextView) row.findViewById(R.id.txtReview)).setText(item.getString("review"));
        // The placeholder shows until the reviewer's profile image loads, and stays if the load
        // fails.
        Glide.with(context).load(item.getString("profileimage")).apply(new RequestOptions().placeholder(R.drawable.default_image))
                .into((ImageView) row.findViewById(R.id.userImg));
    }
}
