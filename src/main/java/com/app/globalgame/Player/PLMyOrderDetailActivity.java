/*
 * Reads the order id from the intent, fetches the order with getOrderDetail, and fills the header
 * labels and the line list. body builds the one request that both getOrderDetail and cancelOrder
 * send. Cancel asks for confirmation first, and a successful cancel refetches the order so the
 * status label and the Cancel button follow the new state.
 */
package com.app.globalgame.Player;

import com.app.globalgame.service.ReplyCallback;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.adapter.ShoppingOrderAdapter;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.OrderDetailModel;
import com.app.globalgame.service.ApiInterface;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One order (extra order_id): its number, amount, status and lines (getOrderDetail, the lines in
 * ShoppingOrderAdapter), and Cancel while it is not yet shipped (cancelOrder).
 */
public class PLMyOrderDetailActivity extends BaseActivity {
    public static final String ORDER_ID = "order_id";
    /**
     * Indexed by the numeric order_status from the reply: 0 is "Order place", 2 is "Shipped" and 4
     * is "Cancelled".
     */
    static final String[] ORDER_STATUS = {"Order place", "Ready Ship", "Shipped", "Delivered", "Cancelled"};
    /**
     * Null when the intent carries no order_id extra, since getStringExtra returns null for a
     * missing key.
     */
    String orderId;
    TextView lblOrderNumber, lblOrderPrice, lblOrderStatus;
    View btnCancelOrder;
    /**
     * Shared by reference with the ShoppingOrderAdapter, so it is refilled in place and the
     * adapter is then notified.
     */
    ArrayList<OrderDetailModel.OrderDetail> orderList = new ArrayList<>();
    RecyclerView rvOrderItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_my_order_detail);
        orderId = getIntent().getStringExtra(ORDER_ID);
        lblOrderNumber = findViewById(R.id.lblOrderNumber);
        lblOrderPrice = findViewById(R.id.lblOrderPrice);
        lblOrderStatus = findViewById(R.id.lblOrderStatus);
        btnCancelOrder = findViewById(R.id.btnCancelOrder);
        rvOrderItems = findViewById(R.id.rvOrderItems);
        rvOrderItems.setLayoutManager(new LinearLayoutManager(this));
        rvOrderItems.setAdapter(new ShoppingOrderAdapter(this, orderList));
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        btnCancelOrder.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to cancel this order?")
                .setPositiveButton("Yes", (dialog, which) -> cancelOrder())
                .setNegativeButton("No", null).show());
        getOrderDetail();
    }

    /**
     * Wraps langType, the stored token and the order id under a "data" key; the same body serves
     * both the detail and the cancel call.
     */
    JsonObject body() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", langType);
        data.addProperty("token", getToken());
        data.addProperty("order_id", orderId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);
        return jsonObject;
    }

    void getOrderDetail() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getOrderDetail(body()).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                JSONObject data = reply.getJSONObject("data");
                // order_status arrives as a string and is parsed to an int; for example, "1" gives
                // "Ready Ship".
                int status = Integer.parseInt(data.getString("order_status"));
                lblOrderNumber.setText("Order number #" + data.getString("id"));
                lblOrderPrice.setText("$" + data.getString("order_amount"));
                lblOrderStatus.setText(ORDER_STATUS[status]);
                // Cancel is offered only for status 0 or 1, before the order is shipped; from 2 on
                // the button is hidden.
                btnCancelOrder.setVisibility(status < 2 ? View.VISIBLE : View.GONE);
                List<OrderDetailModel.OrderDetail> lines = new Gson().fromJson(data.getJSONArray("order_detail").toString(),
                        new TypeToken<List<OrderDetailModel.OrderDetail>>() {
                        }.getType());
                orderList.clear();
                orderList.addAll(lines);
                rvOrderItems.getAdapter().notifyDataSetChanged();
            }
        });
    }

    void cancelOrder() {
        AppLoader.appLoader(this, getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().cancelOrder(body()).enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                Toast.makeText(PLMyOrderDetailActivity.this, reply.getString("message"), Toast.LENGTH_SHORT).show();
                // Refetching after a cancel redraws the status label and re-evaluates whether the
                // Cancel button stays visible.
                getOrderDetail();
            }
        });
    }
}
