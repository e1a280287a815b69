/*
 * Lists the player's shop-order transactions by reusing PLFundDonateFragment, overriding only the
 * request it sends and the prefix shown before each ID.
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Transactions tab: the player's shop orders (getProductTransaction).
 */
public class PLShoppingFragment extends PLFundDonateFragment {

    @Override
    Call<Object> transactionCall(ApiInterface apiInterface, JsonObject body) {
        return apiInterface.getProductTransaction(body);
    }

    @Override
    String label() {
        return "Order ID - ";
    }
}
