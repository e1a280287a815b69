/*
 * Shows a two-tab screen that switches one container between a trainer list fragment and a trainer
 * request fragment. onCreate binds the views, wires the back image and both tab rows to onClick,
 * and opens on the first tab. Each tab tap restyles the tab labels through setView and swaps a
 * fresh fragment into the container through loadFragmentByObject.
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
import com.app.globalgame.Ground.menu_page.fragment.GDMyTRRequestFragment;
import com.app.globalgame.Ground.menu_page.fragment.GDMyTrainerFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class GDMyTrainersActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.llTr)
    LinearLayout llTr;
    @BindView(R.id.llReq)
    LinearLayout llReq;

    @BindView(R.id.tvTr)
    TextView tvTr;
    @BindView(R.id.lblTr)
    TextView lblTr;
    @BindView(R.id.tvReq)
    TextView tvReq;
    @BindView(R.id.lblReq)
    TextView lblReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_my_trainers);
        // Binding must follow setContentView because views are looked up in the inflated layout;
        // until it runs every @BindView field is null.
        ButterKnife.bind(this);

        tvPageTitle.setText("My trainers");
        imgBackAppbar.setOnClickListener(this);
        llTr.setOnClickListener(this);
        llReq.setOnClickListener(this);

        // Starts with the trainers tab styled as selected, to match the fragment loaded next.
        setView(tvTr,lblTr, tvReq,lblReq);
        loadFragmentByObject(new GDMyTrainerFragment(), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackAppbar:
               // No fragment is put on the back stack, so back leaves this screen rather than
               // returning to the previous tab.
               onBackPressed();
                break;
            case R.id.llTr:
                setView(tvTr, lblTr, tvReq, lblReq);
                // A new fragment instance is made on every tap, even on the tab already shown, so
                // the earlier fragment's state is not kept.
                loadFragmentByObject(new GDMyTrainerFragment(), true);
                break;
            case R.id.llReq:
                setView(tvReq, lblReq, tvTr,lblTr);
                loadFragmentByObject(new GDMyTRRequestFragment(), true);
                break;
        }
    }
    /**
     * Marks tv1 as selected (black text, view1 shown) and tv2 as not (hint color, view2 hidden);
     * INVISIBLE keeps view2's space so the row does not shift.
     */
    public void setView(TextView tv1, TextView view1, TextView tv2 ,TextView view2){
        tv1.setTextColor(this.getApplicationContext().getResources().getColor(R.color.colorBlack));
        view1.setVisibility(View.VISIBLE);
        tv2.setTextColor(this.getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        view2.setVisibility(View.INVISIBLE);
    }
    /**
     * Every call in this class passes true, so on Lollipop and later the fragment carries its own
     * fade and shared-element transitions, and below Lollipop no animation is set.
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

        // replace removes whatever fragment is already in the container before adding this one.
        ft.replace(R.id.framelayout, fragment);
        // Allowing state loss avoids an exception if this runs after the activity saved its state,
        // but the swap may then be missing when the activity is restored.
        ft.commitAllowingStateLoss();
    }

}
