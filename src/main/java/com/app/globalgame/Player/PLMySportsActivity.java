package com.app.globalgame.Player;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.app.globalgame.Player.signup.PLSelectSportsActivity;
import com.app.globalgame.R;
import com.google.gson.JsonObject;

/**
 * The player's sports changed from the drawer: the sign-up screen's choices, saved with
 * saveUserSportsOnly, and back to the drawer.
 */
public class PLMySportsActivity extends PLSelectSportsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which sets the layout these views come from.
        tvPageTitle.setText("My sports");
        ((TextView) findViewById(R.id.btnNext)).setText("Save");
    }

    /**
     * Overrides the sign-up screen's save with the call that stores only the sports.
     */
    @Override
    protected void save(JsonObject body) {
        presenter.saveUserSportsOnly(body);
    }

    @Override
    protected void onSaved(String message) {
        // Closes the screen after saving, returning to the drawer instead of continuing sign-up.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }
}
