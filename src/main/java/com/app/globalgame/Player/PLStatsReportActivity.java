/*
 * Hosts a two-tab screen that swaps a statistics fragment and a reports fragment into
 * R.id.framelayout. onCreate inflates the layout, binds the views through ButterKnife, wires the
 * back arrow and both tab containers to onClick, then starts on the statistics tab. Each tab tap
 * calls setView to restyle the tabs and loadFragmentByObject to commit a new fragment, which keeps
 * the tab style and the shown fragment in step.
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

import com.app.globalgame.Player.fragment.PLReportsFragment;
import com.app.globalgame.Player.fragment.PLStatisticsFragments;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class PLStatsReportActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned by PLStatsReportActivity_ViewBinding, which writes these package-private fields
     * directly; they are null again after unbind.
     */
    @BindView(R.id.tvStatistics)
    TextView tvStatistics;
    @BindView(R.id.tvReports)
    TextView tvReports;
    @BindView(R.id.lblStatistics)
    TextView lblStatistics;
    @BindView(R.id.lblReports)
    TextView lblReports;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.llStatistics)
    LinearLayout llStatistics;
    @BindView(R.id.llReports)
    LinearLayout llReports;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_stats_report);
        // Binding must follow setContentView, because every field is a required view and a lookup
        // before inflation would throw.
        ButterKnife.bind(this);
        tvPageTitle.setText("Stats & Reports");
        imgBackAppbar.setOnClickListener(this);
        llStatistics.setOnClickListener(this);
        llReports.setOnClickListener(this);
        setView(tvStatistics, lblStatistics, tvReports, lblReports);
        loadFragmentByObject(new PLStatisticsFragments(), true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.llReports:
                // Argument order picks the selected tab: the first pair is highlighted, so here
                // Reports turns black with its label shown while Statistics is dimmed.
                setView(tvReports, lblReports, tvStatistics, lblStatistics);
                loadFragmentByObject(new PLReportsFragment(), true);
                break;
            case R.id.llStatistics:
                setView(tvStatistics, lblStatistics, tvReports, lblReports);
                loadFragmentByObject(new PLStatisticsFragments(), true);
                break;
        }
    }

    /**
     * Highlights tv and shows lbl, then dims tv1 and hides lbl1; INVISIBLE keeps the hidden
     * label's space, so the tab row does not shift.
     */
    public void setView(TextView tv, TextView lbl, TextView tv1, TextView lbl1) {
        tv.setTextColor(getApplicationContext().getResources().getColor(R.color.colorBlack));
        lbl.setVisibility(View.VISIBLE);
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        lbl1.setVisibility(View.INVISIBLE);

    }

    void loadFragmentByObject(Fragment replace_frag_name, boolean isWaitForReplace) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // With true the fragment carries its own fade and shared-element transitions, which are
        // set only on API 21 and above; with false the transaction's standard open animation is
        // used instead.
        if (isWaitForReplace) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                replace_frag_name.setSharedElementEnterTransition(new SharedFragTransition());
                replace_frag_name.setEnterTransition(new Fade());
                replace_frag_name.setExitTransition(new Fade());
                replace_frag_name.setSharedElementReturnTransition(new SharedFragTransition());
            }
        } else {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        ft.replace(R.id.framelayout, replace_frag_name);
        // Allows the commit even after the activity has saved its state, at the cost that this
        // replacement may be lost on restore.
        ft.commitAllowingStateLoss();
    }

}
