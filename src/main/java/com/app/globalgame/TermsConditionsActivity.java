package com.app.globalgame;

import com.app.globalgame.service.ApiInterface;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * Terms and conditions, opened from the menus and the event summary: the text getTermsCondition
 * returns, shown as AboutUsActivity shows its page.
 */
public class TermsConditionsActivity extends AboutUsActivity {

    /**
     * Only the title and the endpoint differ from AboutUsActivity, which does the loading and
     * display.
     */
    @Override
    String pageTitle() {
        return "Terms & conditions";
    }

    @Override
    Call<Object> call(ApiInterface api, JsonObject body) {
        return api.getTermsCondition(body);
    }
}
