package com.app.globalgame.Ground.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AboutUsActivity;
import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.CalenderAvailabilityActivity;
import com.app.globalgame.FeedbackActivity;
import com.app.globalgame.Ground.chat.GDUserChatListActivity;
import com.app.globalgame.Ground.event.GDEventActivity;
import com.app.globalgame.Ground.menu.fragment.community.GDHmCommunityFragment;
import com.app.globalgame.Ground.menu.fragment.donation.GDDonationFragment;
import com.app.globalgame.Ground.menu.fragment.ground.GDGroundFragment;
import com.app.globalgame.Ground.menu_page.GDConnectActivity;
import com.app.globalgame.Ground.menu_page.GDMyProfileActivity;
import com.app.globalgame.Ground.menu_page.GDMyTrainersActivity;
import com.app.globalgame.Ground.menu_page.GDSettingActivity;
import com.app.globalgame.Ground.menu_page.GDStatsReportActivity;
import com.app.globalgame.Ground.menu_page.GDTransactionActivity;
import com.app.globalgame.Ground.notification.GDNotificationListActivity;
import com.app.globalgame.InviteFriendsActivity;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingActivity;
import com.app.globalgame.SubscriptionActivity;
import com.app.globalgame.TermsConditionsActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.custom.SharedFragTransition;
import com.app.globalgame.faq.FaqActivity;
import com.app.globalgame.model.NotificationChatCount;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.support.SupportActivity;
import com.app.globalgame.tutorial.IntroActivity;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GDMenuActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvImg)
    ImageView tvImg;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvNm)
    TextView tvNm;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;

    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivConnect)
    ImageView ivConnect;
    @BindView(R.id.ivAvailable)
    ImageView ivAvailable;
    @BindView(R.id.ivTransaction)
    ImageView ivTransaction;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.ivEvent)
    ImageView ivEvent;
    @BindView(R.id.ivOrder)
    ImageView ivOrder;
    @BindView(R.id.ivSupport)
    ImageView ivSupport;
    @BindView(R.id.ivSubscription)
    ImageView ivSubscription;
    @BindView(R.id.ivTrainers)
    ImageView ivTrainers;

    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.tvConnect)
    TextView tvConnect;
    @BindView(R.id.tvAvailable)
    TextView tvAvailable;
    @BindView(R.id.tvTransaction)
    TextView tvTransaction;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvEvent)
    TextView tvEvent;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvSupport)
    TextView tvSupport;
    @BindView(R.id.tvSubscription)
    TextView tvSubscription;
    @BindView(R.id.tvTrainers)
    TextView tvTrainers;

    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.llConnect)
    LinearLayout llConnect;
    @BindView(R.id.llAvailable)
    LinearLayout llAvailable;
    @BindView(R.id.llTransaction)
    LinearLayout llTransaction;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.llSupport)
    LinearLayout llSupport;
    @BindView(R.id.llSubscription)
    LinearLayout llSubscription;
    @BindView(R.id.llTrainers)
    LinearLayout llTrainers;

    @BindView(R.id.ivProfileArrow)
    ImageView ivProfileArrow;
    @BindView(R.id.ivSettingArrow)
    ImageView ivSettingArrow;
    @BindView(R.id.ivConnectArrow)
    ImageView ivConnectArrow;
    @BindView(R.id.ivTransactionArrow)
    ImageView ivTransactionArrow;

    @BindView(R.id.ivStatsArrow)
    ImageView ivStatsArrow;
    @BindView(R.id.ivEventArrow)
    ImageView ivEventArrow;
    @BindView(R.id.ivSupportArrow)
    ImageView ivSupportArrow;
    @BindView(R.id.ivP)
    ImageView ivP;

    @BindView(R.id.ivGroundIn)
    ImageView ivGroundIn;
    @BindView(R.id.ivCommunity)
    ImageView ivCommunity;
    @BindView(R.id.ivDonation)
    ImageView ivDonation;
    @BindView(R.id.llDonation)
    LinearLayout llDonation;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;

    @BindView(R.id.txtDonation)
    TextView txtDonation;
    @BindView(R.id.txtCommunity)
    TextView txtCommunity;

    @BindView(R.id.lblNotiCount)
    TextView lblNotiCount;

    Context context;
    @BindView(R.id.lblChatCount)
    TextView lblChatCount;

    @BindView(R.id.ivBgLbl)
    ImageView ivBgLbl;
    DrawerLayout drawer;
    @BindView(R.id.tvPageLabel)
    TextView tvPageLabel;
    @BindView(R.id.txt_invite_friends)
    TextView txt_invite_friends;
    @BindView(R.id.txt_feedback)
    TextView txt_feedback;
    @BindView(R.id.txt_faqs)
    TextView txt_faqs;
    @BindView(R.id.txt_about_us)
    TextView txt_about_us;
    @BindView(R.id.txt_terms_and_conditions)
    TextView txt_terms_and_conditions;

    NotificationChatCount notificationChatCount;

    @OnClick(R.id.llShop)
    public void llShop(View view) {
        startActivity(new Intent(GDMenuActivity.this, ShoppingActivity.class));
    }

    /**
     * Each of the three bottom tabs disables its own control and enables the other two, so tapping
     * the current tab again cannot reload its fragment. Each tab also sets the banner image, the
     * title, and the tint on the icons and labels.
     */
    @OnClick(R.id.llDonation)
    public void llDonation(View view) {
        ivBgLbl.setImageResource(R.mipmap.iv_donation_lbl);
        llDonation.setEnabled(false);
        llCommunity.setEnabled(true);
        ivGroundIn.setEnabled(true);

        tvPageLabel.setText("Donations");

        setTintToView(ivDonation, ContextCompat.getColor(this, R.color.colorPrimary));
        setTintToView(ivCommunity, ContextCompat.getColor(this, R.color.clrDisableMenu));
        setTintToView(ivGroundIn, ContextCompat.getColor(this, R.color.clrDisableMenu));

        setTextColorToView(txtDonation, ContextCompat.getColor(this, R.color.colorPrimary));
        setTextColorToView(txtCommunity, ContextCompat.getColor(this, R.color.clrDisableMenu));

        loadFragmentByObject(new GDDonationFragment(), true);
    }

    @OnClick(R.id.llCommunity)
    public void llCommunity(View view) {
        ivBgLbl.setImageResource(R.mipmap.iv_community_lbl);
        llDonation.setEnabled(true);
        llCommunity.setEnabled(false);
        ivGroundIn.setEnabled(true);

        tvPageLabel.setText("Community");

        setTintToView(ivCommunity, ContextCompat.getColor(this, R.color.colorPrimary));
        setTintToView(ivDonation, ContextCompat.getColor(this, R.color.clrDisableMenu));
        setTintToView(ivGroundIn, ContextCompat.getColor(this, R.color.clrDisableMenu));

        setTextColorToView(txtCommunity, ContextCompat.getColor(this, R.color.colorPrimary));
        setTextColorToView(txtDonation, ContextCompat.getColor(this, R.color.clrDisableMenu));

        loadFragmentByObject(new GDHmCommunityFragment(), true);
    }

    /**
     * The facilities tab has no text label of its own here, so only the two other labels are
     * dimmed.
     */
    @OnClick(R.id.ivGroundIn)
    public void ivGroundIn(View view) {
        ivBgLbl.setImageResource(R.mipmap.iv_ground_label);
        llDonation.setEnabled(true);
        llCommunity.setEnabled(true);
        ivGroundIn.setEnabled(false);

        tvPageLabel.setText("My Facilities");

        setTintToView(ivGroundIn, ContextCompat.getColor(this, R.color.colorPrimary));
        setTintToView(ivDonation, ContextCompat.getColor(this, R.color.clrDisableMenu));
        setTintToView(ivCommunity, ContextCompat.getColor(this, R.color.clrDisableMenu));

        setTextColorToView(txtCommunity, ContextCompat.getColor(this, R.color.clrDisableMenu));
        setTextColorToView(txtDonation, ContextCompat.getColor(this, R.color.clrDisableMenu));

        loadFragmentByObject(new GDGroundFragment(), true);
    }

    @OnClick(R.id.ivNotifications)
    public void ivNotifications(View view) {
        startActivity(new Intent(context, GDNotificationListActivity.class));
    }

    @OnClick(R.id.ivMenuToggle)
    public void ivMenuToggle(View view) {
        // The status bar colour is set as soon as the drawer starts opening, not only when
        // onDrawerOpened fires after the animation.
        drawer.openDrawer(GravityCompat.START);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }

    @OnClick(R.id.ivChat)
    public void ivChat(View view) {
        startActivity(new Intent(context, GDUserChatListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_menu);
        // The status bar starts as whiteStatus, which is the same colour the drawer's close
        // callback restores.
        setStatusBarColor(getResources().getColor(R.color.whiteStatus));
        ButterKnife.bind(this);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            // The stored login payload is parsed once per creation and its "token" field is copied
            // into its own preference key, so later calls can read the token without parsing the
            // whole user record again. If "userData" is missing, the empty default is not valid
            // JSON and the JSONException path runs, leaving any previously stored token in place.
            JSONObject userInfo = new JSONObject(SharedPref.getString(this, "userData", ""));
            SharedPref.setString(this, "token", userInfo.getString("token"));
            Log.e("Token", "onCreate: " + SharedPref.getString(this, "token", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        drawer = findViewById(R.id.drawer_layout);
        // The drawer toggle switches the status bar colour: colorPrimaryDark while the drawer is
        // open, and whiteStatus once it has closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                setStatusBarColor(getResources().getColor(R.color.whiteStatus));
            }
        };


        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Facilities is the starting tab. Its control is disabled to match, and its fragment is
        // loaded directly without going through the click handler.
        ivGroundIn.setEnabled(false);

        loadFragmentByObject(new GDGroundFragment(), true);

        llConnect.setOnClickListener(this);
        llTrainers.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        llTransaction.setOnClickListener(this);
        llEvent.setOnClickListener(this);
        llSetting.setOnClickListener(this);
        llAvailable.setOnClickListener(this);
        llState.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llSupport.setOnClickListener(this);
        tvImg.setOnClickListener(this);
        ivImg.setOnClickListener(this);

        txt_invite_friends.setOnClickListener(this);
        txt_feedback.setOnClickListener(this);
        txt_faqs.setOnClickListener(this);
        txt_about_us.setOnClickListener(this);
        txt_terms_and_conditions.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        llSubscription.setOnClickListener(this);

    }

    /**
     * The profile image and first name are read again on every resume, so edits made in the
     * profile screen appear when the user comes back. Each read is wrapped in its own try block so
     * that a failure in one still lets the other run, and the count request is still sent.
     */
    @Override
    protected void onResume() {
        try {
            Glide.with(context)
                    .load(profileimage())
                    .into(ivP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tvNm.setText(firstName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count request is sent before super.onResume.
        count();
        super.onResume();
    }

    /**
     * Fetches the unread notification and chat counts and shows them on the two badge labels. It
     * runs from onResume, so the counts refresh each time this screen returns to the foreground.
     * The request body has the shape {"data": {"langType": "1", "token": ...}}.
     */
    private void count() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());


        final JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);

        // Each call shows a blocking loader that stays up until onResponse or onFailure dismisses
        // it.
        AppLoader.appLoader(this, getString(R.string.req)).show();

        ApiInterface.Creator.newFullTeamService().getUserNotificationChatCount(jsonObject1)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // The loader is dismissed before the response is examined, so it closes
                        // even when parsing throws or the code is not one of 200, 404 or 500.
                        AppLoader.appLoader(GDMenuActivity.this, "").dismiss();
                        try {
                            // Response codes other than 200, 404 and 500 fall through with no
                            // message to the user.
                            switch (response.code()) {
                                case 200:
                                    // The body arrives as an untyped Object. It is serialised back
                                    // to a JSON string so that org.json can read "status" and
                                    // "message" and Gson can map the same text onto
                                    // NotificationChatCount.
                                    String object = new Gson().toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(object);
                                    String status = jsonObject.getString("status");
                                    String message = jsonObject.getString("message");
                                    // Only status "1" counts as success. Any other status that is
                                    // not a session failure shows the server's own message text as
                                    // a toast.
                                    if (status.equals("1")) {
                                        notificationChatCount = new Gson().fromJson(object, NotificationChatCount.class);

                                        // Both counters come back as strings, and either "0" or an
                                        // empty string hides the badge. Any other text, such as
                                        // "12", is shown as it arrives, with no parsing or upper
                                        // limit.
                                        if (notificationChatCount.getData().getUnreadNotification().equalsIgnoreCase("0") || notificationChatCount.getData().getUnreadNotification().isEmpty()) {
                                            lblNotiCount.setVisibility(View.GONE);
                                        } else {
                                            lblNotiCount.setVisibility(View.VISIBLE);
                                            lblNotiCount.setText(notificationChatCount.getData().getUnreadNotification());
                                        }

                                        if (notificationChatCount.getData().getUnreadChat().equalsIgnoreCase("0") || notificationChatCount.getData().getUnreadChat().isEmpty()) {
                                            lblChatCount.setVisibility(View.GONE);
                                        } else {
                                            lblChatCount.setVisibility(View.VISIBLE);
                                            lblChatCount.setText(notificationChatCount.getData().getUnreadChat());
                                        }
                                    } else {
                                        // Status "2" or "5" is handled as a session that is no
                                        // longer valid. The stored login is cleared, and the new
                                        // task with CLEAR_TASK plus finishAffinity removes every
                                        // activity in the stack, so Back cannot return to a
                                        // signed-in screen.
                                        if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                            SharedPref.clearLogin(GDMenuActivity.this);
                                            Intent intent = new Intent(GDMenuActivity.this, AccountTypeSelectionActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finishAffinity();
                                        } else {
                                            Toast.makeText(GDMenuActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(GDMenuActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(GDMenuActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }


                        } catch (
                                Exception e) {
                            Toast.makeText(GDMenuActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable e) {
                        AppLoader.appLoader(GDMenuActivity.this, "").dismiss();
                    }
                });
    }

    /**
     * Window.setStatusBarColor needs API 21, so on older devices this does nothing. The
     * system-bar-background flag must be on and the translucent flag off, or the colour is not
     * drawn.
     */
    @SuppressLint("NewApi")
    private void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * Replaces whatever is in flSubView with the given fragment; it does not add a new one on top.
     * When isAddThroughObject is true, the fragment gets shared-element and fade transitions,
     * which are set only on API 21 and later. When it is false, only the standard open animation
     * is used. Every call in this class passes true.
     */
    void loadFragmentByObject(Fragment fragment, boolean isAddThroughObject) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (isAddThroughObject) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragment.setSharedElementEnterTransition(new SharedFragTransition());
                fragment.setEnterTransition(new Fade());
                fragment.setExitTransition(new Fade());
                fragment.setSharedElementReturnTransition(new SharedFragTransition());
            }
        } else {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }

        transaction.replace(R.id.flSubView, fragment);
        // Commit is allowed after the state is saved, so a tab tap that lands while the activity
        // is stopping does not throw. The cost is that the change can be lost if the activity is
        // then restored.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Back first closes an open drawer. When the drawer is closed, Back asks for confirmation
     * before finishing this activity.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            setStatusBarColor(getResources().getColor(R.color.white));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setIcon(R.mipmap.ic_launcher);

            builder.setMessage("Are you sure you want to exit?");

            builder.setPositiveButton("Yes", (dialog, which) -> {
                dialog.cancel();
                finish();
            });

            builder.setNegativeButton("No", (dialog, which) -> {
                dialog.cancel();
            });

            builder.show();
        }
    }

    /**
     * Returns true without doing anything else, so an Up press does not leave this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return true;
    }


    /**
     * One listener handles every drawer entry. Each entry closes the drawer if it is open, sets
     * the status bar, and in most cases opens its screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header image and text only close the drawer; they open no screen.
            case R.id.ivImg:
            case R.id.tvImg:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                break;
            // The highlight helpers each take the selected item first and the remaining ten in any
            // order. All eleven rows, icons and labels must be passed, or an unlisted item keeps
            // its old highlight.
            case R.id.llProfile:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llProfile, llConnect, llSubscription, llTransaction, llEvent, llSetting, llState, llSupport, llOrder,llTrainers, llAvailable);
                setIcon(ivProfile, ivConnect, ivTransaction, ivEvent, ivSetting, ivState, ivSupport,ivSubscription, ivOrder,ivTrainers, ivAvailable);
                setTextColor(tvProfile, tvConnect, tvTransaction, tvEvent, tvSetting, tvState, tvSupport,tvSubscription, tvOrder,tvTrainers, tvAvailable);
                startActivity(new Intent(context, GDMyProfileActivity.class));
                break;
            case R.id.llSetting:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llSetting, llConnect, llProfile,llSubscription, llTransaction, llEvent, llState,llSupport, llOrder,llTrainers, llAvailable);
                setIcon(ivSetting, ivConnect, ivProfile, ivTransaction, ivEvent, ivState,ivSupport, ivSubscription, ivOrder,ivTrainers, ivAvailable);
                setTextColor(tvSetting, tvConnect, tvProfile, tvTransaction, tvEvent, tvState, tvSupport,tvSubscription, tvOrder,tvTrainers, tvAvailable);
                startActivity(new Intent(context, GDSettingActivity.class));
                break;
            case R.id.llConnect:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llConnect, llProfile,llSubscription, llTransaction, llEvent, llSetting, llState, llSupport,llOrder,llTrainers,llAvailable);
                setIcon(ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivSupport,ivSubscription,ivOrder,ivTrainers,ivAvailable);
                setTextColor(tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvSupport,tvSubscription,tvOrder,tvTrainers,tvAvailable);
                startActivity(new Intent(context, GDConnectActivity.class));
                break;
            case R.id.llAvailable:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llAvailable, llSetting, llConnect, llProfile,llSubscription, llTransaction, llEvent, llState, llSupport,llOrder,llTrainers);
                setIcon(ivAvailable, ivSetting, ivConnect, ivProfile, ivTransaction, ivEvent, ivState, ivSupport,ivSubscription,ivOrder,ivTrainers);
                setTextColor(tvAvailable, tvSetting, tvConnect, tvProfile, tvTransaction, tvEvent, tvState, tvSupport,tvSubscription,tvOrder,tvTrainers);
                startActivity(new Intent(context, CalenderAvailabilityActivity.class));
                break;
            case R.id.llTransaction:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llTransaction, llConnect, llProfile, llSubscription, llEvent, llSetting, llState, llSupport,llOrder,llTrainers,llAvailable);
                setIcon(ivTransaction, ivConnect, ivProfile, ivEvent, ivSetting, ivState, ivSupport, ivSubscription, ivOrder,ivTrainers,ivAvailable);
                setTextColor(tvTransaction, tvConnect, tvProfile, tvEvent, tvSetting, tvState, tvSupport, tvSubscription, tvOrder,tvTrainers,tvAvailable);
                startActivity(new Intent(context, GDTransactionActivity.class));
                break;
            case R.id.llTrainers:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llTrainers, llSupport, llConnect, llProfile, llSubscription, llTransaction, llEvent, llSetting, llState, llOrder,llAvailable);
                setIcon(ivTrainers, ivSupport, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivSubscription, ivOrder,ivAvailable);
                setTextColor(tvTrainers, tvSupport, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvSubscription, tvOrder,tvAvailable);
                startActivity(new Intent(context, GDMyTrainersActivity.class));
                break;
            case R.id.llEvent:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llEvent, llConnect, llProfile, llSubscription, llTransaction, llSetting, llState, llSupport,llOrder,llTrainers, llAvailable);
                setIcon(ivEvent, ivConnect, ivProfile, ivTransaction, ivSetting, ivState, ivSupport,ivSubscription, ivOrder,ivTrainers,ivAvailable);
                setTextColor(tvEvent, tvConnect, tvProfile, tvTransaction, tvSetting, tvState, tvSupport,tvSubscription,tvOrder,tvTrainers,tvAvailable);
                startActivity(new Intent(context, GDEventActivity.class));
                break;
            case R.id.llState:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llState, llConnect, llProfile, llSubscription, llTransaction, llEvent, llSetting, llSupport,llOrder,llTrainers, llAvailable);
                setIcon(ivState, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivSupport, ivSubscription,ivOrder, ivTrainers,ivAvailable);
                setTextColor(tvState, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvSupport,tvSubscription,tvOrder,tvTrainers,tvAvailable);
                startActivity(new Intent(context, GDStatsReportActivity.class));
                break;
            // The order entry updates the highlight but does not start any screen.
            case R.id.llOrder:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llOrder, llConnect, llProfile, llSubscription, llTransaction, llEvent, llSetting, llSupport,llState,llTrainers,llAvailable);
                setIcon(ivOrder, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivSupport, ivSubscription,ivState, ivTrainers,ivAvailable);
                setTextColor(tvOrder, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvSupport,tvSubscription, tvState,tvTrainers,tvAvailable);
                break;
            case R.id.llSupport:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llSupport, llConnect, llProfile, llSubscription, llTransaction, llEvent, llSetting, llState, llOrder,llTrainers,llAvailable);
                setIcon(ivSupport, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivSubscription,ivOrder,ivTrainers,ivAvailable);
                setTextColor(tvSupport, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvSubscription,tvOrder,tvTrainers,tvAvailable);
                startActivity(new Intent(context, SupportActivity.class));
                break;

            case R.id.llSubscription:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                setDrawer(llSubscription, llConnect, llProfile, llTransaction, llEvent, llSetting, llState, llSupport, llOrder,llTrainers,llAvailable);
                setIcon(ivSubscription, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivSupport, ivOrder,ivTrainers,ivAvailable);
                setTextColor(tvSubscription, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvSupport, tvOrder,tvTrainers,tvAvailable);
                // The stadium_id extra is sent as an empty string.
                startActivity(new Intent(this, SubscriptionActivity.class).putExtra("stadium_id", ""));
                break;

            case R.id.txt_invite_friends:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, InviteFriendsActivity.class));
                break;
            case R.id.txt_feedback:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.txt_faqs:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, FaqActivity.class));
                break;
            case R.id.txt_about_us:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.txt_terms_and_conditions:
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, TermsConditionsActivity.class));
                break;
            // Logout waits for a Yes in the confirmation dialog. No only closes the dialog and
            // makes no request.
            case R.id.ll_logout:
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("Alert")
                        .setMessage("Are you sure you want to logout?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                logout();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends the logout request with the same {"data": {...}} body shape as count(). Local login
     * data is cleared only after the server answers with status "1", so a failed call leaves the
     * user signed in.
     */
    private void logout() {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("langType", "1");
        jsonObject.addProperty("token", getToken());


        final JsonObject jsonObject1 = new JsonObject();
        jsonObject1.add("data", jsonObject);

        AppLoader.appLoader(this, getString(R.string.req)).show();

        ApiInterface.Creator.newFullTeamService().logout(jsonObject1)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        AppLoader.appLoader(GDMenuActivity.this, "").dismiss();
                        try {
                            switch (response.code()) {
                                case 200:
                                    String object = new Gson().toJson(response.body());
                                    JSONObject jsonObject = new JSONObject(object);
                                    String status = jsonObject.getString("status");
                                    String message = jsonObject.getString("message");
                                    // On success the user goes to the intro screen in a fresh
                                    // task. CLEAR_TASK empties the old stack, and finish closes
                                    // this activity.
                                    if (status.equals("1")) {
                                        setStatusBarColor(getResources().getColor(R.color.white));
                                        SharedPref.clearLogin(context);
                                        Intent intent = new Intent(context, IntroActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        // The session-failure statuses are handled the same way as
                                        // in count(): the login is cleared and the user is sent to
                                        // account type selection.
                                        if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                            SharedPref.clearLogin(GDMenuActivity.this);
                                            Intent intent = new Intent(GDMenuActivity.this, AccountTypeSelectionActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finishAffinity();
                                        } else {
                                            Toast.makeText(GDMenuActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    break;
                                case 404:
                                    Toast.makeText(GDMenuActivity.this, "not found", Toast.LENGTH_SHORT).show();
                                    break;
                                case 500:
                                    Toast.makeText(GDMenuActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                                    break;
                            }


                        } catch (Exception e) {
                            Toast.makeText(GDMenuActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        AppLoader.appLoader(GDMenuActivity.this, "").dismiss();
                    }
                });
    }

    /**
     * Marks ll1 as the active drawer row and clears the background of the other ten.
     */
    public void setDrawer(LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7, LinearLayout ll8, LinearLayout ll9, LinearLayout ll10, LinearLayout ll11) {

        ll1.setBackgroundResource(R.drawable.rounded_menu_active);
        ll2.setBackground(null);
        ll3.setBackground(null);
        ll4.setBackground(null);
        ll5.setBackground(null);
        ll6.setBackground(null);
        ll7.setBackground(null);
        ll8.setBackground(null);
        ll9.setBackground(null);
        ll10.setBackground(null);
        ll11.setBackground(null);
    }

    /**
     * Tints ll1 with colorPrimary and the other ten icons white. SRC_ATOP keeps each icon's alpha
     * shape and replaces only its colour.
     */
    public void setIcon(ImageView ll1, ImageView ll2, ImageView ll3, ImageView ll4, ImageView ll5, ImageView ll6, ImageView ll7, ImageView ll8, ImageView ll9, ImageView ll10, ImageView ll11) {
        ll1.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll2.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll3.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll4.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll5.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll6.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll7.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll7.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll8.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll9.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll10.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ll11.setColorFilter(getResources().getColor(R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Gives ll1 the colorPrimary text colour and the other ten labels white, matching the icon
     * tints set by setIcon.
     */
    public void setTextColor(TextView ll1, TextView ll2, TextView ll3, TextView ll4, TextView ll5, TextView ll6, TextView ll7, TextView ll8, TextView ll9, TextView ll10, TextView ll11) {
        ll1.setTextColor(getResources().getColor(R.color.colorPrimary));
        ll2.setTextColor(getResources().getColor(R.color.white));
        ll3.setTextColor(getResources().getColor(R.color.white));
        ll4.setTextColor(getResources().getColor(R.color.white));
        ll5.setTextColor(getResources().getColor(R.color.white));
        ll6.setTextColor(getResources().getColor(R.color.white));
        ll7.setTextColor(getResources().getColor(R.color.white));
        ll8.setTextColor(getResources().getColor(R.color.white));
        ll9.setTextColor(getResources().getColor(R.color.white));
        ll10.setTextColor(getResources().getColor(R.color.white));
        ll11.setTextColor(getResources().getColor(R.color.white));
    }

}
