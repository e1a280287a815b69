/*
 * Hosts a transactions screen with up to five text tabs, each swapping a different fragment into
 * R.id.framelayout. onCreate inflates and binds the layout, loads the fund/donate fragment, makes
 * this activity the click listener of every tab, and shows the subscription tab only for one role
 * value read from BaseActivity.getRole. A tab tap calls selectedTab to restyle all tabs and then
 * loadFragmentByObject to replace the current fragment with a new instance. The back arrow gets
 * its own lambda listener that calls onBackPressed.
 */
package com.app.globalgame.Player;

import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.fragment.PLFundDonateFragment;
import com.app.globalgame.Player.fragment.PLMoneyCommunityFragment;
import com.app.globalgame.Player.fragment.PLShoppingFragment;
import com.app.globalgame.Player.fragment.PLSportPassFragment;
import com.app.globalgame.Player.fragment.PLSubscriptionFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;

public class PLTransactionActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Package-private so PLTransactionActivity_ViewBinding can assign them during
     * ButterKnife.bind; all are null after unbind.
     */
    @BindView(R.id.tvFundDonate) TextView tvFundDonate;
    @BindView(R.id.tvCommunity) TextView tvCommunity;
    @BindView(R.id.tvSportPass) TextView tvSportPass;
    @BindView(R.id.tvShopping) TextView tvShopping;
    @BindView(R.id.tvSubscription) TextView tvSubscription;
    @BindView(R.id.tvPageTitle) TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar) ImageView imgBackAppbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_transaction);
        // Must run after setContentView; every field is a required binding, and lookup fails if
        // the views are not yet inflated.
        ButterKnife.bind(this);
        tvPageTitle.setText("Transactions");

        // selectedTab is not called here, so the tabs keep their inflated styling until the first
        // tap.
        loadFragmentByObject(new PLFundDonateFragment(), true);
        tvFundDonate.setOnClickListener(this);
        tvCommunity.setOnClickListener(this);
        tvSportPass.setOnClickListener(this);
        tvShopping.setOnClickListener(this);
        tvSubscription.setOnClickListener(this);
        imgBackAppbar.setOnClickListener(view -> onBackPressed());
        // Shown only when the role string equals "2" ignoring case; otherwise GONE removes the tab
        // and its space from the row, so it cannot be tapped.
        tvSubscription.setVisibility(getRole().equalsIgnoreCase("2")?View.VISIBLE:View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvFundDonate:
                selectedTab(tvFundDonate);
                loadFragmentByObject(new PLFundDonateFragment(), true);
                break;
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.tvCommunity:
                selectedTab(tvCommunity);
                loadFragmentByObject(new PLMoneyCommunityFragment(), true);
                break;
            case R.id.tvSportPass:
                selectedTab(tvSportPass);
                loadFragmentByObject(new PLSportPassFragment(), true);
                break;
            case R.id.tvShopping:
                selectedTab(tvShopping);
                loadFragmentByObject(new PLShoppingFragment(), true);
                break;
            case R.id.tvSubscription:
                selectedTab(tvSubscription);
                loadFragmentByObject(new PLSubscriptionFragment(), true);
                break;
        }
    }

    /**
     * Resets all five tabs to the unselected background and light gray text, then marks only the
     * given tab with the selected background and black text; resetting first means a previous
     * selection never stays highlighted, and tapping the same tab again just reapplies the same
     * look.
     */
    private void selectedTab(TextView tab){
        tvFundDonate.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_un_selected_back));
        tvCommunity.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_un_selected_back));
        tvSportPass.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_un_selected_back));
        tvShopping.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_un_selected_back));
        tvSubscription.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_un_selected_back));
        tvFundDonate.setTextColor(getResources().getColor(R.color.colorLightGray));
        tvCommunity.setTextColor(getResources().getColor(R.color.colorLightGray));
        tvSportPass.setTextColor(getResources().getColor(R.color.colorLightGray));
        tvShopping.setTextColor(getResources().getColor(R.color.colorLightGray));
        tvSubscription.setTextColor(getResources().getColor(R.color.colorLightGray));
        tab.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_selected_back));
        tab.setTextColor(getResources().getColor(R.color.colorBlack));
    }
    void loadFragmentByObject(Fragment replace_frag_name, boolean isWaitForReplace) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // true puts fade and shared-element transitions on the fragment itself, only on API 21 and
        // above; false falls back to the transaction's standard open animation.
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
        // Commits even if state was already saved, so the swap can be lost if the activity is
        // later restored.
        ft.commitAllowingStateLoss();
    }
}
