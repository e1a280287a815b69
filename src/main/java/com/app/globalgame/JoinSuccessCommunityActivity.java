/*
 * Shows the join confirmation screen. Tapping Done sets RESULT_OK with the JOIN_COMMUNITY_SUCCESS
 * extra set to true and closes the screen, so the activity that started it for a result can react
 * to the join.
 */
package com.app.globalgame;

import android.content.Intent;
import android.os.Bundle;

import com.app.globalgame.Player.ground_details.MyCardActivity;

/**
 * Confirms a paid community join; Done hands "join_community_success" back to MyCardActivity.
 */
public class JoinSuccessCommunityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_success_community);
        findViewById(R.id.btnDone).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(MyCardActivity.JOIN_COMMUNITY_SUCCESS, true));
            finish();
        });
    }
}
