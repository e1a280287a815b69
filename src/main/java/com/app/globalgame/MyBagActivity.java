/*
 * Loads the bag with cartView on every onResume, refills the shared itemList in place and redraws
 * through show. Quantity taps from MyBagItemAdapter arrive in onQuantityClickListener. It sends an
 * add or remove call and reloads the bag on success, so the shown list and total come from the
 * latest server reply.
 */
package com.app.globalgame;

import com.app.globalgame.service.ReplyCallback;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Interface.QuantityClickListener;
import com.app.globalgame.adapter.MyBagItemAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.CartModel;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The bag (cartView) and its total: a quantity tap adds one more of the item, Remove takes it out;
 * Checkout goes on to the shipping address.
 */
public class MyBagActivity extends BaseActivity implements QuantityClickListener {
    /**
     * This is the same list object the adapter holds, so it is cleared and refilled rather than
     * replaced.
     */
    ArrayList<CartModel.Data> itemList = new ArrayList<>();
    MyBagItemAdapter myBagItemAdapter;
    TextView lblTotal, tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bag);
        lblTotal = findViewById(R.id.lblTotal);
        tvEmpty = findViewById(R.id.tvEmpty);
        myBagItemAdapter = new MyBagItemAdapter(this, itemList);
        myBagItemAdapter.setQuantityClickListener(this);
        RecyclerView bagRecycle = findViewById(R.id.bagRecycle);
        bagRecycle.setLayoutManager(new LinearLayoutManager(this));
        bagRecycle.setAdapter(myBagItemAdapter);
        findViewById(R.id.backImg).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnCheckout).setOnClickListener(v -> {
            // Checkout does nothing while the bag is empty.
            if (!itemList.isEmpty()) startActivity(new Intent(this, CheckoutShippingActivity.class));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the bag after returning from the checkout
        // screens.
        cartView();
    }

    void cartView() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().cartView(ShoppingBrandActivity.body(this)).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                itemList.clear();
                itemList.addAll(new Gson().<List<CartModel.Data>>fromJson(reply.getJSONArray("data").toString(),
                        new TypeToken<List<CartModel.Data>>() {
                        }.getType()));
                show(reply.getString("totalAmount"), "");
            }

            @Override
            public void onStatus(String status, String message) {
                // Status "6" is read as an empty bag: the list is cleared, the total shows "$ 0"
                // and the server's message becomes the empty text. Every other status keeps the
                // default handling.
                if (status.equals("6")) {
                    itemList.clear();
                    show("0", message);
                } else {
                    super.onStatus(status, message);
                }
            }
        });
    }

    /**
     * Redraws the rows and the total; for example, a total of "25.00" shows as "$ 25.00". The
     * empty text is visible only while itemList has no items, so a non-empty bag hides it even
     * when a message was passed.
     */
    void show(String total, String empty) {
        myBagItemAdapter.notifyDataSetChanged();
        lblTotal.setText("$ " + total);
        tvEmpty.setText(empty);
        tvEmpty.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Called with (product id, variation id, true) to add one, or (bag entry id, "", false) to remove. */
    @Override
    public void onQuantityClickListener(String qty, String id, boolean add) {
        ApiInterface apiInterface = ApiInterface.Creator.newFullTeamService();
        // For an add, the first argument is sent as product_id and the second as variation_id. For
        // a remove, the first is sent as cart_id and the second is not used.
        Call<Object> call = add
                ? apiInterface.addProductCart(ShoppingBrandActivity.body(this, "product_id", qty, "variation_id", id))
                : apiInterface.removeProductCart(ShoppingBrandActivity.body(this, "cart_id", qty));
        AppLoader.appLoader(this, getString(R.string.req)).show();
        call.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) {
                // The bag is refetched rather than edited locally, so the list and the total match
                // the server after each change.
                cartView();
            }
        });
    }
}
