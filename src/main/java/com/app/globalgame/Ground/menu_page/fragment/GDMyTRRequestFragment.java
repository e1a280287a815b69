package com.app.globalgame.Ground.menu_page.fragment;

/**
 * Trainers' requests to train at the owner's grounds, each accepted or rejected from its row.
 */
public class GDMyTRRequestFragment extends GDMyTrainerFragment {

    /**
     * Switches the base list to trainer requests: the accept icon shows, and close rejects instead
     * of removing.
     */
    @Override
    boolean isRequest() {
        return true;
    }
}
