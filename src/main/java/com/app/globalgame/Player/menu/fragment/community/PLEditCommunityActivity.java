package com.app.globalgame.Player.menu.fragment.community;

import android.os.Bundle;

import com.app.globalgame.Ground.menu.fragment.community.GDEditCommunityActivity;

/**
 * The player edits his community on the owner's edit form; PLCommunityFragment puts the sport
 * name under "spname" where that form reads "sportsName".
 */
public class PLEditCommunityActivity extends GDEditCommunityActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Copies "spname" into the key the owner's form reads. This is done before super.onCreate
        // so the key is already present when the inherited onCreate runs.
        getIntent().putExtra("sportsName", getIntent().getStringExtra("spname"));
        super.onCreate(savedInstanceState);
    }
}
