/*
 * Takes a payment with one of the user's saved cards, in one of four modes chosen by intent
 * extras: a donation to a cause, joining a community, buying a stadium subscription, or, by
 * default, booking event tickets. onCreate reads the mode and amounts, and onResume reloads the
 * card list from the server into an adapter that reports taps back to onCardClicked. The pay
 * button needs a selected card and then calls the request method for the current mode. Adding a
 * card goes from dialogDisplay through isValid and saveUserCard to a confirmation and a list
 * reload. Each request nests its fields under "data" and reads a "status" string from the JSON
 * body, where "1" is success and "2" or "5" ends the login.
 */
package com.app.globalgame.Player.ground_details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.Ground.MyGroundListActivity;
import com.app.globalgame.Interface.CardClickListener;
import com.app.globalgame.JoinSuccessCommunityActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.custom.CreditCardFormattingTextWatcher;
import com.app.globalgame.model.EventDetail;
import com.app.globalgame.model.SubscriptionPlan;
import com.app.globalgame.model.UserCardList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CardClickListener so the CardAdapter built in onResume can hand the tapped card back
 * to onCardClicked.
 */
public class MyCardActivity extends BaseActivity implements CardClickListener {

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;

    @BindView(R.id.btnPayNow)
    MaterialButton btnPayNow;

    CardAdapter cardAdapter;

    /**
     * Intent extra keys read in onCreate. The three boolean flags are tested in the order
     * donation, community, stadium, so if a caller sets more than one, the first in that order
     * decides the mode.
     */
    public static final String IS_DONATION = "is_donation";
    public static final String IS_STADIUM_SUBSCRIPTION = "is_stadium_subscription";
    public static final String IS_JOIN_COMMUNITY = "is_join_community";
    public static final String EVENT_DETAIL = "event_detail";
    public static final String CAUSE_ID = "cause_id";
    public static final String STADIUM_ID = "stadium_id";
    public static final String COMMUNITY_ID = "community_id";

    /**
     * Key of a Parcels-wrapped SubscriptionPlan.Data, read only in stadium subscription mode.
     */
    public static final String SUBSCRIPTION_PLAN = "subscription_plan";


    /**
     * TOTAL_AMOUNT is read in every mode except stadium subscription. TOTAL_TICKET is read only in
     * event booking mode.
     */
    public static final String TOTAL_AMOUNT = "total_amount";
    public static final String TOTAL_TICKET = "total_ticket";
    /**
     * Request code for JoinSuccessCommunityActivity, matched again in onActivityResult.
     */
    private static final int REQUEST_JOIN_SUCCESS = 101;
    /**
     * Boolean extra expected in the result Intent from JoinSuccessCommunityActivity; when true,
     * this screen finishes with its own success result.
     */
    public static final String JOIN_COMMUNITY_SUCCESS = "join_community_success";


    /**
     * In event mode totalAmount is shown as-is on the button and with "Pay" removed on the label,
     * so it may carry that word. In the other modes a "$" is put in front of it. totalTicket stays
     * null outside event mode.
     */
    private String totalAmount, totalTicket;


    @BindView(R.id.recyclerCard)
    RecyclerView recyclerCard;


    @BindView(R.id.lblAmount)
    TextView lblAmount;


    /**
     * Assigned only in dialogDisplay, so they are null until the add-card dialog has been opened.
     * saveUserCard and dialogSuccessDisplay read the text the user typed through them.
     */
    EditText txtCName, txtMonth, txtYear, txtCVV, txtCNumber;
    /**
     * dialog is the add-card form and dialogSucess is the card-saved confirmation. Both are
     * replaced each time their display method runs.
     */
    Dialog dialog, dialogSucess;


    @BindView(R.id.relativeChoose)
    RelativeLayout relativeChoose;

