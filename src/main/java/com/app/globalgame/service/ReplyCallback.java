package com.app.globalgame.service;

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
 * The reply handling every screen repeats: the loader is dismissed, status "1" goes to
 * onSuccess, "2"/"5" clear the login and restart at account type selection, any other status
 * goes to onStatus (a toast of the message by default); 404 and 500 show their toasts.
 */
public abstract class ReplyCallback implements Callback<Object> {

    /**
     * Used for toasts, for starting the next screen, and for finishing the task when a session
     * ends.
     */
    private final Activity activity;

    public ReplyCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onSuccess(JSONObject reply) throws Exception;

    public void onStatus(String status, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Called first when the request ends, with any reply or none, e.g. to allow the next page. */
    public void onDone() {
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // Runs before the reply is read, so it still runs when parsing throws or the HTTP code has
        // no case below.
        onDone();
        AppLoader.appLoader(activity, "").dismiss();
        try {
            switch (response.code()) {
                case 200:
                    // The body is untyped, so Gson writes it back to JSON for org.json to read. A
                    // numeric status 1 comes back as 1.0, so only a string "1" matches below.
                    JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                    String status = reply.getString("status");
                    // A 200 reply without "status" or "message" throws here and ends in the catch
                    // toast.
                    String message = reply.getString("message");
                    if (status.equals("1")) {
                        onSuccess(reply);
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        SharedPref.clearLogin(activity);
                        Intent i = new Intent(activity, AccountTypeSelectionActivity.class);
                        // Clearing the task means Back cannot return to screens of the ended
                        // session. finishAffinity also ends the activities below this one.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
                        activity.finishAffinity();
                    } else {
                        onStatus(status, message);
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
            // Concatenating turns a null message into the text "null" instead of passing null.
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        // A network failure shows nothing; it only releases the loader and onDone.
        onDone();
        AppLoader.appLoader(activity, "").dismiss();
    }
}
