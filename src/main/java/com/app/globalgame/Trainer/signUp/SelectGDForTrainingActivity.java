/*
 * Lists the grounds a new trainer can ask to train at and sends one request naming all the grounds
 * picked. NRGDAdapter reports the picks through onGdSelectClickListener, which replaces groundId.
 * Next sends that list with profileStatus "5", stores the same status locally on success, and
 * opens the trainer's home as a new task.
 */
package com.app.globalgame.Trainer.signUp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Interface.GDSelectClickListener;
import com.app.globalgame.R;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
import com.app.globalgame.Trainer.signUp.adapter.NRGDAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.GDListTrainer;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Last step of a trainer's sign-up: the grounds he can ask to train at; Next sends a request to
 * each ground picked and opens the trainer's home.
 */
public class SelectGDForTrainingActivity extends BaseActivity implements GDSelectClickListener {

    NRGDAdapter nrgdAdapter;
    TextView tvMsg;
    /**
     * Ids of the picked grounds; the list starts empty, so pressing Next before any pick sends an
     * empty stadiumId array.
     */
    List<String> groundId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gd_for_training);
        tvMsg = findViewById(R.id.tvMsg);
        RecyclerView rvGround = findViewById(R.id.rvGround);
        nrgdAdapter = new NRGDAdapter(this);
        nrgdAdapter.setGdSelectClickListener(this);
        rvGround.setLayoutManager(new GridLayoutManager(this, 2));
        rvGround.setAdapter(nrgdAdapter);
        findViewById(R.id.btnNext).setOnClickListener(v -> sendGroundRequest());
        groundListForTainer();
    }

    @Override
    public void onGdSelectClickListener(ArrayList<GDListTrainer.Data> gdTypeList, List<String> stringList) {
        // The adapter passes its whole selection each time, so assigning the list replaces the
        // earlier picks instead of merging with them.
        groundId = stringList;
    }

    private void groundListForTainer() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", getToken());
        JsonObject json = new JsonObject();
        json.add("data", data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().groundListForTainer(json).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) {
                // The whole reply is parsed as GDListTrainer, and its data list is copied into a
                // new ArrayList for the adapter.
                nrgdAdapter.setGdList(new ArrayList<>(new Gson().fromJson(reply.toString(), GDListTrainer.class).getData()));
            }

            @Override
            public void onStatus(String status, String message) {
                // A non-success status shows the server's message in tvMsg; nothing in this class
                // hides tvMsg again.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }

    private void sendGroundRequest() {
        // The ids are copied into a Gson JsonArray so they go out as a JSON array of strings.
        JsonArray stadiumArray = new JsonArray();
        for (String id : groundId) {
            stadiumArray.add(id);
        }
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        data.addProperty("token", getToken());
        data.add("stadiumId", stadiumArray);
        // The same "5" is stored as profileStatus on success, so the local value equals what was
        // sent to the server.
        data.addProperty("profileStatus", "5");
        JsonObject json = new JsonObject();
        json.add("data", data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().sendGroundRequest(json).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) {
                SharedPref.setString(SelectGDForTrainingActivity.this, "profileStatus", "5");
                Intent intent = new Intent(SelectGDForTrainingActivity.this, TRMenuActivity.class);
                // Clearing the task removes the sign-up screens, so Back from the home screen
                // cannot return to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onStatus(String status, String message) {
                // A failure shows an alert and stays on this screen, so the trainer can change the
                // picks and press Next again.
                showAlertDialog(SelectGDForTrainingActivity.this, "Alert", message, "OK");
            }
        });
    }
}
