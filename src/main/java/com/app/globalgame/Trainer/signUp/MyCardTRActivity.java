/*
 * Payment screen for a subscription plan: it shows the plan's price, lists the user's saved cards,
 * adds a card through a dialog, and pays with the card that is picked. The card list is fetched on
 * every resume and again after a card is saved, and each fetch empties the list and clears the
 * selection, so a card must then be picked again. Paying sends the plan, the card and, outside
 * edit mode, a new profile status. The user data in the reply is stored, and the task restarts at
 * a screen chosen by role and by edit mode.
 */
package com.app.globalgame.Trainer.signUp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Interface.CardClickListener;
import com.app.globalgame.Player.ground_details.CardAdapter;
import com.app.globalgame.Player.menu.PLMenuActivity;
import com.app.globalgame.Player.signup.PLSelectSportsActivity;
import com.app.globalgame.R;
import com.app.globalgame.Trainer.menu.TRMenuActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.custom.CreditCardFormattingTextWatcher;
import com.app.globalgame.model.TRSubscriptionPlan;
import com.app.globalgame.model.UserCardList;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.app.globalgame.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Pays the subscription plan chosen in TRSubscriptionActivity (extra subscription_plan, a
 * TRSubscriptionPlan.Data) with a saved or a new card, then goes on as that screen's success does.
 */
public class MyCardTRActivity extends BaseActivity implements CardClickListener {

    /**
     * Extra that is true when the plan is changed from the menu, and false or absent during
     * sign-up; it decides whether profileStatus is sent and where success leads.
     */
    public static final String IS_EDIT = "IS_EDIT";
    /**
     * Extra holding a Parcels-wrapped TRSubscriptionPlan.Data; onCreate reads its price at once,
     * so the extra must be present.
     */
    public static final String SUBSCRIPTION_PLAN = "subscription_plan";

