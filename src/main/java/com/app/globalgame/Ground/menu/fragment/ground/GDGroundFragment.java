/*
 * Supplies the hooks of GDListFragment for the owner's ground list. call chooses the
 * getMyStadiumList endpoint for the request body, and rowLayout gives the row layout. bind fills
 * one row from one JSON item and makes the row open that ground. fill adds no request fields of
 * its own.
 */
package com.app.globalgame.Ground.menu.fragment.ground;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.globalgame.Ground.ground_details.GDGroundDetailActivity;
import com.app.globalgame.Ground.ground_details.fragment.GDListFragment;
import com.app.globalgame.R;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * "My Facilities", the owner's home tab: his grounds; picking one stores its id under
 * "MystadiumID", which the ground detail screen and its tabs read, and opens the ground detail.
 */
public class GDGroundFragment extends GDListFragment {

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        return api.getMyStadiumList(body);
    }

    /**
     * Empty, so the request holds no fields beyond those other code adds.
     */
    @Override
    protected void fill(JsonObject data) {
    }

    @Override
    protected int rowLayout() {
        return R.layout.ad_gd_ground_item;
    }

    /**
     * A missing "name", "city", "fullimage" or "id" key throws JSONException, which is passed on
     * to the caller.
     */
    @Override
    protected void bind(View row, JSONObject item) throws JSONException {
        ((TextView) row.findViewById(R.id.tvName)).setText(item.getString("name"));
        ((TextView) row.findViewById(R.id.tvCity)).setText(item.getString("city"));
        Glide.with(context).load(item.getString("fullimage")).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder))
                .into((ImageView) row.findViewById(R.id.ivGround));
        // The id is read once per row and captured, so each row's click stores its own ground.
        String id = item.getString("id");
        row.setOnClickListener(v -> {
            // The detail intent carries no extras, so the id reaches that screen only through this
            // stored value; it must be written before startActivity.
            SharedPref.setString(context, "MystadiumID", id);
            startActivity(new Intent(context, GDGroundDetailActivity.class));
        });
    }
}
