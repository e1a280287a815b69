/*
 * Loads a stadium's availability flag and unavailable dates into a checkbox and a calendar, and
 * sends them back when Next is tapped. Each request has its own Retrofit Callback: the loader is
 * dismissed on any response or failure, the body is turned back into JSON with Gson and read with
 * org.json, and only status "1" counts as success. Other statuses go to onStatus, which either
 * ends the session or shows the message. A successful save opens the photo and video step and
 * leaves this screen open.
 */
package com.app.globalgame.Ground.EditGround;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit step after pricing, as GDGroundAvailabilityActivity in sign-up: loads the ground's
 * availability flag and unavailable dates, saves them and moves on to GDEDPhotoVideoActivity.
 */
public class GDEDGroundAvailabilityActivity extends BaseActivity {
    CalendarView calendarView;
    AppCompatCheckBox toggle;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_ground_availability);
        // Kept as a field so the anonymous callbacks can reach the activity, since this names the
        // callback inside them.
        context = this;
        calendarView = findViewById(R.id.calendarView);
        toggle = findViewById(R.id.toggle);
        findViewById(R.id.btnNext).setOnClickListener(v -> setAvailable());
        // Fetched at creation, so the stored state replaces the empty calendar and the unchecked
        // box.
        getStadiumDetail();
    }

    private void getStadiumDetail() {
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());
        // The stadium id is read from "MystadiumID"; it is "" when not stored.
        dataObject.addProperty("stadiumId", SharedPref.getString(context, "MystadiumID", ""));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", dataObject);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getStadiumDetail(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Dismissed before parsing, so an exception below still leaves no loader showing.
                AppLoader.appLoader(context, "").dismiss();
                try {
                    // Only 200 is read; any other code leaves the screen as it is, with the loader
                    // already gone.
                    if (response.code() == 200) {
                        // Gson turns the untyped body back into JSON text so org.json can read
                        // status and data by key.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        String status = jsonObject.getString("status");
                        if (status.equals("1")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // optString gives "" for a missing key, so only an explicit "1" checks
                            // the box.
                            toggle.setChecked(data.optString("available").equals("1"));
                            JSONArray dates = data.optJSONArray("notavailableDate");
                            List<Calendar> selected = new ArrayList<>();
                            // A missing or non-array notavailableDate gives null and the loop
                            // never runs, so no dates are selected.
                            for (int i = 0; dates != null && i < dates.length(); i++) {
                                Calendar calendar = Calendar.getInstance();
                                // Each entry must be a four-digit year, month and day joined by
                                // dashes, read in the device's default time zone. One bad entry
                                // throws ParseException and no dates are applied, since
                                // setSelectedDates comes after the loop.
                                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dates.getString(i)));
                                selected.add(calendar);
                            }
                            calendarView.setSelectedDates(selected);
                        } else {
                            onStatus(status, jsonObject.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    // JSON and date errors end here as a toast with the exception message.
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only removes the loader; no message is shown.
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    private void setAvailable() {
        JsonArray dates = new JsonArray();
        // Formatted with the same pattern as the load, so dates read by getStadiumDetail go back
        // in the form they came in.
        for (Calendar date : calendarView.getSelectedDates()) {
            dates.add(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
        }
        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", langType);
        dataObject.addProperty("token", getToken());
        // Sends the id stored under "stadiumID", or "" when none is stored.
        dataObject.addProperty("stadiumId", SharedPref.getString(this, "stadiumID", ""));
        dataObject.addProperty("available", toggle.isChecked() ? "1" : "0");
        dataObject.add("notavailableDate", dates);
        JsonObject object = new JsonObject();
        object.add("data", dataObject);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().setStadiumAvailability(object).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(context, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                            String status = jsonObject.getString("status");
                            if (status.equals("1")) {
                                // This screen is not finished, so Back from the next step returns
                                // here.
                                startActivity(new Intent(context, GDEDPhotoVideoActivity.class));
                            } else {
                                onStatus(status, jsonObject.getString("message"));
                            }
                            break;
                        // 404 and 500 get fixed toasts; any other code is ignored.
                        case 404:
                            Toast.makeText(getActivity(), "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(getActivity(), "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(context, "").dismiss();
            }
        });
    }

    /** "2" or "5" ends the session and restarts at account type selection; any other status shows the message. */
    private void onStatus(String status, String message) {
        if (status.equals("2") || status.equals("5")) {
            SharedPref.clearLogin(context);
            Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
            // CLEAR_TASK together with finishAffinity removes the screens behind, so Back cannot
            // return to the app's earlier pages.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
