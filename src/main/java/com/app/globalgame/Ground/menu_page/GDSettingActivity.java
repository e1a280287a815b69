/*
 * Shows a settings screen with two tabs, change password and notifications, that share one
 * fragment container. onCreate binds the views, routes the back image and both tab rows to
 * onClick, and opens on the change password tab. A tab tap first restyles the two labels with
 * setView, then puts a newly made fragment into the container with loadFragmentByObject.
 */
package com.app.globalgame.Ground.menu_page;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu_page.fragment.GDChangePwdFragment;
import com.app.globalgame.Ground.menu_page.fragment.GDNotificationFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class GDSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.llChngPwd)
    LinearLayout llChngPwd;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_setting);
        // Must come after setContentView, since the bound fields are found in the inflated layout
        // and stay null until this call.
        ButterKnife.bind(this);

        tvPageTitle.setText("Settings");
        imgBackAppbar.setOnClickListener(this);
        llChngPwd.setOnClickListener(this);
        llNotification.setOnClickListener(this);

        // Opens with change password selected, matching the fragment loaded on the next line.
        setView(tvChngPwd,lblChngPwd, tvNotification,lblNotification);
        loadFragmentByObject(new GDChangePwdFragment(), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackAppbar:
               // Fragments are never added to the back stack, so back closes this screen instead
               // of stepping back through tabs.
               onBackPressed();
                break;
            case R.id.llChngPwd:
                setView(tvChngPwd, lblChngPwd,tvNotification,lblNotification);
                // Tapping a tab, even the one already open, builds a new fragment, so anything
                // typed in the previous one is discarded.
                loadFragmentByObject(new GDChangePwdFragment(), true);
                break;
            case R.id.llNotification:
                setView(tvNotification,lblNotification, tvChngPwd, lblChngPwd);
                loadFragmentByObject(new GDNotificationFragment(), true);
                break;
        }
    }
    /**
     * Gives tv1 black text and shows view1, gives tv2 the hint color and hides view2; INVISIBLE
     * rather than GONE keeps the hidden view's space.
     */
    public void setView(TextView tv1, TextView view1, TextView tv2 ,TextView view2){
        tv1.setTextColor(this.getApplicationContext().getResources().getColor(R.color.colorBlack));
        view1.setVisibility(View.VISIBLE);
        tv2.setTextColor(this.getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        view2.setVisibility(View.INVISIBLE);
    }
    /**
     * Both callers pass true, so the transitions are set on the fragment itself on Lollipop and
     * newer, and older devices get no animation.
     */
    void loadFragmentByObject(Fragment fragment, boolean isSharedEnabled) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (isSharedEnabled) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.setSharedElementEnterTransition(new SharedFragTransition());
                fragment.setEnterTransition(new Fade());
                fragment.setExitTransition(new Fade());
                fragment.setSharedElementReturnTransition(new SharedFragTransition());
            }

        } else {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        // replace takes out the fragment currently in the container before adding the new one.
        ft.replace(R.id.framelayout, fragment);
        // Committing with state loss allowed prevents a crash when called after the state has been
        // saved, though the change may not survive a restore.
        ft.commitAllowingStateLoss();
    }
}
