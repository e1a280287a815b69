/*
 * Shows the signed-in player's orders as a paged list, along with the total amount reported by the
 * server. getOrderList posts the current pageNum. On a status 1 reply it either appends to
 * orderList or replaces it, then hands the list to PLMyOrderAdapter. The scroll listener asks for
 * the next page once the last row is visible, and onResume reloads from page 1. pageNum,
 * totalPage, isClearList and isLoading are shared by the listener, the request and its callbacks.
 * Status 2 logs the user out.
 */
package com.app.globalgame.Player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.OrderListModel;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLMyOrderActivity extends BaseActivity {
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.orderRecycle)
    RecyclerView orderRecycle;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.lblTotalAmount)
    TextView lblTotalAmount;

    /**
     * Keeps its own copy of the orders, refreshed from orderList through setOrderList after each
     * loaded page.
     */
    PLMyOrderAdapter plMyOrderAdapter;
    /**
     * All orders loaded so far across pages, in arrival order. A reply either appends to it or,
     * when isClearList is set, empties it first.
     */
    ArrayList<OrderListModel.Data> orderList = new ArrayList<>();
    /**
     * Page sent in the next request, starting at 1; the scroll listener raises it, onResume resets
     * it to 1 and a failed scroll load lowers it.
     */
    public int pageNum = 1;
    /**
     * Page count from the latest successful reply, kept as a string and parsed on each scroll
     * event; it is null until the first page arrives.
     */
    private String totalPage;
    /**
     * Decides whether the next successful reply replaces the list (true) or appends to it (false).
     * The first load and onResume replace, scroll loads append.
     */
    private boolean isClearList = true;
    /**
     * True while a page request is in flight.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_my_order);

        ButterKnife.bind(this);

        tvPageTitle.setText("My orders");

        plMyOrderAdapter = new PLMyOrderAdapter(PLMyOrderActivity.this);
        // The adapter is attached before the first request so the reply has somewhere to show.
        // Nested scrolling is turned off so the surrounding NestedScrollView does the scrolling.
        orderRecycle.setHasFixedSize(true);
        orderRecycle.setLayoutManager(new LinearLayoutManager(PLMyOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        orderRecycle.setAdapter(plMyOrderAdapter);
        orderRecycle.setNestedScrollingEnabled(false);
        getOrderList();

        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) orderRecycle.getLayoutManager());
        orderRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Loads only when no request is running, the last loaded row is on screen and
                // pages remain. For example, with 10 rows, totalPage "3" and pageNum 1, showing
                // row 9 moves to page 2 and appends it. The isLoading check stops repeated scroll
                // events from sending the same page twice.
                if (!isLoading && linearLayoutManager.findLastVisibleItemPosition() == orderList.size() - 1 && pageNum < Integer.parseInt(totalPage)) {
                    plMyOrderAdapter.setOrderList(orderList);
                    ++pageNum;
                    // Cleared so that this page's reply is added after the earlier pages instead
                    // of replacing them.
                    isClearList = false;
                    getOrderList();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When further pages were loaded, paging restarts from page 1 and the list is reloaded
        // and replaced.
        if (pageNum != 1) {
            pageNum = 1;
            isClearList = true;
            getOrderList();
        }
    }

    private void getOrderList() {
        // The body is nested as data holding langType, token, page and limit, with limit sent as
        // an empty string. langType and getToken() come from BaseActivity.
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObject1 = new JsonObject();

        try {
            jsonObject1.addProperty("langType", langType);
            jsonObject1.addProperty("token", getToken());
            jsonObject1.addProperty("page", pageNum);
            jsonObject1.addProperty("limit", "");
            jsonObject.add("data", jsonObject1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppLoader.appLoader(this, getString(R.string.req)).show();
        // Set before enqueueing and cleared in both callbacks, so the scroll listener waits for
        // each reply before asking for more.
        isLoading = true;
        ApiInterface.Creator.newFullTeamService().getOrderList(jsonObject).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {
                AppLoader.appLoader(PLMyOrderActivity.this, "").dismiss();
                isLoading = false;
                try {
                    switch (response.code()) {
                        case 200:
                            //noinspection RedundantCast
                            String resData = new Gson().toJson((Object) response.body());
                            JSONObject res = new JSONObject(resData);
                            String status = res.getString("status");
                            String message = res.getString("message");
                            // Status 0 and status 6 both replace the list area with the server
                            // message. Any status not handled here changes nothing on screen.
                            if (status.equalsIgnoreCase("0")) {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                                scroll.setVisibility(View.GONE);
                            } else if (status.equalsIgnoreCase("1")) {
                                // On a reload the old rows are removed first, so page 1 is not
                                // listed twice.
                                if (isClearList)
                                    orderList.clear();

                                tvMsg.setVisibility(View.GONE);
                                scroll.setVisibility(View.VISIBLE);

                                OrderListModel orderListModel = new Gson().fromJson(res.toString(), OrderListModel.class);
                                // The total amount and page count are read from every page reply,
                                // so the latest reply wins.
                                lblTotalAmount.setText("$ " + orderListModel.getTotalAmount());
                                totalPage = orderListModel.getTotalPages();
                                orderList.addAll(orderListModel.getData());
                                plMyOrderAdapter.setOrderList(orderList);
                                plMyOrderAdapter.notifyDataSetChanged();
                            } else if (status.equals("2")) {
                                // Clears the stored login and restarts at account selection;
                                // finishAffinity also closes the activities below this one in the
                                // task.
                                SharedPref.clearLogin(PLMyOrderActivity.this);
                                Intent intent = new Intent(PLMyOrderActivity.this, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                                scroll.setVisibility(View.GONE);
                            }
                            break;

                        // Only HTTP 200, 404 and 500 are handled; any other code only dismisses
                        // the loader.
                        case 404:
                            Toast.makeText(PLMyOrderActivity.this, "not found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(PLMyOrderActivity.this, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    // JSON errors, such as a missing status or message key, are shown as a toast
                    // with the exception text.
                    Toast.makeText(PLMyOrderActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failures hide the loader, show a short message and step back the page
                // so it is requested again on the next scroll.
                AppLoader.appLoader(PLMyOrderActivity.this, "").dismiss();
                isLoading = false;
                // Only scroll loads step back. For example, a failed load of page 3 sets pageNum
                // to 2, so the next scroll retries page 3. Page 1 loads and reloads are left as
                // they are.
                if (!isClearList && pageNum > 1)
                    --pageNum;
                Toast.makeText(PLMyOrderActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handler for the back arrow; the binding class attaches it with click debouncing.
     */
    @OnClick({R.id.imgBackAppbar})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.imgBackAppbar:
                onBackPressed();
                break;
        }
    }
}
