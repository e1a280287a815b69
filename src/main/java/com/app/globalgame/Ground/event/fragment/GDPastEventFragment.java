package com.app.globalgame.Ground.event.fragment;

import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Past tab of GDEventActivity: the owner's events whose date has gone, shown as the upcoming ones.
 */
public class GDPastEventFragment extends GDUpcomingEventFragment {

    @Override
    protected Call<Object> call(ApiInterface api, JsonObject body) {
        // Only the endpoint differs. Keyword, row layout and clicks come from the upcoming tab.
        return api.getMyPastEventList(body);
    }
}
