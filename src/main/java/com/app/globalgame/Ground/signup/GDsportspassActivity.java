/*
 * Shows the sports pass layout, with no further behavior.
 */
package com.app.globalgame.Ground.signup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.globalgame.R;

public class GDsportspassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gdsportspass);
    }

}