    RecyclerView recyclerCard;
    CardAdapter cardAdapter;
    ArrayList<UserCardList> userCardLists = new ArrayList<>();
    /**
     * Set only by onCardClicked and reset to null by each list fetch; the Pay button checks it
     * before calling userSubscription.
     */
    UserCardList selectedCard = null;
    TRSubscriptionPlan.Data subscriptionPlan;
    boolean isEdit;
    /**
     * The current add-card dialog; the txt fields below point into it, and saveUserCard dismisses
     * it on success.
     */
    Dialog dialog;
    EditText txtCName, txtMonth, txtYear, txtCVV, txtCNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        subscriptionPlan = Parcels.unwrap(getIntent().getParcelableExtra(SUBSCRIPTION_PLAN));
        isEdit = getIntent().getBooleanExtra(IS_EDIT, false);
        ((TextView) findViewById(R.id.tvPageTitle)).setText("Payment");
        ((TextView) findViewById(R.id.lblAmount)).setText("$" + subscriptionPlan.getPrice());
        ((TextView) findViewById(R.id.btnPayNow)).setText("Pay $" + subscriptionPlan.getPrice());
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.relativeAddCard).setOnClickListener(v -> dialogDisplay());
        // Without a selected card no request is sent; the user only sees an alert.
        findViewById(R.id.btnPayNow).setOnClickListener(v -> {
            if (selectedCard != null) {
                userSubscription();
            } else {
                showAlertDialog(this, "Alert", "Select card.", "OK");
            }
        });
        recyclerCard = findViewById(R.id.recyclerCard);
        recyclerCard.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardAdapter(userCardLists, this);
        cardAdapter.setCardClickListener(this);
        recyclerCard.setAdapter(cardAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate refreshes the list each time the screen comes back
        // into view.
        getCardListAPI();
    }

    private void dialogDisplay() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(Utils.getScreenSizeDialog(this, R.layout.add_card));
        // Not cancelable, so the dialog closes only through Cancel or a successful save.
        dialog.setCancelable(false);
        txtCNumber = dialog.findViewById(R.id.txtCNumber);
        txtCName = dialog.findViewById(R.id.txtCName);
        txtMonth = dialog.findViewById(R.id.txtMonth);
        txtYear = dialog.findViewById(R.id.txtYear);
        txtCVV = dialog.findViewById(R.id.txtCVV);
        // isValid and saveUserCard remove spaces from the number before counting or sending it, so
        // a formatted number with spaces is accepted.
        txtCNumber.addTextChangedListener(new CreditCardFormattingTextWatcher(txtCNumber));
        dialog.findViewById(R.id.txtSave).setOnClickListener(v -> {
            // isValid shows its own alert on failure, so nothing more is done here when it returns
            // false.
            if (isValid()) {
                saveUserCard();
            }
        });
        dialog.findViewById(R.id.txtCancel).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    private void getCardListAPI() {
        JsonObject obj_data = new JsonObject();
        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserCard(obj_main).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                userCardLists.clear();
                // The adapter's highlight is cleared together with selectedCard, so the screen and
                // the field agree once the list is rebuilt.
                cardAdapter.setSelectedItem(-1);
                selectedCard = null;
                JSONArray jsonArray = reply.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    userCardLists.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), UserCardList.class));
                }
                cardAdapter.notifyDataSetChanged();
            }
        });
    }

    private void saveUserCard() {
        JsonObject obj_data = new JsonObject();
        obj_data.addProperty("langType", "1");
        obj_data.addProperty("token", getToken());
        obj_data.addProperty("holder_name", txtCName.getText().toString().trim());
        // Spaces are removed, so a number typed in groups of four is sent as one run of digits.
        obj_data.addProperty("number", txtCNumber.getText().toString().trim().replaceAll(" ", ""));
        obj_data.addProperty("month", txtMonth.getText().toString().trim());
        obj_data.addProperty("year", txtYear.getText().toString().trim());
        obj_data.addProperty("cvv", txtCVV.getText().toString().trim());
        JsonObject obj_main = new JsonObject();
        obj_main.add("data", obj_data);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().saveUserCard(obj_main).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                dialog.dismiss();
                Toast.makeText(MyCardTRActivity.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
                // Reloading the list shows the new card and also drops the current selection.
                getCardListAPI();
            }
        });
    }

    private void userSubscription() {
        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());
        jsond.addProperty("subscriptionId", subscriptionPlan.getId());
        jsond.addProperty("cardId", selectedCard.getId());
        if (!isEdit) {
            // Sent only in sign-up: role "2" sends profileStatus "3", and any other role sends
            // "4".
            jsond.addProperty("profileStatus", getRole().equalsIgnoreCase("2") ? "3" : "4");
        }
        JsonObject json = new JsonObject();
        json.add("data", jsond);
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().userSubscription(json).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                Toast.makeText(MyCardTRActivity.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
                Intent intent;
                // The reply's data replaces the stored userData in both modes, so later screens
                // read the user as the server now returns it.
                SharedPref.setString(MyCardTRActivity.this, "userData", reply.getJSONObject("data").toString());
                // Edit mode returns to the home screen for the role, while sign-up goes on to its
                // next step, which for a trainer is choosing grounds. The task is cleared either
                // way, so Back cannot return to payment.
                if (isEdit) {
                    intent = new Intent(MyCardTRActivity.this, getRole().equalsIgnoreCase("2") ? PLMenuActivity.class : TRMenuActivity.class);
                } else {
                    // The new profile status is stored locally only in sign-up, which is the only
                    // case where the request sent one.
                    SharedPref.setString(MyCardTRActivity.this, "profileStatus", reply.getJSONObject("data").getString("profileStatus"));
                    intent = new Intent(MyCardTRActivity.this, getRole().equalsIgnoreCase("2") ? PLSelectSportsActivity.class : SelectGDForTrainingActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    private boolean isValid() {
        // Both start at 0. If either field is empty or is not a number, parsing throws, the
        // exception is only logged, and that value stays 0.
        int month = 0, year = 0;
        try {
            month = Integer.parseInt(txtMonth.getText().toString().trim());
            year = Integer.parseInt(txtYear.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String error_message = "";
        // The checks run in order and only the first failure is reported; for example, an empty
        // number hides a bad CVV.
        if (txtCNumber.getText().toString().trim().isEmpty()) {
            error_message = getString(R.string.enter_card_number);
        } else if (txtCNumber.getText().toString().replaceAll(" ", "").length() <= 13) {
            error_message = getString(R.string.enter_valid_card_number);
        } else if (txtCName.getText().toString().trim().isEmpty()) {
            error_message = getString(R.string.enter_card_holder_name);
        } else if (TextUtils.isEmpty(txtMonth.getText().toString().trim())) {
            error_message = getString(R.string.Enter_card_month);
        } else if (month > 12 || month < 1) {
            error_message = getString(R.string.enter_valid_card_month);
        } else if (TextUtils.isEmpty(txtYear.getText().toString().trim())) {
            error_message = getString(R.string.Enter_card_year);
        } else if (year < currentYear) {
            error_message = getString(R.string.enter_valid_card_year);
        } else if (month <= Calendar.getInstance().get(Calendar.MONTH) + 1 && year <= currentYear) {
            error_message = getString(R.string.Enter_vaild_expiry_date);
        } else if (TextUtils.isEmpty(txtCVV.getText().toString().trim())) {
            error_message = getString(R.string.enter_card_cvv);
        } else if (txtCVV.getText().toString().trim().length() < 3) {
            error_message = getString(R.string.enter_valid_card_cvv);
        }
        if (!error_message.isEmpty()) {
            showAlertDialog(this, "Alert", error_message, "OK");
        }
        return error_message.isEmpty();
    }

    @Override
    public void onCardClicked(UserCardList card) {
        // A null card leaves the previous selection in place.
        if (card != null) {
            selectedCard = card;
        }
    }
}
