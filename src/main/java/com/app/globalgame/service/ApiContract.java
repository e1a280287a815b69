/*
 * Declares the contract between screens and the network layer: a presenter that takes request
 * bodies and starts requests, and view-side callbacks that receive the raw Retrofit Response with
 * an untyped body. MainView handles progress and the default result. The narrower callback
 * interfaces receive the responses of particular requests instead of MainView.setData.
 */
package com.app.globalgame.service;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public interface ApiContract {

    /**
     * Every presenter request calls showProgress and hideProgress here. setData receives the
     * Response of each request that has no dedicated callback.
     */
    interface MainView {
        void showProgress();

        void hideProgress();

        void setData(Response<Object> response);
    }

    /**
     * Receives the country, state and city list responses instead of setData, one method per list.
     */
    interface CompleteProfileCallBack {
        void onGetCountry(Response<Object> response);

        void onGetState(Response<Object> response);

        void onGetCity(Response<Object> response);
    }

    interface ExtraCallBack {
        void onSaveUserProfile(Response<Object> response);
    }

    /**
     * Receives the responses of the stadium category, sports and shape requests instead of
     * setData.
     */
    interface GroundInfoCallBack {
        void ongetStadiumCategory(Response<Object> response);

        void ongetSports(Response<Object> response);

        void ongetStadiumShape(Response<Object> response);

        void onSetStadiumPrices(Response<Object> response);
    }

    /**
     * Keeps the media upload result apart from the profile save, so a screen that issues both can
     * tell the two responses apart.
     */
    interface UploadPlayer {
        void onMediaUpload(Response<Object> response);

        void onSaveProfile(Response<Object> response);
    }


    /**
     * Each method takes a body built by the caller and returns nothing; its result arrives later
     * through the view interfaces above.
     */
    interface Presenter {
        void onLogin(JsonObject body);

        void onSocialLogin(JsonObject body);

        void onSignUp(JsonObject body);

        void onVerify(JsonObject body);

        void onForgotPassword(JsonObject body);

        void onForgotVerify(JsonObject body);

        void onResetPassword(JsonObject body);

        void onResendVerification(JsonObject body);

        void getAvatar(JsonObject body);

        void getSports(JsonObject body);

        void getInterestes(JsonObject body);

        void getCountries(JsonObject body);

        void getState(JsonObject body);

        void getCities(JsonObject body);

        void getStadiumCategory(JsonObject body);

        void getStadiumShape(JsonObject body);

        void getStadiumSports(JsonObject body);

        void saveStadium(JsonObject body);

        void savePersonalInfo(JsonObject body);

        void appNotiInfo(JsonObject body);

        void saveUserSports(JsonObject body);

        void saveUserSportsOnly(JsonObject body);

        void saveStadiumAdd(JsonObject body);

        /**
         * The only request not sent as a JSON body: it carries a text part and one file part as
         * multipart data.
         */
        void mediaUpload(RequestBody description, MultipartBody.Part body);

        void savePersonalInfoFromPic(JsonObject body);

        void setStadiumPrices1(JsonObject body);

        void setStadiumGallery(JsonObject body);

    }
}
