/*
 * Loads the sport and interest lists through ApiPresenter and marks the entries the user saved
 * before. The user must pick exactly one primary sport and at least one interest before the
 * choices are saved. Both lists arrive in setData, which tells them apart by the request path. The
 * save reply arrives in onSaveUserProfile, which stores the returned user data and then calls
 * onSaved. save and onSaved are protected hooks, so a subclass can change the request or the
 * follow-up while reusing the selection logic. reply() is the common gate: it returns the success
 * JSON, or handles any failure itself and returns null.
 */
package com.app.globalgame.Player.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.InterestModel;
import com.app.globalgame.model.SportsModel;
import com.app.globalgame.service.ApiContract;
import com.app.globalgame.service.ApiPresenter;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Sign-up step: one primary sport and any interests, saved with saveUserSports; then on to the
 * next step as checkProfileStatus routes.
 */
public class PLSelectSportsActivity extends BaseActivity implements ApiContract.MainView, ApiContract.ExtraCallBack {

    protected TextView tvPageTitle;
    ArrayList<SportsModel> sportsList = new ArrayList<>();
    ArrayList<InterestModel> interestList = new ArrayList<>();
    PLPrimarySportAdapter sportAdapter;
    PLInterestAdapter interestAdapter;
    protected ApiPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_select_sports);
        tvPageTitle = findViewById(R.id.tvPageTitle);
        RecyclerView rvSports = findViewById(R.id.rvSports);
        RecyclerView rvInterests = findViewById(R.id.rvInterests);

        // Single choice: a tap selects that position and clears every other. The whole grid
        // redraws because the previous selection could be anywhere.
        sportAdapter = new PLPrimarySportAdapter(sportsList, this, position -> {
            for (int i = 0; i < sportsList.size(); i++) sportsList.get(i).isSelect = i == position;
            sportAdapter.notifyDataSetChanged();
        });
        rvSports.setLayoutManager(new GridLayoutManager(this, 2));
        rvSports.setAdapter(sportAdapter);
        // Multiple choice: a tap toggles only that row, so only that row needs redrawing.
        interestAdapter = new PLInterestAdapter(interestList, this, position -> {
            interestList.get(position).isSelect = !interestList.get(position).isSelect;
            interestAdapter.notifyItemChanged(position);
        });
        rvInterests.setLayoutManager(new LinearLayoutManager(this));
        rvInterests.setAdapter(interestAdapter);

        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnNext).setOnClickListener(v -> btnNext());

        presenter = new ApiPresenter(this, this);
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        JsonObject body = new JsonObject();
        body.add("data", data);
        // Both requests share one body and are sent back to back. Their replies can arrive in
        // either order, because setData routes each one by its path.
        presenter.getSports(body);
        presenter.getInterestes(body);
    }

    void btnNext() {
        String sportId = "";
        // The single-choice handler leaves at most one sport selected; an id still empty after the
        // loop means none was chosen.
        for (SportsModel sport : sportsList) if (sport.isSelect) sportId = sport.getId();
        List<String> interests = new ArrayList<>();
        for (InterestModel interest : interestList) if (interest.isSelect) interests.add(interest.getId());
        if (sportId.isEmpty()) {
            showAlertDialog(this, "Alert", "Please select your primary sport.", "OK");
        } else if (interests.isEmpty()) {
            showAlertDialog(this, "Alert", "Please select your interests.", "OK");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("langType", langType);
            data.addProperty("token", getToken());
            data.addProperty("primarySports", sportId);
            // Interest ids go out as one comma-separated string: ids 2, 5 and 9 become "2,5,9".
            // setData splits the saved interests in this same form.
            data.addProperty("interests", TextUtils.join(",", interests));
            JsonObject body = new JsonObject();
            body.add("data", data);
            save(body);
        }
    }

    /**
     * Sign-up moves profileStatus on: a trainer goes to his plan next ("3"), a player is done ("4").
     */
    protected void save(JsonObject body) {
        // Role "4" gets profileStatus "3"; any other role gets "4".
        body.getAsJsonObject("data").addProperty("profileStatus", getRole().equals("4") ? "3" : "4");
        presenter.saveUserSports(body);
    }

    /**
     * After the save, userData holds the saved sports; sign-up goes on to the next step.
     */
    protected void onSaved(String message) {
        // By the time this runs, onSaveUserProfile has already stored the new userData and
        // profileStatus.
        checkProfileStatus();
    }

    @Override
    public void showProgress() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
    }

    @Override
    public void hideProgress() {
        AppLoader.appLoader(this, "").dismiss();
    }

    /**
     * Receives both lists; the request's path tells them apart. The user's saved choices are
     * shown selected.
     */
    @Override
    public void setData(Response<Object> response) {
        // reply has already handled any error and returned null, so nothing is left to do here.
        JSONObject reply = reply(response);
        if (reply == null) return;
        try {
            JSONArray data = reply.getJSONArray("data");
            Gson gson = new Gson();
            // Any path that does not end in getSports is treated as the interests list.
            if (response.raw().request().url().encodedPath().endsWith("getSports")) {
                sportsList.clear();
                for (int i = 0; i < data.length(); i++) {
                    SportsModel sport = gson.fromJson(data.getJSONObject(i).toString(), SportsModel.class);
                    // Preselects the sport whose id equals the saved primarySports value, so a
                    // returning user sees the earlier choice.
                    sport.isSelect = sport.getId().equals(getUserInfoByKey("primarySports"));
                    sportsList.add(sport);
                }
                sportAdapter.notifyDataSetChanged();
            } else {
                // The saved interests are a comma list, so a saved "2,5" marks the entries with
                // ids 2 and 5.
                List<String> saved = Arrays.asList(getUserInfoByKey("interests").split(","));
                interestList.clear();
                for (int i = 0; i < data.length(); i++) {
                    InterestModel interest = gson.fromJson(data.getJSONObject(i).toString(), InterestModel.class);
                    interest.isSelect = saved.contains(interest.getId());
                    interestList.add(interest);
                }
                interestAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveUserProfile(Response<Object> response) {
        JSONObject reply = reply(response);
        if (reply == null) return;
        try {
            JSONObject data = reply.getJSONObject("data");
            // The returned user object replaces the stored userData and profileStatus before
            // onSaved runs.
            SharedPref.setString(this, "userData", data.toString());
            SharedPref.setString(this, "profileStatus", data.getString("profileStatus"));
            onSaved(reply.getString("message"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply of status "1", or null after handling any other: "2"/"5" log out, else the message.
     */
    JSONObject reply(Response<Object> response) {
        try {
            // Only codes 200, 404 and 500 are handled; any other code returns null with no
            // message.
            switch (response.code()) {
                case 200:
                    // Gson re-serializes Retrofit's untyped body so org.json can read its status
                    // and message.
                    JSONObject reply = new JSONObject(new Gson().toJson(response.body()));
                    String status = reply.getString("status");
                    if (status.equals("1")) {
                        return reply;
                    } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                        // Status "2" or "5" ends the session: login data is cleared, the account
                        // type screen starts as a new task, and every activity in this task is
                        // finished.
                        SharedPref.clearLogin(this);
                        Intent intent = new Intent(this, AccountTypeSelectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        showAlertDialog(this, "Alert", reply.getString("message"), "OK");
                    }
                    break;
                case 404:
                    Toast.makeText(this, "not found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(this, "server broken", Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            // A parse error, such as a missing status key, is shown as a toast, and null is
            // returned.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return null;
    }
}
