package com.app.globalgame.tutorial;

import android.content.Intent;
import android.os.Bundle;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;

/**
 * First screen of a new install (and after logout): a welcome, then on to account type selection.
 */
public class IntroActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // The intro is not finished here, so pressing back on account type selection returns to
        // it.
        findViewById(R.id.btnGetStarted).setOnClickListener(view ->
                startActivity(new Intent(this, AccountTypeSelectionActivity.class)));
    }
}
