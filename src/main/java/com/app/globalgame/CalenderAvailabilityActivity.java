package com.app.globalgame;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Availability, opened from the ground owner's menu: the page with its title and back button.
 */
public class CalenderAvailabilityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the text page layout; only the title and back button are set, and tvContent keeps
        // what the layout gives it.
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Availability");
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
    }
}
