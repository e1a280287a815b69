/*
 * Hosts three tabs over one fragment container: on creation and on each tab click it restyles the
 * three tab labels so that only the chosen one looks selected, then swaps R.id.framelayout to a
 * new fragment. The donations tab gets GDMoneyFragment. The community and subscription tabs both
 * get GDMoneyCommunityFragment, told apart only by its "community" or "subscription" argument. The
 * label fields must be found before selectedTab first runs, because it restyles all three.
 */
package com.app.globalgame.Ground.menu_page;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.menu_page.fragment.GDMoneyCommunityFragment;
import com.app.globalgame.Ground.menu_page.fragment.GDMoneyFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

/**
 * The owner's money: donations to his causes, payments for his communities and his ground
 * subscriptions, one tab each in R.id.framelayout.
 */
public class GDTransactionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The three tab labels. selectedTab restyles every one of them on each switch, so none of them
     * may be null once onCreate has run.
     */
    TextView tvFundDonate, tvCommunity, tvSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_transaction);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Transactions");
        tvFundDonate = findViewById(R.id.tvFundDonate);
        tvCommunity = findViewById(R.id.tvCommunity);
        tvSubscription = findViewById(R.id.tvSubscription);
        tvFundDonate.setOnClickListener(this);
        tvCommunity.setOnClickListener(this);
        tvSubscription.setOnClickListener(this);
        findViewById(R.id.imgBackAppbar).setOnClickListener(view -> onBackPressed());

        // Opens on the donations tab, with the same styling and fragment that a click on that tab
        // would give.
        selectedTab(tvFundDonate);
        loadFragmentByObject(new GDMoneyFragment());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFundDonate:
                selectedTab(tvFundDonate);
                loadFragmentByObject(new GDMoneyFragment());
                break;
            case R.id.tvCommunity:
                selectedTab(tvCommunity);
                // GDMoneyCommunityFragment matches this string exactly: "subscription" picks the
                // subscription endpoint, and any other value, this "community" included, picks the
                // community one.
                loadFragmentByObject(GDMoneyCommunityFragment.newInstance("community"));
                break;
            case R.id.tvSubscription:
                selectedTab(tvSubscription);
                loadFragmentByObject(GDMoneyCommunityFragment.newInstance("subscription"));
                break;
        }
    }

    /**
     * Resets every tab to the unselected look first and then marks the given one, so exactly one
     * tab shows as selected whatever was chosen before.
     */
    private void selectedTab(TextView tab) {
        for (TextView textView : new TextView[]{tvFundDonate, tvCommunity, tvSubscription}) {
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_un_selected_back));
            textView.setTextColor(getResources().getColor(R.color.colorLightGray));
        }
        tab.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_selected_back));
        tab.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Replaces rather than adds, so each tab switch discards the previous tab's fragment and the
     * new instance loads from its first page. Transitions are set only on Lollipop and later, and
     * the commit is allowed even after state has been saved.
     */
    void loadFragmentByObject(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setSharedElementEnterTransition(new SharedFragTransition());
            fragment.setEnterTransition(new Fade());
            fragment.setExitTransition(new Fade());
            fragment.setSharedElementReturnTransition(new SharedFragTransition());
        }
        ft.replace(R.id.framelayout, fragment);
        ft.commitAllowingStateLoss();
    }
}
