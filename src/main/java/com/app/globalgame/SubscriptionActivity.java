/*
 * Lists the ground owner's subscription plans and starts payment for the one picked.
 * getSubscriptionList sends the stadium id, appends each returned plan to planList, and marks the
 * active plan as PlanAdapter's pos; tapping a row moves pos. The subscribe button turns the plan
 * at pos into a SubscriptionPlan.Data, wraps it with Parceler and opens MyCardActivity with the
 * stadium flag and the id.
 */
package com.app.globalgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Player.ground_details.MyCardActivity;
import com.app.globalgame.custom.AppLoader;
import com.app.globalgame.model.SubscriptionPlan;
import com.app.globalgame.service.ApiInterface;
import com.app.globalgame.service.ReplyCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

import retrofit2.Call;

/**
 * The ground owner's subscription plans (getSubscriptionList). The chosen plan is paid in
 * MyCardActivity's stadium subscription flow, for the ground of the extra stadium_id ("" from the
 * menu).
 */
public class SubscriptionActivity extends BaseActivity {

    /**
     * Intent extra key for the ground id, which is sent as stadiumId and passed on to
     * MyCardActivity.
     */
    public static final String STADIUM_ID = "stadium_id";

    RecyclerView recyclerSubscriptionPlan;
    TextView tvMsg;
    PlanAdapter planAdapter;
    /**
     * Raw plan objects, shared with PlanAdapter, which reads fields from them with optString.
     */
    ArrayList<JSONObject> planList = new ArrayList<>();
    String stadiumId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // getStringExtra gives null when the extra is absent, which replaces the "" default.
        stadiumId = getIntent().getStringExtra(STADIUM_ID);
        recyclerSubscriptionPlan = findViewById(R.id.recyclerSubscriptionPlan);
        tvMsg = findViewById(R.id.tvMsg);
        planAdapter = new PlanAdapter(this, planList);
        recyclerSubscriptionPlan.setLayoutManager(new LinearLayoutManager(this));
        recyclerSubscriptionPlan.setAdapter(planAdapter);
        findViewById(R.id.imgBackAppbar).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnSubscribe).setOnClickListener(v -> {
            // With no plans loaded the button does nothing.
            if (planList.size() > 0) {
                // Gson parses the plan at pos into SubscriptionPlan.Data so that Parceler can wrap
                // it for the intent.
                SubscriptionPlan.Data plan = new Gson().fromJson(planList.get(planAdapter.pos).toString(), SubscriptionPlan.Data.class);
                startActivity(new Intent(this, MyCardActivity.class)
                        .putExtra(MyCardActivity.IS_STADIUM_SUBSCRIPTION, true)
                        .putExtra(MyCardActivity.SUBSCRIPTION_PLAN, Parcels.wrap(plan))
                        .putExtra(MyCardActivity.STADIUM_ID, stadiumId));
            }
        });
        getSubscriptionList();
    }

    private void getSubscriptionList() {
        JsonObject jsond = new JsonObject();
        jsond.addProperty("langType", "1");
        jsond.addProperty("token", getToken());
        jsond.addProperty("stadiumId", stadiumId);

        JsonObject json = new JsonObject();
        json.add("data", jsond);

        AppLoader.appLoader(this, getString(R.string.req)).show();
        Call<Object> call = ApiInterface.Creator.newFullTeamService().getSubscriptionList(json);
        call.enqueue(new ReplyCallback(this) {
            @Override
            public void onSuccess(JSONObject responseObject) throws Exception {
                JSONArray data = responseObject.getJSONArray("data");
                // The list starts empty and is filled only here, so i is also the plan's index in
                // planList.
                for (int i = 0; i < data.length(); i++) {
                    planList.add(data.getJSONObject(i));
                    // If several plans are active the last one wins; with none, pos stays 0, the
                    // first plan.
                    if (data.getJSONObject(i).getString("isActive").equals("1")) planAdapter.pos = i;
                }
                planAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStatus(String status, String message) {
                // Status "6" puts the server's message in tvMsg; any other status keeps the
                // default handling.
                if (status.equals("6")) {
                    tvMsg.setText(message);
                    tvMsg.setVisibility(View.VISIBLE);
                } else {
                    super.onStatus(status, message);
                }
            }
        });
    }

    /**
     * Plan rows in adapter_subscription_plan_tr; the chosen row (pos, the active plan or the first)
     * is drawn orange.
     */
    static class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {
        Context context;
        ArrayList<JSONObject> planList;
        /**
         * Index of the chosen row; it is set from the active plan after loading and by taps.
         */
        int pos = 0;

        PlanAdapter(Context context, ArrayList<JSONObject> planList) {
            this.context = context;
            this.planList = planList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subscription_plan_tr, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            JSONObject plan = planList.get(position);
            holder.lblPlanNo.setText(plan.optString("plan_name"));
            holder.lblPlanPrice.setText(plan.optString("price"));
            // Shown as a slash, the month count and "mo", so "3" gives "/3 mo"; optString gives ""
            // for a missing key.
            holder.lblPlanTime.setText("/" + plan.optString("period_in_month") + " mo");
            holder.lblPlanDes.setText(plan.optString("desc"));
            holder.rlBg.setBackground(context.getResources().getDrawable(position == pos ? R.drawable.subscription_orange_bg : R.drawable.subscription_gray_bg));
            holder.itemView.setOnClickListener(view -> {
                // position is the one captured when this row was bound; the full redraw turns the
                // previous choice gray.
                pos = position;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return planList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rlBg;
            TextView lblPlanNo, lblPlanPrice, lblPlanTime, lblPlanDes;

            ViewHolder(View view) {
                super(view);
                rlBg = view.findViewById(R.id.rlBg);
                lblPlanNo = view.findViewById(R.id.lblPlanNo);
                lblPlanPrice = view.findViewById(R.id.lblPlanPrice);
                lblPlanTime = view.findViewById(R.id.lblPlanTime);
                lblPlanDes = view.findViewById(R.id.lblPlanDes);
            }
        }
    }
}
