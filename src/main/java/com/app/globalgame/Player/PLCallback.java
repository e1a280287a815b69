package com.app.globalgame.Player;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A reply as the player screens read it: the loader is dismissed, status "1" goes to onSuccess,
 * "2"/"5" end the session, any other status goes to onFailed (a toast of the message unless
 * overridden); 404 and 500 show their toasts.
 */
public abstract class PLCallback implements Callback<Object> {
    private final Activity activity;

    public PLCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(JSONObject reply) throws Exception;

    public void onFailed(String status, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        AppLoader.appLoader(activity, "").dismiss();
        try {
            switch (response.code()) {
                case 200:
                    JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                    String status = reply.getString("status");
                    if (status.equals("1")) {
                        onSuccess(reply);
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(activity);
                        Intent intent = new Intent(activity, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                        activity.finishAffinity();
                    } else {
                        onFailed(status, reply.getString("message"));
                    }
                    break;
                case 404:
                    Toast.makeText(activity, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(activity, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        AppLoader.appLoader(activity, "").dismiss();
    }
}