    /**
     * Set only by onCardClicked and reset to null by each successful card list load. Every pay
     * request reads its id.
     */
    private UserCardList selectedCard = null;
    /**
     * This same list instance is handed to CardAdapter, so clearing and refilling it and then
     * calling notifyDataSetChanged is how the shown cards change.
     */
    ArrayList<UserCardList> userCardLists = new ArrayList<>();

    /**
     * Set only in event booking mode; bookEventAPI and dialogPaymentSuccess read it.
     */
    private EventDetail.Data eventDetail;
    private boolean isDonation = false;
    private String causeId = "";

    private String communityId = "";
    /**
     * isJoinSuccess holds the last value returned by JoinSuccessCommunityActivity.
     */
    private boolean isFromJoinCommuniy = false, isJoinSuccess = false;
    private boolean isStadiumSubscription = false;
    /**
     * Set only in stadium subscription mode; its price becomes totalAmount and its id is sent by
     * setSubscriptionAPI.
     */
    private SubscriptionPlan.Data subscriptionPlan = null;
    private String stadiumId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);

        // Runs before ButterKnife.bind because it only touches the window, not any bound view.
        setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // Bound views are null before this call, so every use of tvPageTitle, btnPayNow and the
        // other fields comes after it.
        ButterKnife.bind(this);
        tvPageTitle.setText("Payment");
        // Each flag defaults to false when the extra is absent. With none set, the screen falls
        // through to event booking.
        isDonation = getIntent().getBooleanExtra(IS_DONATION, false);
        isFromJoinCommuniy = getIntent().getBooleanExtra(IS_JOIN_COMMUNITY, false);
        isStadiumSubscription = getIntent().getBooleanExtra(IS_STADIUM_SUBSCRIPTION, false);
        if (isDonation) {
            totalAmount = getIntent().getStringExtra(TOTAL_AMOUNT);
            causeId = getIntent().getStringExtra(CAUSE_ID);
        } else if (isFromJoinCommuniy) {
            communityId = getIntent().getStringExtra(COMMUNITY_ID);

            totalAmount = getIntent().getStringExtra(TOTAL_AMOUNT);
        } else if (isStadiumSubscription) {
            // Parcels.unwrap rebuilds the plan object from the parcelable extra. Its getPrice is
            // then used as the amount, so this mode ignores TOTAL_AMOUNT.
            subscriptionPlan = Parcels.unwrap(getIntent().getParcelableExtra(SUBSCRIPTION_PLAN));
            stadiumId = getIntent().getStringExtra(STADIUM_ID);

            totalAmount = subscriptionPlan.getPrice();
        } else {

            // Event booking is the default branch. It expects the amount label, ticket count and
            // wrapped event detail all as extras.
            totalAmount = getIntent().getStringExtra(TOTAL_AMOUNT);
            totalTicket = getIntent().getStringExtra(TOTAL_TICKET);
            eventDetail = Parcels.unwrap(getIntent().getParcelableExtra(EVENT_DETAIL));
        }
    }

    /**
     * Only does something on API 21 and up. The window must draw the system bar background and not
     * be translucent for setStatusBarColor to show the colour.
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
     * The card list is reloaded and the adapter rebuilt on every resume. This means a card added
     * elsewhere, or a return from another screen, shows a fresh list. A selectedCard kept from
     * before the resume is cleared when the reloaded list arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userCardLists.clear();
        getCardListAPI();
        // The request above is enqueued before the adapter exists. Retrofit delivers its callback
        // later on the main thread, after onResume returns, so cardAdapter is assigned by the time
        // the response handler uses it.
        recyclerCard.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardAdapter(userCardLists, this);
        cardAdapter.setCardClickListener(this);
        recyclerCard.setAdapter(cardAdapter);
        recyclerCard.hasFixedSize();
        initView();
    }


    /**
     * Sets the amount label, button text and the visibility of relativeChoose from the same mode
     * flags, in the same order as onCreate.
     */
    private void initView() {

        if (isDonation) {
            // Donation mode hides relativeChoose and leaves lblAmount unset; only the button shows
            // the amount, for example "Donate $25" from a totalAmount of "25".
            relativeChoose.setVisibility(View.GONE);
            btnPayNow.setText("Donate $" + totalAmount);
        } else if (isFromJoinCommuniy) {
            relativeChoose.setVisibility(View.VISIBLE);
            lblAmount.setText("$"+totalAmount);
            btnPayNow.setText("Pay $" + totalAmount);
        } else if (isStadiumSubscription) {
            relativeChoose.setVisibility(View.VISIBLE);
            lblAmount.setText("$" + totalAmount);
            btnPayNow.setText("Make Payment");
        } else {
            relativeChoose.setVisibility(View.VISIBLE);
            // Removing "Pay" leaves any space that followed it. For example, "Pay $30" shows "
            // $30" on the label and "Pay $30" on the button.
            lblAmount.setText(totalAmount.replace("Pay", ""));
            btnPayNow.setText(totalAmount);

        }
    }

    /**
     * ButterKnife sends clicks on back, add-card and pay here. The view id picks the action.
     */
    @OnClick({R.id.imgBackAppbar, R.id.relativeAddCard, R.id.btnPayNow})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
            case R.id.relativeAddCard:
                dialogDisplay();
                break;
            case R.id.btnPayNow:
                // selectedCard is set only through onCardClicked(). A list refresh clears it, so
                // a card must be chosen again after the list reloads.
                if (selectedCard != null) {
                    // The mode is tested in the same order as onCreate, so each flag leads to
                    // exactly one request method.
                    if (isDonation) {
                        donateCauseAPI();
                    } else if (isFromJoinCommuniy) {
                        joinCommunity();
                    } else if (isStadiumSubscription) {
                        setSubscriptionAPI();
                    } else {
                        bookEventAPI();
                    }

                } else {
                    showAlertDialog(this, "Alert", "Select card.", "OK");
                }
                break;
        }
    }

    /**
     * Builds a new add-card dialog each time and rebinds the shared EditText fields to it. Because
     * it cannot be cancelled by back or an outside touch, only Cancel or a successful save closes
     * it.
     */
    private void dialogDisplay() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View viewDialog = Utils.getScreenSizeDialog(this, R.layout.add_card);
        dialog.setContentView(viewDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        txtCNumber = dialog.findViewById(R.id.txtCNumber);
        txtCName = dialog.findViewById(R.id.txtCName);
        txtMonth = dialog.findViewById(R.id.txtMonth);
        txtYear = dialog.findViewById(R.id.txtYear);
        txtCVV = dialog.findViewById(R.id.txtCVV);
        MaterialButton txtSave = dialog.findViewById(R.id.txtSave);
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);

        // The formatter is attached to the number field. isValid and saveUserCard both strip
        // spaces from the number, so formatting spaces neither count toward its length nor reach
        // the server.
        txtCNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(txtCNumber));

        // Save stops at the first validation failure and shows an alert there. Otherwise it sends
        // the card, and the form stays open until the server returns status "1".
        txtSave.setOnClickListener(v -> {
            boolean isValid = isValid();
            if (isValid) {
                saveUserCard();
            }

        });

        txtCancel.setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Shows the saved card back to the user from the add-card form's fields, so it must run while
     * those fields still point at the form that was just submitted.
     */
    private void dialogSuccessDisplay() {


        dialogSucess = new Dialog(this);
        dialogSucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View viewDialog = Utils.getScreenSizeDialog(this, R.layout.card_success_dialog);
        dialogSucess.setContentView(viewDialog);
        dialogSucess.setCanceledOnTouchOutside(false);
        dialogSucess.setCancelable(false);
        // Sets full width and wrap-content height after the content view is in place.
        dialogSucess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Called here for its side effect of refreshing monthGet; the returned string is not kept.
        getCurrentMonth();
        MaterialButton txtBtnDone = dialogSucess.findViewById(R.id.txtOk);
        TextView txtCardNumber = dialogSucess.findViewById(R.id.txtCardNumber);
        TextView txtCardName = dialogSucess.findViewById(R.id.txtCardName);
        TextView txtCardMonthYear = dialogSucess.findViewById(R.id.txtCardMonthYear);

        txtCardNumber.setText(txtCNumber.getText().toString());
        txtCardName.setText(txtCName.getText().toString());
        // month and year are the ints parsed by the last isValid run, so no zero padding is added.
        // For example, month 5 and year 2030 show as "2030/5".
        txtCardMonthYear.setText(year + "/" + month);
        txtCardNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(txtCNumber));

        // Done closes the confirmation and the add-card form together.
        txtBtnDone.setOnClickListener(v -> {
            dialog.dismiss();
            dialogSucess.dismiss();
        });

        dialogSucess.show();
    }

    /**
     * Bottom sheet summary of a booked event. It is only reached from bookEventAPI, the one mode
     * in which eventDetail and totalTicket are set.
     */
    private void dialogPaymentSuccess() {


        BottomSheetDialog dialogSucess = new BottomSheetDialog(this);
        dialogSucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Utils.getScreenSizeDialog(this, R.layout.payment_success_dialog);
        dialogSucess.setContentView(R.layout.payment_success_dialog);


        ImageView eventImage = dialogSucess.findViewById(R.id.eventImage);
        TextView lblEventName = dialogSucess.findViewById(R.id.eventName);
        TextView lblEventTime = dialogSucess.findViewById(R.id.eventTime);
        TextView lblEventDate = dialogSucess.findViewById(R.id.eventDate);
        TextView lblEventMonth = dialogSucess.findViewById(R.id.eventMonth);
        TextView lblTicketPrice = dialogSucess.findViewById(R.id.ticketWithPrice);


        // Glide shows default_image until the event image loads.
        Glide.with(this).load(eventDetail.getFullimage()).apply(new RequestOptions().
                placeholder(R.drawable.default_image)).into(eventImage);
        lblEventName.setText(eventDetail.getTitle());
        lblEventTime.setText(eventDetail.getFormateETime());


        // The formatted date is split on spaces; the first word goes to the day label and the
        // second to the month label. A date with no space throws an index error, which the calling
        // onResponse catches and shows as a toast.
        String[] date_list = eventDetail.getFormatedEventDate().split(" ");
        lblEventDate.setText(date_list[0]);
        lblEventMonth.setText(date_list[1]);
        // For example, totalTicket "2" with totalAmount "Pay $30" shows "Ticket X 2 = " followed
        // by " $30", since removing "Pay" keeps the space after it.
        lblTicketPrice.setText("Ticket X " + totalTicket + " = " + totalAmount.replace("Pay", ""));


        dialogSucess.show();
    }


    /**
     * Books totalTicket seats for the event with the selected card. The body is {"data":{langType,
     * token, eventid, seat, cardId}}.
     */
    private void bookEventAPI() {
        JsonObject obj_data = new JsonObject();

        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        obj_data.addProperty("eventid", eventDetail.getId());
        obj_data.addProperty("seat", String.valueOf(totalTicket));
        obj_data.addProperty("cardId", selectedCard.getId());

        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        // The loader is shown before the call and dismissed first thing in both onResponse and
        // onFailure.
        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> eventDetailCall = ApiInterface.Creator.newFullTeamService().bookEvent(obj_main);
        eventDetailCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            // Retrofit hands the body back as a generic Object. Gson writes it
                            // back to a JSON string so that org.json can read the fields by name.
                            String jsonData = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            // getString throws JSONException when "status" or "message" is
                            // missing. The catch below turns that into a toast with the exception
                            // message.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // Statuses "0" and "6" only show the server message. Any other status
                            // not tested here does nothing at all.
                            if (status.equalsIgnoreCase("0")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("1")) {
                                // On success the bottom sheet is shown and this screen stays open.
                                dialogPaymentSuccess();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                // Statuses "2" and "5" clear the saved login and start account
                                // type selection in a new, cleared task. finishAffinity also
                                // closes this task's activities.
                                SharedPref.clearLogin(MyCardActivity.this);
                                Intent i = new Intent(MyCardActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        // Only HTTP 404 and 500 get a message. Other non-200 codes end silently
                        // with the loader gone.
                        case 404:
                            Toast.makeText(MyCardActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(MyCardActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(MyCardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
            }
        });
    }


    /**
     * Sends a donation of totalAmount to causeId with the selected card. The amount string goes to
     * the server as it came in the intent.
     */
    private void donateCauseAPI() {
        JsonObject obj_data = new JsonObject();

        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        obj_data.addProperty("causeId", causeId);
        obj_data.addProperty("cardId", selectedCard.getId());
        obj_data.addProperty("amount", totalAmount);
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> eventDetailCall = ApiInterface.Creator.newFullTeamService().setCauseDonation(obj_main);
        eventDetailCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String jsonData = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equalsIgnoreCase("0")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("1")) {
                                // On success the server message is shown and the screen closes,
                                // returning to the caller.
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(MyCardActivity.this);
                                Intent i = new Intent(MyCardActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(MyCardActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(MyCardActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(MyCardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Sends the new card from the add-card form. Number, name, month, year and CVV are trimmed,
     * and the number also has its spaces removed.
     */
    private void saveUserCard() {
        JsonObject obj_data = new JsonObject();

        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        obj_data.addProperty("holder_name", txtCName.getText().toString().trim());
        obj_data.addProperty("number", txtCNumber.getText().toString().trim().replaceAll(" ", ""));
        // Month and year are sent as the typed text, not as the ints isValid parsed, so "05" stays
        // "05".
        obj_data.addProperty("month", txtMonth.getText().toString().trim());
        obj_data.addProperty("year", txtYear.getText().toString().trim());
        obj_data.addProperty("cvv", txtCVV.getText().toString().trim());
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> eventDetailCall = ApiInterface.Creator.newFullTeamService().saveUserCard(obj_main);
        eventDetailCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String jsonData = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equalsIgnoreCase("0")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("1")) {
                                // Closes the form, shows the confirmation built from the form's
                                // text, and reloads the card list. That reload clears selectedCard
                                // and the adapter highlight.
                                dialog.dismiss();
                                dialogSuccessDisplay();
                                getCardListAPI();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(MyCardActivity.this);
                                Intent i = new Intent(MyCardActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(MyCardActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(MyCardActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(MyCardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
            }
        });
    }

    /**
     * Updated by every getCurrentMonth call with the current month as an int, 1 to 12.
     */
    int monthGet;

    /**
     * Returns the current month as two digits in English locale, "01" to "12". isValid parses it
     * back to an int, so in March "03" becomes 3.
     */
    public String getCurrentMonth() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMM", java.util.Locale.ENGLISH);
        SimpleDateFormat mFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
        monthGet = Integer.parseInt(mFormat.format(cal.getTime()));

        String month_name = mFormat.format(cal.getTime());
        return month_name;
    }

    /**
     * Fetches the user's saved cards. It is called from onResume and again after a card is saved,
     * so it has to cope with a list that is already filled.
     */
    private void getCardListAPI() {
        JsonObject obj_data = new JsonObject();

        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        // Shows the loader on every call, including the reload that runs while the card-saved
        // confirmation is open.
        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> eventDetailCall = ApiInterface.Creator.newFullTeamService().getUserCard(obj_main);
        eventDetailCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String jsonData = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            if (status.equalsIgnoreCase("0")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            } else if (status.equals("1")) {
                                // The list is cleared again here, because saveUserCard() also
                                // calls this method while the list is already populated. Resetting
                                // the adapter selection to -1 removes the highlight, and
                                // selectedCard is cleared to match.
                                userCardLists.clear();
                                cardAdapter.setSelectedItem(-1);
                                selectedCard = null;
                                // Each element of the "data" array is mapped to a UserCardList by
                                // Gson, in server order. An empty array leaves the list empty with
                                // nothing selected.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject data = jsonArray.getJSONObject(i);
                                    UserCardList cardList = new Gson().fromJson(data.toString(), UserCardList.class);
                                    userCardLists.add(cardList);
                                }
                                // The adapter holds this same list, so this redraw shows the new
                                // cards and the cleared highlight together.
                                cardAdapter.notifyDataSetChanged();

                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(MyCardActivity.this);
                                Intent i = new Intent(MyCardActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(MyCardActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(MyCardActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(MyCardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
            }
        });
    }


    /**
     * Joins communityId, paying with the selected card. The body holds only the community and card
     * ids; no amount is sent.
     */
    private void joinCommunity() {
        JsonObject obj_data = new JsonObject();

        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        obj_data.addProperty("communityId", communityId);
        obj_data.addProperty("cardId", selectedCard.getId());
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        // If showing the loader throws, the error is printed and the request is still sent.
        try {
            AppLoader.appLoader(this, getString(R.string.req)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<Object> eventDetailCall = ApiInterface.Creator.newFullTeamService().joinCommunity(obj_main);
        eventDetailCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String jsonData = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // Success opens the join-success screen for a result; onActivityResult
                            // decides whether this screen closes.
                            if (status.equals("1")) {
                                Intent i=new Intent(MyCardActivity.this, JoinSuccessCommunityActivity.class);
                                startActivityForResult(i, REQUEST_JOIN_SUCCESS);
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(MyCardActivity.this);
                                Intent i = new Intent(MyCardActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(MyCardActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(MyCardActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(MyCardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
            }
        });
    }


    /**
     * Buys the stadium subscription. For an owner, status 1 requires a "data" object with
     * "number_of_ground". That value is passed to the ground list, which is opened in edit mode as
     * a new task. A player returns to the ground's detail.
     */
    private void setSubscriptionAPI() {
        JsonObject obj_data = new JsonObject();

        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        // Sends the plan id, the selected card and stadiumId together.
        obj_data.addProperty("subscriptionId", subscriptionPlan.getId());
        obj_data.addProperty("cardId", selectedCard.getId());
        obj_data.addProperty("stadiumId", stadiumId);
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        try {
            AppLoader.appLoader(this, getString(R.string.req)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<Object> eventDetailCall = ApiInterface.Creator.newFullTeamService().setSubscriptionList(obj_main);
        eventDetailCall.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                try {
                    switch (response.code()) {
                        case 200:
                            String jsonData = new Gson().toJson(response.body());
                            JSONObject jsonObject = new JSONObject(jsonData);
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("message");
                            // With status "1", any role other than "3" shows the message and
                            // brings PLGroundDetailActivity to the top. CLEAR_TOP with SINGLE_TOP
                            // removes the activities above an existing instance instead of
                            // stacking a new one.
                            if (status.equals("1") && !getRole().equals("3")) {
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(MyCardActivity.this, PLGroundDetailActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                                finish();
                            } else if (status.equals("1")) {
                                JSONObject jsonObject1=jsonObject.getJSONObject("data");
                                try {
                                    JSONObject data=new JSONObject(jsonData);
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.e("TAG", "onResponse: "+jsonObject1.getString("number_of_ground") );
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                                Intent i=new Intent(MyCardActivity.this, MyGroundListActivity.class)
                                        .putExtra(MyGroundListActivity.IS_EDIT,true)
                                        .putExtra(MyGroundListActivity.NUM_OF_GROUND,jsonObject1.getString("number_of_ground"));
                                // A new, cleared task means back from the ground list cannot
                                // return to the payment screens.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finish();
                            } else if (status.equals("2") || status.equalsIgnoreCase("5")) {
                                SharedPref.clearLogin(MyCardActivity.this);
                                Intent i = new Intent(MyCardActivity.this, AccountTypeSelectionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                finishAffinity();
                            } else {
                                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
                                Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 404:
                            Toast.makeText(MyCardActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(MyCardActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(MyCardActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                AppLoader.appLoader(MyCardActivity.this, "").dismiss();
            }
        });
    }




    /**
     * Filled by isValid and later read by dialogSuccessDisplay to show the expiry.
     */
    int month, year;

    /**
     * Checks the add-card form in a fixed order. The first failing check sets the message and
     * moves focus to that field, so only one problem is reported at a time.
     */
    private boolean isValid() {
        // A failed parse is ignored, and month or year keep whatever they held before; both start
        // at 0. The empty-field checks below catch blank input separately.
        try {
            month = Integer.parseInt(txtMonth.getText().toString().trim());
            year = Integer.parseInt(txtYear.getText().toString().trim());
        } catch (Exception e) {

        }

        String error_message = "";

        if ((txtCNumber.getText().toString().trim()).equalsIgnoreCase("")) {
            error_message = getString(R.string.enter_card_number);
            txtCNumber.requestFocus();

        }else if (txtCNumber.getText().toString().trim().replaceAll(" ", "").length() <= 13) {
            error_message = String.format(getResources().getString(R.string.enter_valid_card_number));
            txtCNumber.requestFocus();
        }  else if ((txtCName.getText().toString().trim()).equalsIgnoreCase("")) {
            error_message = getString(R.string.enter_card_holder_name);
            txtCName.requestFocus();
        } else if (TextUtils.isEmpty(txtMonth.getText().toString().trim())) {
            error_message = String.format(getResources().getString(R.string.Enter_card_month));
            txtMonth.requestFocus();
        } else if (month > 12 || month < 1) {
            error_message = String.format(getResources().getString(R.string.enter_valid_card_month));
            txtMonth.requestFocus();

        }  else if (TextUtils.isEmpty(txtYear.getText().toString().trim())) {
            error_message = String.format(getResources().getString(R.string.Enter_card_year));
            txtYear.requestFocus();

        } else if (year < Calendar.getInstance().get(Calendar.YEAR)) {
            error_message = String.format(getResources().getString(R.string.enter_valid_card_year));
            txtYear.requestFocus();

        } else if (month <= Integer.parseInt(getCurrentMonth()) && year <= Calendar.getInstance().get(Calendar.YEAR)) {
            // expiry in the current year must be after the current month
            error_message = String.format(getResources().getString(R.string.Enter_vaild_expiry_date));
            txtMonth.requestFocus();
        } else if (TextUtils.isEmpty(txtCVV.getText().toString().trim())) {
            error_message = String.format(getResources().getString(R.string.enter_card_cvv));
            txtCVV.requestFocus();

        }else if (txtCVV.getText().toString().trim().length() <3) {
            error_message = String.format(getResources().getString(R.string.enter_valid_card_cvv));
            txtCVV.requestFocus();
        }


        // An alert appears only when a check failed, and true is returned only when no message was
        // set.
        if (!error_message.trim().isEmpty()) {
            showAlertDialog(this, "Alert", error_message, "OK");
        }
        return error_message.trim().isEmpty();
    }

    /**
     * A null card is ignored, so the earlier choice stays. The choice lasts until the next
     * successful card list load.
     */
    @Override
    public void onCardClicked(UserCardList card) {
        if (card != null) {
            selectedCard = card;


        }
    }

    /**
     * Acts only on the join-success request when it returns RESULT_OK with data. It passes
     * "is_join_success" as true to the caller and closes. Otherwise the screen stays open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_JOIN_SUCCESS && resultCode == RESULT_OK && data != null) {
            isJoinSuccess = data.getBooleanExtra(JOIN_COMMUNITY_SUCCESS, false);
            if (isJoinSuccess) {
                Intent i = new Intent();
                i.putExtra("is_join_success",true);
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }
}
