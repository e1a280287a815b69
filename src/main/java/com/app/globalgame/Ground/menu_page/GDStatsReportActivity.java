/*
 * Shows a statistics and reports screen whose two tabs share one fragment container. onCreate
 * binds the views, hooks the back image and both tab rows to onClick, and opens on the statistics
 * tab. On each tab tap, setView restyles the labels and loadFragmentByObject replaces the
 * container's content with a new fragment.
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
import com.app.globalgame.Ground.menu_page.fragment.GDReportsFragment;
import com.app.globalgame.Ground.menu_page.fragment.GDStatisticsFragments;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class GDStatsReportActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.llStatistics)
    LinearLayout llStatistics;
    @BindView(R.id.llReports)
    LinearLayout llReports;

    @BindView(R.id.tvStatistics)
    TextView tvStatistics;
    @BindView(R.id.lblStatistics)
    TextView lblStatistics;
    @BindView(R.id.tvReports)
    TextView tvReports;
    @BindView(R.id.lblReports)
    TextView lblReports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_stats_report);
        // Runs after setContentView because the bound views come from that layout; every @BindView
        // field is null until this call.
        ButterKnife.bind(this);

        tvPageTitle.setText("Stats & Reports");
        imgBackAppbar.setOnClickListener(this);
        llStatistics.setOnClickListener(this);
        llReports.setOnClickListener(this);

        // Selects the statistics tab's style before loading the statistics fragment, so the labels
        // and content start in agreement.
        setView(tvStatistics,lblStatistics, tvReports,lblReports);
        loadFragmentByObject(new GDStatisticsFragments(), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackAppbar:
                // With no back stack entries from the tab swaps, back exits the screen instead of
                // going to the other tab.
                onBackPressed();
                break;
            case R.id.llStatistics:
                setView(tvStatistics, lblStatistics, tvReports, lblReports);
                // A new fragment is created on each tap, including on the tab already showing, so
                // the prior fragment's state is dropped.
                loadFragmentByObject(new GDStatisticsFragments(), true);
                break;
            case R.id.llReports:
                setView(tvReports, lblReports, tvStatistics,lblStatistics);
                loadFragmentByObject(new GDReportsFragment(), true);
                break;
        }
    }

    /**
     * tv1 gets black text with view1 visible; tv2 gets the hint color with view2 INVISIBLE, which
     * keeps its layout space so the tabs stay put.
     */
    public void setView(TextView tv1, TextView view1, TextView tv2 ,TextView view2){
        tv1.setTextColor(this.getApplicationContext().getResources().getColor(R.color.colorBlack));
        view1.setVisibility(View.VISIBLE);
        tv2.setTextColor(this.getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        view2.setVisibility(View.INVISIBLE);
    }
    /**
     * Callers here always pass true, so on Lollipop and later the fragment gets fade and
     * shared-element transitions, while earlier versions show no animation.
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

        // replace removes the fragment already in the container before this one is added.
        ft.replace(R.id.framelayout, fragment);
        // Allowing state loss avoids an exception after the state has been saved, at the cost that
        // this change may be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
