/*
 * Supplies the base list fragment with the ground-trainers request, the follower row layout for
 * each entry, and a binding that shows each trainer's name and picture.
 */
package com.app.globalgame.Ground.ground_details.fragment;

import android.view.View;
import android.widget.ImageView;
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
 * Trainers tab of the owner's ground: the trainers who train at the ground.
 */
public class GDTrainersFragment extends GDListFragment {

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        // Sends the caller's body unchanged to the ground-trainers endpoint.
        return api.getGroundTrainers(body);
    }

    @Override
    protected int rowLayout() {
        // Reuses the follower row layout, so it must contain lblUserName and userImg.
        return R.layout.ad_gd_follower;
    }

    /**
     * getString throws JSONException when "name" or "fullimage" is missing, which ends the binding
     * of that row.
     */
    @Override
    protected void bind(View row, JSONObject item) throws JSONException {
        ((TextView) row.findViewById(R.id.lblUserName)).setText(item.getString("name"));
        Glide.with(context).load(item.getString("fullimage")).apply(new RequestOptions().placeholder(R.drawable.default_image))
                .into((ImageView) row.findViewById(R.id.userImg));
    }
}
