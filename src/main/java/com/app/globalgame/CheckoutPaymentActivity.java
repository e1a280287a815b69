/*
 * Lists the user's saved cards, lets a new one be added in a dialog, and orders with the chosen
 * card. selectedCard is set only by the adapter's click callback and is cleared whenever the list
 * reloads, so Pay Now asks again after each reload. The order request merges the card id with the
 * six address extras.
 */
package com.app.globalgame;

import com.app.globalgame.service.ReplyCallback;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Interface.CardClickListener;
import com.app.globalgame.adapter.ShoppingPaymentCardAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.UserCardList;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Pays the bag with a saved card or one added here (getUserCards, saveCard), sending the shipping
 * address CheckoutShippingActivity put as extras (placeOrder); then CongratsActivity with the order id.
 */
public class CheckoutPaymentActivity extends BaseActivity implements CardClickListener {
    /**
     * Each key is both the Intent extra name that is read and the request field that is written,
     * so one spelling serves both.
     */
    static final String[] ADDRESS = {"full_name", "phone", "address", "country_id", "state_id", "city_id"};
    ArrayList<UserCardList> cardList = new ArrayList<>();
    ShoppingPaymentCardAdapter cardAdapter;
    UserCardList selectedCard;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_payment);
        cardAdapter = new ShoppingPaymentCardAdapter(this, cardList);
        cardAdapter.setCardClickListener(this);
        RecyclerView recyclerCard = findViewById(R.id.recyclerCard);
        recyclerCard.setLayoutManager(new LinearLayoutManager(this));
        recyclerCard.setAdapter(cardAdapter);
        findViewById(R.id.backImg).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.relativeAddCard).setOnClickListener(v -> addCardDialog());
        findViewById(R.id.btnPayNow).setOnClickListener(v -> {
            if (selectedCard == null) {
                showAlertDialog(this, "Alert", "Select card.", "OK");
            } else {
                placeOrder();
            }
        });
        getCardList();
    }

    void getCardList() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getUserCard(ShoppingBrandActivity.body(this)).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                // The list is replaced, not appended to, so a reload after saving a card shows
                // each card once.
                cardList.clear();
                // The anonymous TypeToken subclass keeps the generic List<UserCardList> type,
                // which Gson needs to build UserCardList items rather than plain maps.
                cardList.addAll(new Gson().<List<UserCardList>>fromJson(reply.getJSONArray("data").toString(),
                        new TypeToken<List<UserCardList>>() {
                        }.getType()));
                // The selection is cleared on both sides after every reload, so no row stays
                // highlighted while selectedCard is null.
                selectedCard = null;
                cardAdapter.setSelectedItem(-1);
                cardAdapter.notifyDataSetChanged();
            }
        });
    }

    void addCardDialog() {
        // Each call makes a fresh dialog and replaces the field, and text() reads the inputs of
        // whichever dialog is current.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_card);
        dialog.findViewById(R.id.txtCancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.txtSave).setOnClickListener(v -> saveCard());
        dialog.show();
    }

    String text(int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString().trim();
    }

    /** saveCard checks the card; its message shows when it refuses it. */
    void saveCard() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        // Every field is trimmed, and the number also loses its inner spaces, so "1234 5678"
        // becomes "12345678"; nothing is checked on the device.
        ApiInterface.Creator.newFullTeamService().saveUserCard(ShoppingBrandActivity.body(this,
                "holder_name", text(R.id.txtCName), "number", text(R.id.txtCNumber).replaceAll(" ", ""),
                "month", text(R.id.txtMonth), "year", text(R.id.txtYear), "cvv", text(R.id.txtCVV)))
                .enqueue(new ReplyCallback(this) {
                    @Override
                    public void onSuccess(JSONObject reply) {
                        // Closes the form and reloads, so the new card appears, unselected.
                        dialog.dismiss();
                        getCardList();
                    }
                });
    }

    void placeOrder() {
        // Precondition: selectedCard is non-null, which the Pay Now click guards. The loop needs
        // body to put its pairs under "data", since getAsJsonObject("data") would otherwise be
        // null.
        JsonObject jsonData = ShoppingBrandActivity.body(this, "cardId", selectedCard.getId());
        // A missing extra gives null, which Gson's addProperty writes as a JSON null.
        for (String key : ADDRESS) jsonData.getAsJsonObject("data").addProperty(key, getIntent().getStringExtra(key));
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().placeOrder(jsonData).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                startActivity(new Intent(CheckoutPaymentActivity.this, CongratsActivity.class)
                        .putExtra(CongratsActivity.ORDER_ID, reply.getJSONObject("data").getString("order_id")));
                // Finishing means Back from the confirmation screen does not reopen payment for an
                // order already placed.
                finish();
            }
        });
    }

    /**
     * Called through CardClickListener, which onCreate registered on the adapter.
     */
    @Override
    public void onCardClicked(UserCardList selectedCard) {
        this.selectedCard = selectedCard;
    }
}
