/*
 * onCreate wires the back arrow and both tab headers to onClick and opens the connections tab. A
 * tab switch restyles the headers through setView and swaps the fragment through
 * loadFragmentByObject, which also records current. The search action uses current to choose which
 * fragment is reset to page 1 and reloaded with the trimmed query. Both fragments are created once
 * with the activity and reused on every switch, so their fields keep their values between tab
 * changes.
 */
package com.app.globalgame.Ground.menu_page;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu_page.fragment.GDConnectionFragment;
import com.app.globalgame.Ground.menu_page.fragment.GDReceivedFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

/**
 * The owner's connections and received requests in two tabs, with the search text the tabs read
 * when they page or reload.
 */
public class GDConnectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tv views are the tab captions, and the lbl views are the bars that mark the chosen tab.
     */
    TextView tvConnections, lblConnections, tvReceived, lblReceived;
    EditText etSearch;

    /**
     * Created once; switching tabs puts the same instance back in the frame.
     */
    GDConnectionFragment gdConnectionFragment = new GDConnectionFragment();
    GDReceivedFragment gdReceivedFragment = new GDReceivedFragment();
    /**
     * Assigned only in loadFragmentByObject, which onCreate calls before any search can run.
     */
    Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_connect);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("My connects");
        tvConnections = findViewById(R.id.tvConnections);
        lblConnections = findViewById(R.id.lblConnections);
        tvReceived = findViewById(R.id.tvReceived);
        lblReceived = findViewById(R.id.lblReceived);
        etSearch = findViewById(R.id.etSearch);

        findViewById(R.id.imgBackAppbar).setOnClickListener(this);
        findViewById(R.id.llConnections).setOnClickListener(this);
        findViewById(R.id.llReceived).setOnClickListener(this);

        // The search runs in the shown tab from its first page.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled; returning false leaves other editor actions to their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoardFromView(this);
                // Any current other than the connections fragment sends the search to the received
                // tab.
                if (current == gdConnectionFragment) {
                    // Both fields are set on the fragment before the load call that also takes the
                    // search text.
                    gdConnectionFragment.pageNum = 1;
                    gdConnectionFragment.isClearList = true;
                    gdConnectionFragment.getMyConnectionList(getSearchText());
                } else {
                    gdReceivedFragment.pageNum = 1;
                    gdReceivedFragment.isClearList = true;
                    gdReceivedFragment.getReceivedConnectionRequestList(getSearchText());
                }
                return true;
            }
            return false;
        });

        setView(tvConnections, lblConnections);
        loadFragmentByObject(gdConnectionFragment);
    }

    public String getSearchText() {
        // Trimmed, so a box with only spaces searches with "".
        return etSearch.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.llConnections:
                setView(tvConnections, lblConnections);
                loadFragmentByObject(gdConnectionFragment);
                break;
            case R.id.llReceived:
                setView(tvReceived, lblReceived);
                loadFragmentByObject(gdReceivedFragment);
                break;
        }
    }

    public void setView(TextView textView, TextView lblTitle) {
        // All four views are reset before the chosen pair is highlighted; in the other order the
        // reset would undo the highlight.
        tvConnections.setTextColor(getResources().getColor(R.color.colorHintLabel));
        lblConnections.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvReceived.setTextColor(getResources().getColor(R.color.colorHintLabel));
        lblReceived.setBackgroundColor(getResources().getColor(R.color.transparent));
        textView.setTextColor(getResources().getColor(R.color.colorBlack));
        lblTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    void loadFragmentByObject(Fragment f) {
        // current is set before the transaction, so a search right after a switch already targets
        // the new tab.
        current = f;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Transitions are set only on API 21 and above; older devices swap without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            f.setSharedElementEnterTransition(new SharedFragTransition());
            f.setEnterTransition(new Fade());
            f.setExitTransition(new Fade());
            f.setSharedElementReturnTransition(new SharedFragTransition());
        }
        // replace removes whatever fragment is in the frame and puts the given one there.
        ft.replace(R.id.framelayout, f);
        // This commit does not throw after the activity's state is saved, but such a change can be
        // lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
