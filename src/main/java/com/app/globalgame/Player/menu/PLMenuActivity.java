/*
 * Runs the player's home screen: a navigation drawer, plus a bottom switcher that swaps the
 * search, playground and community fragments into flSubView through loadFragmentByObject. onCreate
 * copies the session token out of the stored userData JSON and hides the logout row when getToken
 * is empty, then opens the search fragment. onResume reloads the avatar and name, and for a
 * signed-in user fetches unread notification and chat counts into the two badges. Drawer clicks
 * share one path in onClick: gate on the token via loginDialog, close the drawer, reset the status
 * bar, highlight the chosen row through setDrawer, setIcon and setTextColor, then start the target
 * screen. The card dialogs run in a fixed chain, dialogDisplay then dialogSuccessDisplay then
 * dialogPaymentSuccess, and pass data through the shared EditText fields.
 */
package com.app.globalgame.Player.menu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AboutUsActivity;
import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.FeedbackActivity;
import com.app.globalgame.Ground.menu_page.GDMyProfileActivity;
import com.app.globalgame.InviteFriendsActivity;
import com.app.globalgame.LoginActivity;
import com.app.globalgame.Player.PLConnectActivity;
import com.app.globalgame.Player.PLMyOrderActivity;
import com.app.globalgame.Player.PLMySportsActivity;
import com.app.globalgame.Player.PLMyTrainersActivity;
import com.app.globalgame.Player.PLSettingActivity;
import com.app.globalgame.Player.PLStatsReportActivity;
import com.app.globalgame.Player.PLTransactionActivity;
import com.app.globalgame.Player.chat.PLUserChatListActivity;
import com.app.globalgame.Player.menu.fragment.community.PLCommunityFragment;
import com.app.globalgame.Player.menu.fragment.playground.PLPlaygroundFragment;
import com.app.globalgame.Player.menu.fragment.search.PLSearchFragment;
import com.app.globalgame.Player.notification.PLNotificationListActivity;
import com.app.globalgame.Player.playerevent.PLEventActivity;
import com.app.globalgame.R;
import com.app.globalgame.ShoppingActivity;
import com.app.globalgame.TermsConditionsActivity;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.custom.CreditCardFormattingTextWatcher;
import com.app.globalgame.custom.SharedFragTransition;
import com.app.globalgame.faq.FaqActivity;
import com.app.globalgame.model.NotificationChatCount;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.support.SupportActivity;
import com.app.globalgame.tutorial.IntroActivity;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLMenuActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Every field annotated with BindView is filled by ButterKnife.bind in onCreate, so all of
     * them are null before that call and must not be touched earlier.
     */
    @BindView(R.id.ivPlayground)
    ImageView ivPlayground;
    @BindView(R.id.ivCommunity)
    ImageView ivCommunity;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivBgLbl)
    ImageView ivBgLbl;
    @BindView(R.id.tvPageLabel)
    TextView tvPageLabel;
    @BindView(R.id.llPlayground)
    LinearLayout llPlayground;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.txtCommunity)
    TextView txtCommunity;
    @BindView(R.id.txtPlayground)
    TextView txtPlayground;
    /**
     * Not bound by ButterKnife; onCreate assigns it with findViewById, and onBackPressed,
     * ivMenuToggle and every drawer case in onClick dereference it, so none of them may run before
     * onCreate.
     */
    DrawerLayout drawer;
    @BindView(R.id.tvNm)
    TextView tvNm;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvTransaction)
    TextView tvTransaction;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.ivP)
    ImageView ivP;
    @BindView(R.id.lblNotiCount)
    TextView lblNotiCount;
    @BindView(R.id.lblChatCount)
    TextView lblChatCount;
    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivStatsArrow)
    ImageView ivStatsArrow;
    @BindView(R.id.tvSports)
    TextView tvSports;
    @BindView(R.id.ivTrainers)
    ImageView ivTrainers;
    @BindView(R.id.ivTransactionArrow)
    ImageView ivTransactionArrow;
    @BindView(R.id.ivProfileArrow)
    ImageView ivProfileArrow;
    @BindView(R.id.ivSubscription)
    ImageView ivSubscription;
    @BindView(R.id.ivSupport)
    ImageView ivSupport;
    @BindView(R.id.ivSubscriptionArrow)
    ImageView ivSubscriptionArrow;
    @BindView(R.id.tvSetting)
    TextView tvSetting;
    @BindView(R.id.ivEvent)
    ImageView ivEvent;
    @BindView(R.id.ivTransaction)
    ImageView ivTransaction;
    @BindView(R.id.tvConnect)
    TextView tvConnect;
    @BindView(R.id.ivConnect)
    ImageView ivConnect;
    @BindView(R.id.ivConnectArrow)
    ImageView ivConnectArrow;
    @BindView(R.id.tvTrainers)
    TextView tvTrainers;
    @BindView(R.id.tvEvent)
    TextView tvEvent;
    @BindView(R.id.txt_about_us)
    TextView txt_about_us;
    @BindView(R.id.txt_faqs)
    TextView txt_faqs;
    @BindView(R.id.txt_feedback)
    TextView txt_feedback;
    @BindView(R.id.tvSubscription)
    TextView tvSubscription;
    @BindView(R.id.llSports)
    LinearLayout llSports;
    @BindView(R.id.tvSupport)
    TextView tvSupport;
    @BindView(R.id.ivSports)
    ImageView ivSports;
    @BindView(R.id.llTransaction)
    LinearLayout llTransaction;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvImg)
    ImageView tvImg;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.llState)
    LinearLayout llState;
    @BindView(R.id.llTrainers)
    LinearLayout llTrainers;
    @BindView(R.id.llSubscription)
    LinearLayout llSubscription;
    @BindView(R.id.llEvent)
    LinearLayout llEvent;
    @BindView(R.id.llConnect)
    LinearLayout llConnect;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.llSupport)
    LinearLayout llSupport;
    @BindView(R.id.llProfile)
    LinearLayout llProfile;
    /**
     * Set to this activity in onCreate; the Glide load and the Intents in the drawer cases use it
     * as their Context.
     */
    Context context;
    @BindView(R.id.ivOrder)
    ImageView ivOrder;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.txt_invite_friends)
    TextView txt_invite_friends;
    /**
     * Replaced with a fresh parse on every successful count response; the badges read from it
     * right after it is assigned.
     */
    NotificationChatCount notificationChatCount;
    @BindView(R.id.ivSupportArrow)
    ImageView ivSupportArrow;
    @BindView(R.id.ivSettingArrow)
    ImageView ivSettingArrow;
    /**
     * dialog holds the card-entry window and dialogSucess the confirmation window; the
     * confirmation's OK button dismisses both, so both fields must be set before that button can
     * be pressed.
     */
    Dialog dialog, dialogSucess;
    /**
     * Assigned only in dialogDisplay and read in dialogSuccessDisplay, so the confirmation dialog
     * must be built after the entry dialog or these references are still null.
     */
    EditText txtCNumber, txtCName, txtMonth, txtYear, txtCVV;
    @BindView(R.id.txt_terms_and_conditions)
    TextView txt_terms_and_conditions;
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;

    /**
     * Wires the screen in a fixed order: inflate, bind views, copy the token, set up the drawer
     * toggle, show the first fragment, then attach the click listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // BindView id in the content view set here.
        setContentView(R.layout.activity_pl_menu);
        // Starts with the white status colour that matches the closed drawer; the toggle below
        // switches it on open and close.
        setStatusBarColor(getResources().getColor(R.color.whiteStatus));
        ButterKnife.bind(this);
        context = this;


        // The toolbar from the inflated layout becomes the action bar, which is what gives
        // onCreateOptionsMenu a place to inflate R.menu.menu.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // When userData is absent the default empty string is not a JSON object, so the
        // constructor throws JSONException; a missing token key throws the same way, and in both
        // cases the token preference is simply left unchanged.
        try {
            JSONObject jsonObject = new JSONObject(SharedPref.getString(this, "userData", ""));
            SharedPref.setString(this, "token", jsonObject.getString("token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Guests, detected by an empty token, never see the logout row, so they cannot reach the
        // logout request with an empty token.
        if (getToken().equalsIgnoreCase("")) {
            ll_logout.setVisibility(View.GONE);
        }

        drawer = findViewById(R.id.drawer_layout);
        // Subclasses the toggle only to swap status bar colours: colorPrimaryDark once the drawer
        // has fully opened and whiteStatus once it has fully closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                setStatusBarColor(getResources().getColor(R.color.whiteStatus));
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        };

        // The toggle must be registered as a listener or its onDrawerOpened and onDrawerClosed
        // overrides never fire.
        drawer.addDrawerListener(toggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        toggle.syncState();
        // Search is the tab shown first, so its button starts disabled to stop a tap from
        // reloading the same fragment; the playground and community handlers enable it again.
        ivSearch.setEnabled(false);
        ivBgLbl.setImageResource(R.mipmap.img_search_label);
        // Passes true, so on API 21 and above the fragment gets fade and shared-element
        // transitions rather than the standard open animation.
        loadFragmentByObject(new PLSearchFragment(), true);

        // Each of these drawer rows and links is routed into the single onClick(View) switch
        // below, which tells them apart by view id; the shop, tab, notification, chat and menu
        // buttons use OnClick methods instead.
        llEvent.setOnClickListener(this);
        llSubscription.setOnClickListener(this);
        llConnect.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        llTransaction.setOnClickListener(this);
        llTrainers.setOnClickListener(this);
        llSports.setOnClickListener(this);
        llSetting.setOnClickListener(this);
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

    }

    /**
     * The shop opens with no token check, so guests can reach it as well.
     */
    @OnClick(R.id.llShop)
    public void llShop(View view) {
        startActivity(new Intent(PLMenuActivity.this, ShoppingActivity.class));
    }

    /**
     * Builds the card-entry dialog with no title and a transparent window, using the view that
     * Utils.getScreenSizeDialog returns for add_card. Outside taps and the back key cannot close
     * it, so Save and Cancel are the only two ways out.
     */
    private void dialogDisplay() {
        dialog = new Dialog(PLMenuActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout = Utils.getScreenSizeDialog(this, R.layout.add_card);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        txtCNumber = dialog.findViewById(R.id.txtCNumber);
        txtCName = dialog.findViewById(R.id.txtCName);
        txtMonth = dialog.findViewById(R.id.txtMonth);
        txtYear = dialog.findViewById(R.id.txtYear);
        txtCVV = dialog.findViewById(R.id.txtCVV);

        MaterialButton txtSave = dialog.findViewById(R.id.txtSave);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        // The formatting watcher is attached to the number field so the digits are reformatted as
        // they are typed.
        txtCNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(txtCNumber));
        // The confirmation dialog is built before this one is dismissed. It reads the number and
        // name out of the EditTexts at the moment it is built.
        txtSave.setOnClickListener(v -> {
            dialogSuccessDisplay();
            dialog.dismiss();
        });

        txtCancel.setOnClickListener(v -> dialog.cancel());

        dialog.show();
    }

    /**
     * Shows the entered card back to the user in a non-cancelable confirmation dialog. It depends
     * on dialogDisplay having already assigned txtCNumber and txtCName.
     */
    private void dialogSuccessDisplay() {
        dialogSucess = new Dialog(PLMenuActivity.this);
        dialogSucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout = Utils.getScreenSizeDialog(this, R.layout.card_success_dialog);
        dialogSucess.setContentView(layout);
        dialogSucess.setCanceledOnTouchOutside(false);
        dialogSucess.setCancelable(false);
        // Called after setContentView so the window is stretched to full screen width while its
        // height wraps the content.
        dialogSucess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only refreshes monthGet; the returned month string is not used here.
        getCurrentMonth();

        MaterialButton txtSaveOk = dialogSucess.findViewById(R.id.txtOk);
        TextView txtCardNumber = dialogSucess.findViewById(R.id.txtCardNumber);
        TextView txtCardName = dialogSucess.findViewById(R.id.txtCardName);
        TextView txtCardMonthYear = dialogSucess.findViewById(R.id.txtCardMonthYear);

        // Copies the text as it was typed. Given the watcher on the entry field, a number keyed as
        // 4111111111111111 appears in whatever grouped form that watcher produced.
        txtCardNumber.setText(txtCNumber.getText().toString());
        txtCardName.setText(txtCName.getText().toString());
        txtCardMonthYear.setText(year + "/" + month);
        txtCardNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(txtCNumber));

        // OK closes both the entry and the confirmation dialogs, then opens the payment-success
        // bottom sheet, which finishes the chain.
        txtSaveOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialogSucess.dismiss();
                dialogPaymentSuccess();
            }
        });

        dialogSucess.show();
    }

    /**
     * Shows payment_success_dialog as a bottom sheet. The local dialog variable hides the
     * activity's dialog field, so this sheet is never stored and the activity cannot close it
     * later.
     */
    void dialogPaymentSuccess() {
        BottomSheetDialog dialog = new BottomSheetDialog(PLMenuActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Utils.getScreenSizeDialog(this, R.layout.payment_success_dialog);
        // The content is set from the layout resource id, so the sheet inflates its own copy of
        // the layout.
        dialog.setContentView(R.layout.payment_success_dialog);
        dialog.show();
    }

    int year;
    /**
     * getCurrentMonth stores the numeric month here; for March the formatter yields "03" and
     * parseInt turns it into 3.
     */
    int monthGet;
    int month;

    /**
     * Formats the current date with US-locale patterns. It returns the zero-padded two-digit
     * month, for example "03", and as a side effect stores the same month as an int in monthGet.
     */
    public String getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat monthOnly = new SimpleDateFormat("MMM", Locale.US);
        SimpleDateFormat monthNumber = new SimpleDateFormat("MM", Locale.US);
        monthGet = Integer.parseInt(monthNumber.format(c.getTime()));
        return monthNumber.format(c.getTime());
    }

    /**
     * Refreshes the header and badges every time the screen comes back into view, so changes made
     * on other screens show up without restarting it.
     */
    @Override
    protected void onResume() {
        // The avatar and the name each sit in their own try, so a failure loading the image cannot
        // stop the name or the counts from updating.
        try {
            // Glide shows default_image until profileimage() has loaded, and keeps it there if the
            // load fails.
            Glide.with(context).load(profileimage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(ivP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            tvNm.setText(firstName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Guests skip the network call, so their badges keep whatever visibility the layout gives
        // them.
        if (!getToken().equalsIgnoreCase("")) {
            count();
        }
        super.onResume();
    }

    /**
     * Asks the server for unread notification and chat counts and shows them in the badges. The
     * request body is shaped as {"data":{"langType":"1","token":<token>}}.
     */
    private void count() {

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", "1");
        dataObject.addProperty("token", getToken());

        JsonObject requestObj = new JsonObject();
        requestObj.add("data", dataObject);

        // A loader is shown for the request, and both onResponse and onFailure dismiss it again.
        AppLoader.appLoader(PLMenuActivity.this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserNotificationChatCount(requestObj).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(PLMenuActivity.this, "").dismiss();
                String str;
                String status, message;

                try {
                    // Only HTTP codes 200, 404 and 500 have branches; any other code just
                    // dismisses the loader and shows nothing.
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            // The untyped body is turned back into JSON text so that org.json can
                            // read status and message. A missing status or message key throws and
                            // ends up in the catch below, which shows the exception text in a
                            // toast.
                            str = gson.toJson(response.body());
                            JSONObject jsongObject = new JSONObject(str);
                            status = jsongObject.getString("status");
                            message = jsongObject.getString("message");

                            if (status.equals("1")) {
                                // The same JSON text is parsed a second time, now into the typed
                                // model, to reach the count strings.
                                notificationChatCount = new Gson().fromJson(str, NotificationChatCount.class);

                                // A badge is hidden when its count is "0" or empty and otherwise
                                // shows the server's text as is. For example, unreadNotification
                                // "3" makes lblNotiCount visible with "3".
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
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLMenuActivity.this);
                                Intent intent = new Intent(PLMenuActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLMenuActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 404:
                            Toast.makeText(PLMenuActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLMenuActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(PLMenuActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // On a network failure the loader is dismissed but no message is shown and the badges
            // stay as they were.
            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                AppLoader.appLoader(PLMenuActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Switches the bottom bar to playground after a token check. The playground tab is disabled so
     * a second tap cannot reload it, and the other two tabs are enabled again.
     */
    @OnClick(R.id.llPlayground)
    public void llPlayground(View view) {
        if (getToken().equalsIgnoreCase("")) {
            loginDialog();
        } else {
            llPlayground.setEnabled(false);
            llCommunity.setEnabled(true);
            ivSearch.setEnabled(true);
            ivBgLbl.setImageResource(R.mipmap.img_playground_label);
            tvPageLabel.setText("Facility/Field");
            // Only the selected tab is tinted colorPrimary; the other two icons and labels are set
            // to clrDisableMenu, so exactly one tab looks active.
            setTintToView(ivPlayground, ContextCompat.getColor(PLMenuActivity.this, R.color.colorPrimary));
            setTintToView(ivCommunity, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
            setTintToView(ivSearch, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
            setTextColorToView(txtPlayground, ContextCompat.getColor(PLMenuActivity.this, R.color.colorPrimary));
            setTextColorToView(txtCommunity, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
            loadFragmentByObject(new PLPlaygroundFragment(), true);
        }
    }

    /**
     * The community counterpart of llPlayground: same token gate, with the enabled, tint and label
     * states flipped toward the community tab.
     */
    @OnClick(R.id.llCommunity)
    public void llCommunity(View view) {
        if (getToken().equalsIgnoreCase("")) {
            loginDialog();
        } else {
            llPlayground.setEnabled(true);
            llCommunity.setEnabled(false);
            ivSearch.setEnabled(true);
            tvPageLabel.setText("Community");
            ivBgLbl.setImageResource(R.mipmap.iv_community_lbl);
            setTintToView(ivCommunity, ContextCompat.getColor(PLMenuActivity.this, R.color.colorPrimary));
            setTintToView(ivPlayground, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
            setTintToView(ivSearch, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
            setTextColorToView(txtCommunity, ContextCompat.getColor(PLMenuActivity.this, R.color.colorPrimary));
            setTextColorToView(txtPlayground, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
            loadFragmentByObject(new PLCommunityFragment(), true);
        }
    }

    /**
     * Search needs no token, so guests can use it. This handler re-enables the other two tabs but
     * does not disable ivSearch itself.
     */
    @OnClick(R.id.ivSearch)
    public void ivSearch(View view) {
        llPlayground.setEnabled(true);
        llCommunity.setEnabled(true);
        tvPageLabel.setText("Search");
        ivBgLbl.setImageResource(R.mipmap.img_search_label);
        setTintToView(ivSearch, ContextCompat.getColor(PLMenuActivity.this, R.color.colorPrimary));
        setTintToView(ivPlayground, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
        setTintToView(ivCommunity, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
        setTextColorToView(txtCommunity, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
        setTextColorToView(txtPlayground, ContextCompat.getColor(PLMenuActivity.this, R.color.clrDisableMenu));
        loadFragmentByObject(new PLSearchFragment(), true);
    }

    /**
     * Notifications and chat below both require a token; guests are sent to loginDialog instead.
     */
    @OnClick(R.id.ivNotifications)
    public void ivNotifications(View view) {
        if (getToken().equalsIgnoreCase("")) {
            loginDialog();
        } else {
            startActivity(new Intent(context, PLNotificationListActivity.class));
        }
    }

    /**
     * Sets colorPrimary at once while the drawer is still sliding; the toggle's onDrawerOpened
     * then switches to colorPrimaryDark when opening finishes.
     */
    @OnClick(R.id.ivMenuToggle)
    public void ivMenuToggle(View view) {
        drawer.openDrawer(Gravity.START);
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }

    @OnClick(R.id.ivChat)
    public void ivChat(View view) {
        if (getToken().equalsIgnoreCase("")) {
            loginDialog();
        } else {
            startActivity(new Intent(context, PLUserChatListActivity.class));
        }
    }

    /**
     * Does nothing below API 21. On newer versions the system-bar-background flag has to be added
     * and the translucent flag cleared before setStatusBarColor takes visible effect.
     */
    private void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }


    /**
     * Replaces whatever fragment is in flSubView, so only one tab fragment is ever attached.
     * Nothing is added to the back stack, which means Back goes to onBackPressed instead of
     * returning to a previous tab.
     */
    void loadFragmentByObject(Fragment fragment, boolean isTransformForward) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Forward loads set fade and shared-element transitions on the fragment itself on API 21
        // and above. The false branch uses the transaction's standard open animation, though every
        // call in this activity passes true.
        if (isTransformForward) {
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
        // Allowing state loss keeps the commit from throwing if it runs after the activity state
        // has been saved; in that case the replacement can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reports the up action as handled without navigating anywhere.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Offers guests a way to sign in. Yes starts LoginActivity and finishes this screen, so Back
     * from the login screen does not come back here, and No only closes the prompt.
     */
    public void loginDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Please login to access dashboard");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                startActivity(new Intent(PLMenuActivity.this, LoginActivity.class));
                finish();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Back first closes an open drawer and restores the white status bar. Otherwise it asks for
     * confirmation, and Yes calls finishAffinity so that every activity in this task's affinity
     * closes. The super method is never called, so Back alone never leaves this screen.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            setStatusBarColor(getResources().getColor(R.color.white));
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setIcon(R.mipmap.ic_launcher);
            alert.setMessage("Are you sure you want to exit?");
            alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.cancel();
                    finishAffinity();
                }
            });
            alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                    dialog.cancel();
                }
            });

            alert.show();
        }
    }


    /**
     * Dispatches drawer clicks by view id. Most rows share one sequence: token check, close the
     * drawer, white status bar, highlight the row, start the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llEvent:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);


                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    // The three helpers each take eleven views and treat the first as the selected
                    // row. For Event, llEvent gets rounded_menu_active and its icon and label turn
                    // colorPrimary, while the other ten rows are cleared and set to white.
                    setDrawer(llEvent, llConnect, llProfile, llTransaction, llSetting, llState, llSupport, llOrder, llTrainers, llSports, llSubscription);
                    setIcon(ivEvent, ivConnect, ivProfile, ivTransaction, ivSetting, ivState, ivSupport, ivOrder, ivTrainers, ivSports, ivSubscription);
                    setTextColor(tvEvent, tvConnect, tvProfile, tvTransaction, tvSetting, tvState, tvSupport, tvOrder, tvTrainers, tvSports, tvSubscription);
                    startActivity(new Intent(context, PLEventActivity.class));

                }
                break;
            // The two header images only close the drawer and reset the status bar; they open no
            // screen.
            case R.id.ivImg:
            case R.id.tvImg:

                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);

                }

                setStatusBarColor(getResources().getColor(R.color.white));
                break;

            case R.id.llSubscription:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llSubscription, llTrainers, llConnect, llProfile, llTransaction, llEvent, llSetting, llState, llOrder, llSports, llSupport);
                    setIcon(ivSubscription, ivTrainers, ivSupport, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivSports, ivOrder);
                    setTextColor(tvSubscription, tvTrainers, tvSupport, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvSports, tvOrder);


                    // The subscription screen opens with IS_EDIT set to true.
                    startActivity(new Intent(context, TRSubscriptionActivity.class).putExtra(TRSubscriptionActivity.IS_EDIT, true));
                }
                break;

            case R.id.llConnect:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llConnect, llProfile, llTransaction, llEvent, llSetting, llState, llSupport, llOrder, llTrainers, llSports, llSubscription);
                    setIcon(ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivSupport, ivOrder, ivTrainers, ivSports, ivSubscription);
                    setTextColor(tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvSupport, tvOrder, tvTrainers, tvSports, tvSubscription);
                    startActivity(new Intent(context, PLConnectActivity.class));
                }
                break;
            case R.id.llProfile:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llProfile, llConnect, llTransaction, llEvent, llSetting, llState, llSupport, llOrder, llTrainers, llSubscription, llSports);
                    setIcon(ivProfile, ivConnect, ivTransaction, ivEvent, ivSetting, ivState, ivSupport, ivOrder, ivTrainers, ivSubscription, ivSports);
                    setTextColor(tvProfile, tvConnect, tvTransaction, tvEvent, tvSetting, tvState, tvSupport, tvOrder, tvTrainers, tvSubscription, tvSports);
                    // The profile row opens GDMyProfileActivity from the Ground package.
                    startActivity(new Intent(context, GDMyProfileActivity.class));
                }
                break;
            case R.id.llSports:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llSports, llTrainers, llConnect, llProfile, llTransaction, llEvent, llSetting, llState, llOrder, llSupport, llSubscription);
                    setIcon(ivSports, ivTrainers, ivSupport, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivOrder, ivSubscription);
                    setTextColor(tvSports, tvTrainers, tvSupport, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvOrder, tvSubscription);
                    startActivity(new Intent(context, PLMySportsActivity.class));

                }
                break;
            case R.id.llSetting:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llSetting, llConnect, llProfile, llTransaction, llEvent, llState, llSupport, llOrder, llTrainers, llSports, llSubscription);
                    setIcon(ivSetting, ivConnect, ivProfile, ivTransaction, ivEvent, ivState, ivSupport, ivOrder, ivTrainers, ivSports, ivSubscription);
                    setTextColor(tvSetting, tvConnect, tvProfile, tvTransaction, tvEvent, tvState, tvSupport, tvOrder, tvTrainers, tvSports, tvSubscription);
                    startActivity(new Intent(context, PLSettingActivity.class));
                }
                break;
            case R.id.llTrainers:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llTrainers, llConnect, llProfile, llTransaction, llEvent, llSetting, llState, llOrder, llSupport, llSports, llSubscription);
                    setIcon(ivTrainers, ivSupport, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivOrder, ivSports, ivSubscription);
                    setTextColor(tvTrainers, tvSupport, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvOrder, tvSports, tvSubscription);
                    startActivity(new Intent(context, PLMyTrainersActivity.class));

                }
                break;
            case R.id.llTransaction:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llTransaction, llConnect, llProfile, llEvent, llSetting, llState, llSupport, llOrder, llTrainers, llSubscription, llSports);
                    setIcon(ivTransaction, ivConnect, ivProfile, ivEvent, ivSetting, ivState, ivSupport, ivOrder, ivTrainers, ivSubscription, ivSports);
                    setTextColor(tvTransaction, tvConnect, tvProfile, tvEvent, tvSetting, tvState, tvSupport, tvOrder, tvTrainers, tvSubscription, tvSports);
                    startActivity(new Intent(context, PLTransactionActivity.class));
                }
                break;
            case R.id.llOrder:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llOrder, llConnect, llProfile, llTransaction, llEvent, llSetting, llSupport, llState, llTrainers, llSports, llSubscription);
                    setIcon(ivOrder, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivSupport, ivState, ivTrainers, ivSports, ivSubscription);
                    setTextColor(tvOrder, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvSupport, tvState, tvTrainers, tvSports, tvSubscription);
                    startActivity(new Intent(context, PLMyOrderActivity.class));
                }
                break;
            case R.id.llState:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llState, llConnect, llProfile, llTransaction, llEvent, llSetting, llSupport, llOrder, llTrainers, llSports, llSubscription);
                    setIcon(ivState, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivSupport, ivOrder, ivTrainers, ivSports, ivSubscription);
                    setTextColor(tvState, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvSupport, tvOrder, tvTrainers, tvSports, tvSubscription);
                    startActivity(new Intent(context, PLStatsReportActivity.class));

                }
                break;
            case R.id.llSupport:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }

                    setStatusBarColor(getResources().getColor(R.color.white));
                    setDrawer(llSupport, llConnect, llProfile, llTransaction, llEvent, llSetting, llState, llOrder, llTrainers, llSports, llSubscription);
                    setIcon(ivSupport, ivConnect, ivProfile, ivTransaction, ivEvent, ivSetting, ivState, ivOrder, ivTrainers, ivSports, ivSubscription);
                    setTextColor(tvSupport, tvConnect, tvProfile, tvTransaction, tvEvent, tvSetting, tvState, tvOrder, tvTrainers, tvSports, tvSubscription);

                    startActivity(new Intent(context, SupportActivity.class));
                }
                break;
            // Invite and feedback are gated on the token but leave the row highlight unchanged,
            // since they are links rather than highlighted menu rows.
            case R.id.txt_invite_friends:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    startActivity(new Intent(context, InviteFriendsActivity.class));
                }
                break;
            case R.id.txt_feedback:
                if (getToken().equalsIgnoreCase("")) {
                    loginDialog();
                } else {
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        drawer.closeDrawer(Gravity.START);
                    }
                    setStatusBarColor(getResources().getColor(R.color.white));
                    startActivity(new Intent(context, FeedbackActivity.class));
                }
                break;
            // FAQs, About Us and Terms need no token, so guests can open them.
            case R.id.txt_faqs:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, FaqActivity.class));
                break;
            case R.id.txt_about_us:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, AboutUsActivity.class));
                break;
            case R.id.txt_terms_and_conditions:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                setStatusBarColor(getResources().getColor(R.color.white));
                startActivity(new Intent(context, TermsConditionsActivity.class));
                break;
            // Logout always asks for confirmation first; only Yes sends the logout request.
            case R.id.ll_logout:
                new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("Alert").setMessage("Are you sure you want to logout?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        logout();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Sends the same {"data":{"langType","token"}} body as count to the logout endpoint and
     * handles the response status the same way.
     */
    private void logout() {

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("langType", "1");
        dataObject.addProperty("token", getToken());

        JsonObject requestObj = new JsonObject();
        requestObj.add("data", dataObject);

        AppLoader.appLoader(PLMenuActivity.this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().logout(requestObj).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(PLMenuActivity.this, "").dismiss();
                String str;
                String status, message;

                try {
                    switch (response.code()) {
                        case 200:
                            Gson gson = new Gson();
                            str = gson.toJson(response.body());
                            JSONObject jsongObject = new JSONObject(str);
                            status = jsongObject.getString("status");
                            message = jsongObject.getString("message");

                            // Status 1 wipes the stored login and restarts at the intro screen in
                            // a cleared task. This screen is finished so it cannot be reached with
                            // Back.
                            if (status.equals("1")) {
                                setStatusBarColor(getResources().getColor(R.color.white));
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, IntroActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(PLMenuActivity.this);
                                Intent intent = new Intent(PLMenuActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else {
                                Toast.makeText(PLMenuActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case 404:
                            Toast.makeText(PLMenuActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLMenuActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(PLMenuActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }


            // On a network failure the loader is dismissed but the user stays logged in and sees
            // no message.
            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {
                AppLoader.appLoader(PLMenuActivity.this, "").dismiss();
            }
        });
    }

    /**
     * ll is the selected row and gets the active rounded background; the other ten lose theirs.
     * The count is fixed at eleven, so adding a drawer row means adding a parameter and updating
     * every call in onClick.
     */
    public void setDrawer(LinearLayout ll, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7, LinearLayout ll8, LinearLayout ll9, LinearLayout ll10) {
        ll.setBackgroundResource(R.drawable.rounded_menu_active);
        ll1.setBackground(null);
        ll2.setBackground(null);
        ll3.setBackground(null);
        ll4.setBackground(null);
        ll5.setBackground(null);
        ll6.setBackground(null);
        ll7.setBackground(null);
        ll8.setBackground(null);
        ll9.setBackground(null);
        ll10.setBackground(null);
    }

    /**
     * Tints the first icon colorPrimary and the other ten white. SRC_ATOP keeps each icon's
     * transparent areas and recolours only its drawn pixels.
     */
    public void setIcon(ImageView ll, ImageView ll1, ImageView ll2, ImageView ll3, ImageView ll4, ImageView ll5, ImageView ll6, ImageView ll7, ImageView ll8, ImageView ll9, ImageView ll10) {
        ll.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ll1.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll2.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll3.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll4.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll5.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll6.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll7.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll8.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll9.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        ll10.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Paints the selected row's label colorPrimary and the other ten white, matching setIcon so an
     * icon and its label always agree.
     */
    public void setTextColor(TextView ll, TextView ll1, TextView ll2, TextView ll3, TextView ll4, TextView ll5, TextView ll6, TextView ll7, TextView ll8, TextView ll9, TextView ll10) {
        ll.setTextColor(getResources().getColor(R.color.colorPrimary));
        ll1.setTextColor(getResources().getColor(R.color.white));
        ll2.setTextColor(getResources().getColor(R.color.white));
        ll3.setTextColor(getResources().getColor(R.color.white));
        ll4.setTextColor(getResources().getColor(R.color.white));
        ll5.setTextColor(getResources().getColor(R.color.white));
        ll6.setTextColor(getResources().getColor(R.color.white));
        ll7.setTextColor(getResources().getColor(R.color.white));
        ll8.setTextColor(getResources().getColor(R.color.white));
        ll9.setTextColor(getResources().getColor(R.color.white));
        ll10.setTextColor(getResources().getColor(R.color.white));
    }

}
