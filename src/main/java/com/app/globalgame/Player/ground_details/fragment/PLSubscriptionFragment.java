/*
 * Lists the plan names of the stored ground and passes the full plan data to
 * PLSubscriptionDetailActivity. getSubscriptionList fills two pieces of state from one reply:
 * planList, the names shown by SubscriptionPlanPLAdapter, and plans, the whole array as JSON text
 * for the detail screen. The View plans button reads plans only when it is tapped, so it sends
 * whatever the latest reply stored.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.BaseActivity;
import com.app.globalgame.Player.ground_details.PLSubscriptionDetailActivity;
import com.app.globalgame.Player.signup.SubscriptionPlanPLAdapter;
import com.app.globalgame.R;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.app.globalgame.utils.SharedPref;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subscription tab of the player's ground detail: the ground's plans by name; View plans opens
 * their detail, from where one is subscribed.
 */
public class PLSubscriptionFragment extends Fragment {

    RecyclerView recyclerview;
    TextView tvMsg;
    View btnViewPlans;
    /**
     * Holds names only; the adapter receives this list object once in onCreateView, so it must be
     * refilled in place rather than replaced.
     */
    ArrayList<String> planList = new ArrayList<>();
    /**
     * Starts as an empty JSON array, so a tap before any reply still passes valid JSON text.
     */
    String plans = "[]";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pl_ground_list, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        tvMsg = view.findViewById(R.id.tvMsg);
        btnViewPlans = view.findViewById(R.id.btnViewPlans);
        // The lambda reads the plans field at click time, not at setup, so it sees the array
        // stored by the reply.
        btnViewPlans.setOnClickListener(v -> startActivity(new Intent(getActivity(), PLSubscriptionDetailActivity.class)
                .putExtra(PLSubscriptionDetailActivity.PLANS, plans)));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(new SubscriptionPlanPLAdapter(getActivity(), planList));
        getSubscriptionList();
        return view;
    }

    private void getSubscriptionList() {
        JsonObject data = new JsonObject();
        data.addProperty("langType", "1");
        // The cast requires the host activity to be a BaseActivity, otherwise it throws
        // ClassCastException.
        data.addProperty("token", ((BaseActivity) getActivity()).getToken());
        data.addProperty("stadiumId", SharedPref.getString(getActivity(), "MystadiumID", ""));
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", data);

        AppLoader.appLoader(getActivity(), getString(R.string.req)).show();
        ApiInterface.Creator.newFullTeamService().getSubscriptionList(jsonObject).enqueue(new ReplyCallback(getActivity()) {
            @Override
            public void onSuccess(JSONObject reply) throws Exception {
                JSONArray array = reply.getJSONArray("data");
                // The whole array is kept as text, so the detail screen gets every field of every
                // plan, not just the names.
                plans = array.toString();
                planList.clear();
                for (int i = 0; i < array.length(); i++) {
                    // getString requires plan_name on every entry; a plan named Gold adds just
                    // "Gold".
                    planList.add(array.getJSONObject(i).getString("plan_name"));
                }
                recyclerview.getAdapter().notifyDataSetChanged();
                // Hidden when the reply has no plans, so the button opens the detail screen only
                // when there is at least one plan.
                btnViewPlans.setVisibility(planList.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onStatus(String status, String message) {
                // On a status reply the button keeps its previous visibility and the message is
                // shown.
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(message);
            }
        });
    }
}
