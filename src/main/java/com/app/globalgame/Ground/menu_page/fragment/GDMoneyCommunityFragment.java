/*
 * Shows a paged list of transactions in a RecyclerView. The first page loads when the view is
 * created, and each later page is requested when the last row scrolls into view and more pages
 * remain. The scroll listener and the reply callback share pageNum, totalPage, isLoading and
 * isClearList. The listener advances the page and marks the load as appending; the callback
 * appends or replaces rows, updates totalPage, and rolls pageNum back on failure. The "kind"
 * argument chooses the endpoint, and both replies are parsed as MyCauseDonation.
 */
package com.app.globalgame.Ground.menu_page.fragment;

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
import com.app.globalgame.model.MyCauseDonation;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Paged list of the payments for the owner's communities, or with the "subscription" argument of
 * his ground subscriptions, shown by GDMoneyCommunityAdapter.
 */
public class GDMoneyCommunityFragment extends Fragment {

    RecyclerView recyclerDonation;
    TextView tvMsg;
    Context context;
    GDMoneyCommunityAdapter adapter;
    /**
     * Handed to the adapter, which reads it directly. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<MyCauseDonation.Data> dataList = new ArrayList<>();
    /**
     * True only for the first load. The scroll listener sets it to false before any later page, so
     * replies from page 2 onward append instead of clearing; nothing here sets it back to true.
     */
    private boolean isClearList = true;
    private int pageNum = 1;
    /**
     * Starts at 1, so no further page is requested until the first reply has set the real count
     * from totalPages.
     */
    private int totalPage = 1;
    /**
     * Set by the scroll listener before it requests a page and cleared in onDone, so repeated
     * scroll events during one load do not request the same page twice.
     */
    private boolean isLoading = false;

    /**
     * Pass "subscription" for subscription payments; any other value, null included, loads
     * community payments.
     */
    public static GDMoneyCommunityFragment newInstance(String kind) {
        GDMoneyCommunityFragment fragment = new GDMoneyCommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("kind", kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gd_money, container, false);
        context = getActivity();
        recyclerDonation = view.findViewById(R.id.recyclerDonation);
        tvMsg = view.findViewById(R.id.tvMsg);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerDonation.setLayoutManager(manager);
        // The row callback does nothing; rows here are display only.
        adapter = new GDMoneyCommunityAdapter(dataList, context, pos -> {
        });
        recyclerDonation.setAdapter(adapter);
        recyclerDonation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 10 rows loaded, row index 9 visible, pageNum 1 and totalPage 3,
                // this asks for page 2. Once pageNum reaches totalPage, scrolling stops fetching.
                if (!isLoading && manager.findLastVisibleItemPosition() == dataList.size() - 1 && pageNum < totalPage) {
                    isLoading = true;
                    pageNum++;
                    isClearList = false;
                    getTransaction();
                }
            }
        });
        getTransaction();
        return view;
    }

    private void getTransaction() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", BaseActivity.langType);
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        data.addProperty("page", pageNum);
        // The limit is sent as the string "10" while the page is sent as a number.
        data.addProperty("limit", "10");
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(context, getString(R.string.req)).show();
        // The kind argument is read on every request, so later pages hit the same endpoint as the
        // first.
        Call<Object> call = "subscription".equals(getArguments().getString("kind"))
                ? ApiInterface.Creator.newFullTeamService().getStadiumSubscriptionTransaction(jsonObject)
                : ApiInterface.Creator.newFullTeamService().getCommunityTransaction(jsonObject);
        call.enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onDone() {
                isLoading = false;
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                super.onFailure(call, t);
                // A failed later page rolls pageNum back, so the next scroll to the bottom asks
                // for the same page again. A failed first page stays at 1.
                if (!isClearList && pageNum > 1) {
                    pageNum--;
                }
                Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(JSONObject obj) throws Exception {
                // Only the first load clears the list; later pages append to what is already
                // shown.
                if (isClearList) {
                    dataList.clear();
                }
                tvMsg.setVisibility(View.GONE);
                recyclerDonation.setVisibility(View.VISIBLE);
                MyCauseDonation model = new Gson().fromJson(obj.toString(), MyCauseDonation.class);
                dataList.addAll(model.getData());
                adapter.notifyDataSetChanged();
                // totalPages arrives as a string. A value that is not an integer throws here,
                // after the rows have already been added.
                totalPage = Integer.parseInt(model.getTotalPages());
            }

            @Override
            public void onStatus(String status, String message) {
                // A status reply hides the list and shows the server's message in its place.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
                recyclerDonation.setVisibility(View.GONE);
            }
        });
    }
}
