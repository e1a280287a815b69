/*
 * Lists the player's community-join transactions by reusing PLFundDonateFragment, overriding only
 * the request it sends and the prefix shown before each ID.
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Transactions tab: the player's community joins (getCommunityTransaction).
 */
public class PLMoneyCommunityFragment extends PLFundDonateFragment {

    @Override
    Call<Object> transactionCall(ApiInterface apiInterface, JsonObject body) {
        return apiInterface.getCommunityTransaction(body);
    }

    @Override
    String label() {
        return "Community ID - ";
    }
}
