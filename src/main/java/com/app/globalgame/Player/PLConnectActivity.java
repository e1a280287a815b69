/*
 * Screen with three tabs, for connections, sent requests and received requests, each shown as a
 * fragment inside R.id.framelayout. The three fragments are created once in the constructor and
 * reused. A tab click first restyles the tab row through setView, then swaps the matching fragment
 * in with loadFragmentByObject. onCreate opens on the connections tab and wires the back arrow and
 * the three tab containers. The @BindView fields are usable only after ButterKnife.bind has filled
 * them.
 */
package com.app.globalgame.Player;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.Player.fragment.PLConnectionFragment;
import com.app.globalgame.Player.fragment.PLRequestReceivedFragment;
import com.app.globalgame.Player.fragment.PLRequestSentFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class PLConnectActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.llConnections)
    LinearLayout llConnections;
    @BindView(R.id.llRequest)
    LinearLayout llRequest;
    @BindView(R.id.llReceived)
    LinearLayout llReceived;
    @BindView(R.id.tvConnections)
    TextView tvConnections;
    @BindView(R.id.lblConnections)
    TextView lblConnections;
    @BindView(R.id.tvRequest)
    TextView tvRequest;
    @BindView(R.id.lblRequest)
    TextView lblRequest;
    @BindView(R.id.tvReceived)
    TextView tvReceived;
    @BindView(R.id.lblReceived)
    TextView lblReceived;

    /**
     * These are built once and kept for the activity's life, so switching tabs re-attaches the
     * same instances instead of creating new ones.
     */
    PLConnectionFragment plConnectionFragment;
    PLRequestReceivedFragment plRequestReceivedFragment;
    PLRequestSentFragment plRequestSentFragment;

    public PLConnectActivity() {
        plConnectionFragment = new PLConnectionFragment();
        plRequestReceivedFragment = new PLRequestReceivedFragment();
        plRequestSentFragment = new PLRequestSentFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_connect);
        ButterKnife.bind(this);

        tvPageTitle.setText("My connects");

        // Connections is the starting tab.
        loadFragmentByObject(plConnectionFragment, true);
        setView(tvConnections, lblConnections);


        imgBackAppbar.setOnClickListener(v -> {
            onBackPressed();
        });

        // The three tab containers share this activity as their listener and are told apart by
        // view id in onClick.
        llConnections.setOnClickListener(this);
        llRequest.setOnClickListener(this);
        llReceived.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each tab case restyles the tab row first, then replaces the fragment shown in the frame.
        switch (v.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.llConnections:
                setView(tvConnections, lblConnections);
                loadFragmentByObject(plConnectionFragment, true);
                break;
            case R.id.llRequest:
                setView(tvRequest, lblRequest);
                loadFragmentByObject(plRequestSentFragment, true);
                break;
            case R.id.llReceived:
                setView(tvReceived, lblReceived);
                loadFragmentByObject(plRequestReceivedFragment, true);
                break;
        }
    }

    /**
     * Resets all three tabs to the hint text color with a transparent underline label, then marks
     * the chosen pair black on the primary color. The reset must come first because the chosen
     * pair is one of the three. The two arguments are expected to be a matching pair, for example
     * tvRequest with lblRequest.
     */
    public void setView(TextView textView, TextView lblTitle) {
        tvRequest.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        lblRequest.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.transparent));
        tvReceived.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        lblReceived.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.transparent));
        tvConnections.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        lblConnections.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.transparent));
        textView.setTextColor(getApplicationContext().getResources().getColor(R.color.colorBlack));
        lblTitle.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Replaces whatever fragment is in R.id.framelayout with f. When Isanim is true, f gets fade
     * enter and exit transitions and SharedFragTransition for shared elements on Lollipop and
     * later, and on older versions no animation is set. When Isanim is false, the standard
     * fragment-open transition is used. Every call in this class passes true.
     */
    void loadFragmentByObject(Fragment f, boolean Isanim) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (Isanim) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                f.setSharedElementEnterTransition(new SharedFragTransition());
                f.setEnterTransition(new Fade());
                f.setExitTransition(new Fade());
                f.setSharedElementReturnTransition(new SharedFragTransition());
            }
        } else {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        ft.replace(R.id.framelayout, f);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change may then be lost when the activity is restored.
        ft.commitAllowingStateLoss();
    }
}
