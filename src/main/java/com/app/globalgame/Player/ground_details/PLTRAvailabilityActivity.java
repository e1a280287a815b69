/*
 * Shows the trainer availability layout and nothing more; it binds no views and handles no input.
 */
package com.app.globalgame.Player.ground_details;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.globalgame.R;

public class PLTRAvailabilityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_tr_availability);
    }
}
