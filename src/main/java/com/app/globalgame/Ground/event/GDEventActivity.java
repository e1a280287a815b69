/*
 * Hosts the event list screen and switches R.id.framelayout between an upcoming-events fragment
 * and a past-events fragment. The flags isUpcoming and isPast record which tab is showing; tab
 * clicks and onResume restyle the tabs, replace the fragment and set the flags. Search text is
 * kept in searchEventText, which fragments can read through getSearchEventText. Submitting a
 * search or clearing the box resets the active fragment's page, totalPage and isClearList, then
 * calls its getStadiumEvent with the current text.
 */
package com.app.globalgame.Ground.event;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Fade;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.Ground.event.fragment.GDPastEventFragment;
import com.app.globalgame.Ground.event.fragment.GDUpcomingEventFragment;
import com.app.globalgame.R;
import com.app.globalgame.custom.SharedFragTransition;
import com.app.globalgame.utils.Utils;

public class GDEventActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.imgBackAppbar)
    ImageView imgBackAppbar;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.llPastevent)
    LinearLayout llPastevent;
    @BindView(R.id.llupcomin)
    LinearLayout llupcomin;
    @BindView(R.id.tvPast)
    TextView tvPast;
    @BindView(R.id.lblupcoming)
    TextView lblupcoming;
    @BindView(R.id.tvupcoming)
    TextView tvupcoming;
    @BindView(R.id.lblPast)
    TextView lblPast;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Every path that sets these sets one true and the other false; the search handlers test
     * isUpcoming first.
     */
    boolean isUpcoming = true;
    boolean isPast = false;
    /**
     * Both fragments are created once per activity, so each tab switch reattaches the same
     * instance with its paging fields intact.
     */
    GDUpcomingEventFragment gdUpcomingEventFragment = new GDUpcomingEventFragment();
    GDPastEventFragment gdPastEventFragment = new GDPastEventFragment();

    /**
     * Set to the trimmed box text on a search action, and to "" when the box is cleared or the tab
     * changes.
     */
    public String searchEventText="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_event);
        ButterKnife.bind(this);
        tvPageTitle.setText("Events");
        llPastevent.setOnClickListener(this);
        llupcomin.setOnClickListener(this);
        imgBackAppbar.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means a box holding only spaces, e.g. "   ", counts as cleared and
                // reloads the unfiltered list; typing text alone never triggers a load.
                String getEditTextStr = editable.toString().trim();
                // cleared search box reloads the current list without a filter
                if (getEditTextStr.length() == 0) {
                    searchEventText = "";
                    if (isUpcoming) {
                        gdUpcomingEventFragment.page=1;
                        gdUpcomingEventFragment.totalPage=1;
                        gdUpcomingEventFragment.isClearList=true;
                        gdUpcomingEventFragment.getStadiumEvent(searchEventText);

                    } else if (isPast) {
                        gdPastEventFragment.page=1;
                        gdPastEventFragment.totalPage=1;
                        gdPastEventFragment.isClearList=true;
                        gdPastEventFragment.getStadiumEvent(searchEventText);
                    }

                }
            }
        });
        // The handler returns false in every case, so the action is not reported as consumed and
        // the default editor handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEventText = etSearch.getText().toString().trim();
                Utils.hideKeyBoardFromView(GDEventActivity.this);
                Utils.hideKeyboard(GDEventActivity.this);
                // page and totalPage go back to 1, and isClearList is set, so the fragment
                // rebuilds its list from the first page instead of appending to old results.
                if (isUpcoming) {
                    gdUpcomingEventFragment.page=1;
                    gdUpcomingEventFragment.totalPage=1;
                    gdUpcomingEventFragment.isClearList=true;
                    gdUpcomingEventFragment.getStadiumEvent(searchEventText);
                } else if (isPast) {
                    gdPastEventFragment.page=1;
                    gdPastEventFragment.totalPage=1;
                    gdPastEventFragment.isClearList=true;
                    gdPastEventFragment.getStadiumEvent(searchEventText);
                }
            }
            return false;
        });
    }


    @Override
    protected void onResume() {
        // onResume always selects the upcoming tab, so coming back from another screen shows
        // upcoming events even if the past tab was selected before.
        setView(tvupcoming, lblupcoming, tvPast, lblPast);
        loadFragmentByObject(gdUpcomingEventFragment, true);
        isUpcoming = true;
        isPast = false;
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.ivAdd:
                startActivity(new Intent(this, GDAddEventActivity.class));
                break;
            case R.id.llPastevent:
                // The search is cleared before switching. Because the flags change only after
                // setText, any watcher callback it triggers still sees the previous tab's flags.
                searchEventText="";
                etSearch.setText("");
                setView(tvPast, lblPast, tvupcoming, lblupcoming);
                loadFragmentByObject(gdPastEventFragment, true);
                isUpcoming = false;
                isPast = true;

                break;
            case R.id.llupcomin:
                searchEventText="";
                etSearch.setText("");
                setView(tvupcoming, lblupcoming, tvPast, lblPast);
                loadFragmentByObject(gdUpcomingEventFragment, true);
                isUpcoming = true;
                isPast = false;
                break;
        }
    }


    /**
     * Marks a tab as selected: tv1 turns black and tv2 becomes visible; tv3 gets the hint colour
     * and tv4 is made INVISIBLE, so it keeps its layout space.
     */
    public  void  setView(TextView tv1,TextView tv2,TextView tv3,TextView tv4){
        tv1.setTextColor(getApplicationContext().getResources().getColor(R.color.colorBlack));
        tv2.setVisibility(View.VISIBLE);
        tv3.setTextColor(getApplicationContext().getResources().getColor(R.color.colorHintLabel));
        tv4.setVisibility(View.INVISIBLE);
    }


    /**
     * With b true, the fragment gets fade enter and exit transitions plus SharedFragTransition
     * shared-element transitions on Lollipop and later, and nothing below that. With b false, only
     * the standard open transition is set. Every call here passes true.
     */
    void loadFragmentByObject(Fragment fragment,boolean b) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (b) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.setSharedElementEnterTransition(new SharedFragTransition());
                fragment.setEnterTransition(new Fade());
                fragment.setExitTransition(new Fade());
                fragment.setSharedElementReturnTransition(new SharedFragTransition());
            }
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        // replace removes whatever fragment framelayout holds. commitAllowingStateLoss lets the
        // commit happen even after state is saved, for example during onResume ordering, but the
        // change may then be lost on restore.
        transaction.replace(R.id.framelayout, fragment);
        transaction.commitAllowingStateLoss();
    }


    /**
     * Returns the text of the last search, or "" after a clear or a tab switch.
     */
    public String getSearchEventText() {
        return searchEventText;
    }
}
