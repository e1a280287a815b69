package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Connect tab: the connection requests the player sent and that wait for an answer
 * (getSendingConnectionRequestList).
 */
public class PLRequestSentFragment extends PLRequestReceivedFragment {

    /**
     * Same list, paging and rows as received requests. Only the endpoint differs, and canAnswer
     * hides accept and reject.
     */
    @Override
    Call<Object> listCall(ApiInterface apiInterface, JsonObject body) {
        return apiInterface.getSendingConnectionRequestList(body);
    }

    @Override
    boolean canAnswer() {
        return false;
    }
}
