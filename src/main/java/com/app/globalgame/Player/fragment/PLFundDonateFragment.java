/*
 * Shows one page of transactions at a time and appends the next page as the list is scrolled to
 * its end. getTransaction builds the request for pageNum and sends it through transactionCall. On
 * success, it replaces the list for page 1 or appends for later pages, taking the page count from
 * the reply. loading blocks a second request while one is pending, and onResume starts again from
 * page 1. TransactionAdapter reads dataList directly and labels each row with label().
 */
package com.app.globalgame.Player.fragment;

import com.app.globalgame.service.ReplyCallback;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Transactions tab: the player's donations to causes (getCauseTransaction), paged as
 * PLSubscriptionFragment pages his subscriptions. The other payment kinds' tabs extend it with
 * their endpoint and label.
 */
public class PLFundDonateFragment extends Fragment {
    Context context;
    RecyclerView recyclerview;
    TextView tvMsg;
    List<ProductTransaction.Data> dataList = new ArrayList<>();
    /**
     * pageNum is the page being requested, counted from 1. totalPage holds 1 until the first reply
     * reports the real count.
     */
    int pageNum = 1, totalPage = 1;
    /**
     * True from the moment a request is sent until onDone resets it, so scrolling cannot start a
     * second load in the meantime.
     */
    boolean loading = false;

    /**
     * Hook for subclasses to supply the endpoint for their kind of payment; this class asks for
     * cause donations.
     */
    Call<Object> transactionCall(ApiInterface apiInterface, JsonObject body) {
        return apiInterface.getCauseTransaction(body);
    }

    String label() {
        return "Donation ID - ";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_shopping, container, false);
        context = getActivity();
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(new TransactionAdapter());
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A next page is loaded only when the last row is visible, no request is pending
                // and pages remain. For example, with totalPage 3, scrolling loads page 2 and then
                // page 3, and stops there.
                if (!loading && manager.findLastVisibleItemPosition() == dataList.size() - 1 && pageNum < totalPage) {
                    pageNum++;
                    getTransaction();
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the tab reloads from page 1, which the success branch treats as a reset
        // of the list.
        pageNum = 1;
        getTransaction();
    }

    void getTransaction() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        try {
            // If the stored userData is missing or lacks a token, the exception is printed and the
            // request goes out without a token.
            data.addProperty("token", new JSONObject(SharedPref.getString(context, "userData", "")).getString("token"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.addProperty("page", pageNum);
        data.addProperty("limit", "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        loading = true;
        transactionCall(ApiInterface.Creator.newFullTeamService(), jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onDone() {
                loading = false;
            }

            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                ProductTransaction transaction = new Gson().fromJson(reply.toString(), ProductTransaction.class);
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) dataList.clear();
                dataList.addAll(transaction.getData());
                // totalPages arrives as a string. A non-number throws here, after the rows have
                // already been added.
                totalPage = Integer.parseInt(transaction.getTotalPages());
                recyclerview.getAdapter().notifyDataSetChanged();
                tvMsg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStatus(String status, String message) {
                // A status reply hides the list and shows the server's message in its place.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
                recyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                // The failed page is given back, so the next scroll to the end asks for it again;
                // for example, a failure on page 3 sets pageNum back to 2. Page 1 stays at 1.
                if (pageNum > 1)
                    pageNum--;
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_subscription_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            ProductTransaction.Data item = dataList.get(position);
            holder.date.setText("On " + item.getFormatedDate());
            // label() supplies the prefix, which here makes "Donation ID - " followed by the
            // transaction number.
            holder.transId.setText(label() + item.getTransactionNumber());
            holder.tvAmount.setText("$" + item.getAmount());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView transId, date, tvAmount;

            MyViewHolder(View itemView) {
                super(itemView);
                // The shared item layout's title view is not used for transactions, so it is
                // hidden.
                itemView.findViewById(R.id.title).setVisibility(View.GONE);
                transId = itemView.findViewById(R.id.transId);
                date = itemView.findViewById(R.id.date);
                tvAmount = itemView.findViewById(R.id.tvAmount);
            }
        }
    }
}
