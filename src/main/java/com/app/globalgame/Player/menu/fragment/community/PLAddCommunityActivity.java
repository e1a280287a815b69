package com.app.globalgame.Player.menu.fragment.community;

import com.app.globalgame.Ground.menu.fragment.community.GDAddCommunityActivity;

/**
 * The player creates a community on the owner's form: picture, type, facility/field, sport,
 * title and description, sent with setCommunity.
 */
public class PLAddCommunityActivity extends GDAddCommunityActivity {
}
