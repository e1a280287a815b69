/*
 * Shows subscription transactions as a paged list, or a message in place of the list when the
 * server reports none or an error status. onResume resets the paging state, builds a fresh adapter
 * over a new list and requests page 1. A scroll listener requests the next page when the last row
 * is visible. getSubscriptionTransaction posts the request, and its callback replaces or appends
 * rows, updates totalPage and clears isLoading, which the listener checks to avoid overlapping
 * requests. Status 2 clears the stored login and restarts at account type selection.
 */
package com.app.globalgame.Player.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.AccountTypeSelectionActivity;
import com.app.globalgame.BaseActivity;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.ProductTransaction;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PLSubscriptionFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    /**
     * The view is inflated once and kept, so a later onCreateView returns the same view and skips
     * binding again.
     */
    View view;
    Context context;
    /**
     * The adapter holds this list by reference. onResume replaces it, so
     * loadSubscriptionTransaction must run afterwards or the adapter would keep showing the old
     * list.
     */
    private List<ProductTransaction.Data> dataList = new ArrayList<>();
    SubscriptionTransactionAdapter adapter;
    /**
     * True when the next successful response should replace the rows (a page 1 load), false when
     * it should append them (a later page).
     */
    private boolean isClearList = true;
    private int pageNum = 1;
    /**
     * Read from the last successful response. It starts at 1, so no further page is requested
     * before the first response arrives.
     */
    private int totalPage = 1;
    /**
     * True while a request is in flight. The scroll listener starts no request while it is set.
     */
    private boolean isLoading = false;
    ProductTransaction productTransaction;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_pl_shopping, null);
            ButterKnife.bind(this, view);
        }
        context = getActivity();
        // This only attaches an adapter over the current list. The first page is requested in
        // onResume.
        loadSubscriptionTransaction();
        return view;
    }

    void loadSubscriptionTransaction() {
        // Creates a new adapter on each call, wrapping whatever list dataList holds at that
        // moment.
        adapter = new SubscriptionTransactionAdapter(getActivity(), dataList);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts over from page 1 with an empty list, so returning to the screen
        // reloads the data instead of keeping earlier pages.
        dataList = new ArrayList<>();
        pageNum = 1;
        totalPage = 1;
        isClearList = true;
        loadSubscriptionTransaction();
        getSubscriptionTransaction();

        // The listener below captures this manager. It is the LinearLayoutManager set in
        // loadSubscriptionTransaction.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerview.getLayoutManager();
        // Drop the listener added on a previous resume so pages are not requested twice
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Checked on each scroll event. It matches when the last row is on screen, for
                // example position 9 with 10 rows loaded.
                if (manager.findLastVisibleItemPosition() == dataList.size() - 1) {
                    // totalPage comes from the last response, so with totalPage 3 this requests
                    // pages 2 and 3 and then stops. No new request starts while one is
                    // still in flight.
                    if (pageNum < totalPage && !isLoading) {
                        ++pageNum;
                        // Tells the callback to append this page instead of clearing the list
                        // first.
                        isClearList = false;
                        getSubscriptionTransaction();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void getSubscriptionTransaction() {
        JsonObject jsonObject = new JsonObject();
        JsonObject data = new JsonObject();
        try {
            data.addProperty("langType", BaseActivity.langType);
            data.addProperty("token", getToken());
            data.addProperty("page", pageNum);
            data.addProperty("limit", "");
            jsonObject.add("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before enqueue so a scroll during the request cannot start another one. Both
        // callbacks reset it.
        isLoading = true;
        AppLoader.appLoader(context, getString(R.string.req)).show();

        // enqueue returns at once. Retrofit later calls onResponse or onFailure, and on Android it
        // delivers these on the main thread.
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getSubscriptionTransaction(jsonObject);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                isLoading = false;
                AppLoader.appLoader(context, "").dismiss();

                try {
                    switch (response.code()) {
                        case 200:

                            // The body arrives as a plain Object, so it is turned back into JSON
                            // text and reparsed to read status and message.
                            String res = new Gson().toJson(response.body());
                            JSONObject jsonObject1 = null;
                            jsonObject1 = new JSONObject(res);
                            // getString throws if status or message is absent. The catch below
                            // then shows the exception message as a toast.
                            String status = jsonObject1.getString("status");
                            String message = jsonObject1.getString("message");
                            // Status 0 and status 6 are handled the same way: the server's message
                            // is shown and the list is hidden.
                            if (status.equalsIgnoreCase("0")) {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                                recyclerview.setVisibility(View.GONE);
                            } else if (status.equalsIgnoreCase("1")) {

                                // Only page 1 loads clear the list. Clearing after the response
                                // arrives keeps the old rows on screen while the request runs.
                                if (isClearList) {
                                    dataList.clear();
                                }
                                tvMsg.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                Gson gson = new Gson();
                                // The JSON is parsed a second time, into the typed model, to get
                                // the rows and the page count.
                                productTransaction = gson.fromJson(jsonObject1.toString(),
                                        ProductTransaction.class);
                                dataList.addAll(productTransaction.getData());
                                adapter.notifyDataSetChanged();
                                // parseInt throws on a missing or non-numeric page count. That
                                // goes to the catch below, after the rows have already been added.
                                totalPage = Integer.parseInt(productTransaction.getTotalPages());

                            } else if (status.equals("2")) {
                                // Status 2: the stored login is cleared and the app restarts at
                                // account type selection in a new task, which clears the existing
                                // back stack.
                                SharedPref.clearLogin(context);
                                Intent intent = new Intent(context, AccountTypeSelectionActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                if (getActivity() != null) getActivity().finishAffinity();
                            } else if (status.equalsIgnoreCase("6")) {
                                tvMsg.setVisibility(View.VISIBLE);
                                tvMsg.setText(message);
                                recyclerview.setVisibility(View.GONE);
                            }
                            break;

                        // Any other HTTP code falls through the switch with no message. The loader
                        // was already dismissed above.
                        case 404:
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                            break;

                        case 500:
                            Toast.makeText(context, "server broken", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                isLoading = false;
                AppLoader.appLoader(context, "").dismiss();
                // Undoes the page increment made by the scroll listener, so the same page is
                // requested again on the next scroll. Page 1 loads leave pageNum unchanged.
                if (!isClearList)
                    pageNum--;
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reads the token from the JSON stored under userData. It returns an empty string when nothing
     * is stored, the text is not JSON, or the token field is absent.
     */
    public String getToken() {
        String token = "";
        try {
            token = new JSONObject(SharedPref.getString(context, "userData", "")).getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }


    /**
     * Draws one row per transaction. It holds the list it was given, not a copy, so rows the
     * fragment appends appear after notifyDataSetChanged.
     */
    public static class SubscriptionTransactionAdapter extends RecyclerView.Adapter<SubscriptionTransactionAdapter.ProductTransactionHolder> {

        private Context context;
        private List<ProductTransaction.Data> dataList;


        public SubscriptionTransactionAdapter(Context context, List<ProductTransaction.Data> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ProductTransactionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_subscription_item, parent, false);
            ProductTransactionHolder pvh = new ProductTransactionHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(@NonNull ProductTransactionHolder holder, int i) {

            ProductTransaction.Data data = dataList.get(i);

            if (data != null) {

                // The title is hidden on every row. Only date, ID and amount are shown, for
                // example amount 25 is shown as "$25".
                holder.title.setVisibility(View.GONE);
                holder.date.setText("On "+data.getFormatedDate());
                holder.transId.setText("Subscription ID - "+data.getTransactionNumber());
                holder.tvAmount.setText("$" + data.getAmount());
            }
        }


        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * The constructor binds these fields through ButterKnife, so every bound id must exist in
         * the row layout.
         */
        public static class ProductTransactionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rl_bs)
            RelativeLayout rl_bs;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.transId)
            TextView transId;
            @BindView(R.id.date)
            TextView date;
            @BindView(R.id.tvAmount)
            TextView tvAmount;

            public ProductTransactionHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

}
