/*
 * Settings screen with three tabs: change password, location and notifications. Tapping a tab row
 * calls setView to highlight that tab's pair of labels, then loadFragmentByObject to put a new
 * fragment into the framelayout container. onCreate shows the change-password tab first. Each tap
 * creates a new fragment instance, so nothing a tab holds carries over when the user switches away
 * and back. Tab changes are not added to the back stack, so Back leaves the screen rather than
 * returning to an earlier tab.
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

import com.app.globalgame.Player.fragment.PLChangePwdFragment;
import com.app.globalgame.Player.fragment.PLLocationSettingsFragment;
import com.app.globalgame.Player.fragment.PLNotificationFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class PLSettingActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;

    @BindView(R.id.llChngPwd)
    LinearLayout llChngPwd;

    @BindView(R.id.llLocation)
    LinearLayout llLocation;

    @BindView(R.id.llNotification)
    LinearLayout llNotification;

    @BindView(R.id.tvChngPwd)
    TextView tvChngPwd;
    @BindView(R.id.lblChngPwd)
    TextView lblChngPwd;
    @BindView(R.id.tvNotification)
    TextView tvNotification;
    @BindView(R.id.lblNotification)
    TextView lblNotification;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.lblLocation)
    TextView lblLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_setting);
        ButterKnife.bind(this);
        tvPageTitle.setText("Settings");
        llChngPwd.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        // Shows the change-password tab on first creation, matching the highlight set on the next
        // line.
        loadFragmentByObject(new PLChangePwdFragment(), false);
        setView(tvChngPwd, lblChngPwd, tvNotification, lblNotification, tvLocation, lblLocation);
        // The back button gets its own listener here instead of this activity's onClick.
        imgBackAppbar.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;

            case R.id.llChngPwd:
                // Each case passes its own pair first, followed by the other two pairs in any
                // order.
                setView(tvChngPwd, lblChngPwd, tvNotification, lblNotification, tvLocation, lblLocation);
                loadFragmentByObject(new PLChangePwdFragment(), false);

                break;
            case R.id.llLocation:
                setView(tvLocation, lblLocation, tvNotification, lblNotification, tvChngPwd, lblChngPwd);
                loadFragmentByObject(new PLLocationSettingsFragment(), false);
                break;
            case R.id.llNotification:
                setView(tvNotification, lblNotification, tvChngPwd, lblChngPwd, tvLocation, lblLocation);
                loadFragmentByObject(new PLNotificationFragment(), false);
                break;
        }
    }


    // Highlights the selected tab (first pair) and dims the other two
    public void setView(TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {

        // The first view of the active pair turns black, and the first views of the other two
        // pairs take the hint colour.
        textView1.setTextColor(getApplicationContext().getResources().getColor(R.color.colorBlack));
        // Only the active tab shows its second view. The others use INVISIBLE rather than GONE, so
        // they keep their space and the layout stays the same size between tabs.
        textView2.setVisibility(View.VISIBLE);

        textView3.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        textView4.setVisibility(View.INVISIBLE);

        textView5.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        textView6.setVisibility(View.INVISIBLE);

    }


    /**
     * When isShared is true, shared-element and fade transitions are set on API 21 and above.
     * Otherwise the standard fragment-open transition is used. Every call in this class passes
     * false.
     */
    void loadFragmentByObject(final Fragment targetFragment, boolean isShared) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isShared) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                targetFragment.setSharedElementEnterTransition(new SharedFragTransition());
                targetFragment.setEnterTransition(new Fade());
                targetFragment.setExitTransition(new Fade());
                targetFragment.setSharedElementReturnTransition(new SharedFragTransition());
            }

        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        // Replace removes whatever fragment is currently in the container.
        transaction.replace(R.id.framelayout, targetFragment);
        // Allows the commit even after the activity's state has been saved, at the cost that the
        // change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
