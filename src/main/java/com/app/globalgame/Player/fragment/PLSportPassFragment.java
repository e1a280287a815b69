/*
 * Lists the player's sport-pass (ground subscription) transactions by reusing
 * PLFundDonateFragment, overriding only the request it sends and the prefix shown before each ID.
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Transactions tab: the player's sport passes, his ground subscriptions (getStadiumSubscriptionTransaction).
 */
public class PLSportPassFragment extends PLFundDonateFragment {

    @Override
    Call<Object> transactionCall(ApiInterface apiInterface, JsonObject body) {
        return apiInterface.getStadiumSubscriptionTransaction(body);
    }

    @Override
    String label() {
        return "Sport pass ID - ";
    }
}
