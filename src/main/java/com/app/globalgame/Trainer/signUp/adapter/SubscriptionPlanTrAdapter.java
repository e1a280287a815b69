/*
 * Lists subscription plans as cards and tracks which plan the user picks, sharing that choice with
 * the hosting TRSubscriptionActivity. Each bind fills the plan name, price, period and HTML
 * description, records the item's active flag, and colors the card orange when it is the
 * highlighted plan and gray otherwise, storing that plan's id in subscriptionId. A row click sets
 * the active flag to "1" on the clicked item and "0" on all others, updates the activity's
 * activePlan and finish button, and redraws the list, which moves the highlight. The context
 * passed in must be that activity.
 */
package com.app.globalgame.Trainer.signUp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.Trainer.signUp.TRSubscriptionActivity;
import com.app.globalgame.model.TRSubscriptionPlan;
import com.app.globalgame.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPlanTrAdapter extends RecyclerView.Adapter<SubscriptionPlanTrAdapter.ViewHolder> {

    Context context;
    List<TRSubscriptionPlan.Data> planList = new ArrayList<>();
    /**
     * Position of the last clicked row; it starts at 0, and within this class only the click
     * handler sets it.
     */
    public int pos = 0;
    /**
     * Id of the highlighted plan; it stays empty until a highlighted row is bound, and afterwards
     * holds the id from the last highlighted row bound.
     */
    public String subscriptionId = "";

    /**
     * Holds "1" or "0" for each bind, appended in bind order; the click handler reads it by
     * position index.
     */
    ArrayList<String> isActive = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so the active flags written by the click
     * handler change the caller's items too.
     */
    public SubscriptionPlanTrAdapter(Context context, List<TRSubscriptionPlan.Data> planList) {
        this.context = context;
        this.planList = planList;
    }


    @Override
    public SubscriptionPlanTrAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subscription_plan_tr, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlBorder)
        RelativeLayout rlBorder;
        @BindView(R.id.rlBg)
        RelativeLayout rlBg;
        @BindView(R.id.lblPlanNo)
        TextView lblPlanNo;
        @BindView(R.id.lblPlanDes)
        TextView lblPlanDes;
        @BindView(R.id.lblSign)
        TextView lblSign;
        @BindView(R.id.lblPlanPrice)
        TextView lblPlanPrice;
        @BindView(R.id.lblPlanTime)
        TextView lblPlanTime;
        @BindView(R.id.webView)
        WebView webView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(SubscriptionPlanTrAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        TRSubscriptionPlan.Data data = planList.get(position);
        holder.lblPlanNo.setText(data.getPlan_name());
        // The period is wrapped as a suffix, e.g. a period of 3 shows as "/3 mo".
        holder.lblPlanTime.setText("/" + data.getPeriod_in_month() + " mo");
        holder.lblPlanPrice.setText(data.getPrice());
        // The description goes through Utils.getStyledFont and is loaded as UTF-8 HTML with no
        // base URL.
        holder.webView.loadDataWithBaseURL(null, Utils.getStyledFont(data.getDesc()), "text/html", "utf-8", null);

        if (data.getIsActive().equalsIgnoreCase("1")) {
            isActive.add("1");
        } else {
            isActive.add("0");
        }
        // The cast throws unless context is a TRSubscriptionActivity. While its activePlan is "0",
        // row 0 is highlighted and its id is taken even if its own flag is not "1".
        if (((TRSubscriptionActivity) context).activePlan.equalsIgnoreCase("0") && position == 0) {
            subscriptionId = data.getId();
            holder.lblPlanNo.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblPlanDes.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblSign.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblPlanPrice.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblPlanTime.setTextColor(context.getResources().getColor(R.color.white));
            holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.subscription_orange_bg));
            holder.rlBorder.setBackground(context.getResources().getDrawable(R.drawable.subscription_orange_border));
        } else if (data.getIsActive().equalsIgnoreCase("1")) {
            subscriptionId = data.getId();
            holder.lblPlanNo.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblPlanDes.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblSign.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblPlanPrice.setTextColor(context.getResources().getColor(R.color.white));
            holder.lblPlanTime.setTextColor(context.getResources().getColor(R.color.white));
            holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.subscription_orange_bg));
            holder.rlBorder.setBackground(context.getResources().getDrawable(R.drawable.subscription_orange_border));
        } else {
            holder.lblPlanNo.setTextColor(context.getResources().getColor(R.color.subGrayTxt));
            holder.lblPlanDes.setTextColor(context.getResources().getColor(R.color.subGrayTxt));
            holder.lblSign.setTextColor(context.getResources().getColor(R.color.subGrayTxt));
            holder.lblPlanPrice.setTextColor(context.getResources().getColor(R.color.subGrayTxt));
            holder.lblPlanTime.setTextColor(context.getResources().getColor(R.color.subGrayTxt));
            holder.rlBg.setBackground(context.getResources().getDrawable(R.drawable.subscription_gray_bg));
            holder.rlBorder.setBackground(context.getResources().getDrawable(R.drawable.subscription_gray_bg));

        }
        // The loop sets the flag on every item, "1" for the clicked position and "0" for the rest;
        // activePlan becomes "1" so row 0 no longer gets the forced highlight.
        holder.itemView.setOnClickListener(view -> {
            for (int j = 0; j < planList.size(); j++) {
                if (position == j) {
                    ((TRSubscriptionActivity) context).activePlan = "1";
                    // The finish button reads the flag recorded in isActive at bind time, not the
                    // item's current flag: "1" greys and disables it, anything else colors and
                    // enables it.
                    if (isActive.get(j).equalsIgnoreCase("1")) {
                        ((TRSubscriptionActivity) context).btnFinish.setBackgroundColor(context.getResources().getColor(R.color.gray));
                        ((TRSubscriptionActivity) context).btnFinish.setEnabled(false);
                    } else {
                        ((TRSubscriptionActivity) context).btnFinish.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                        ((TRSubscriptionActivity) context).btnFinish.setEnabled(true);
                    }

                    planList.get(j).setIsActive("1");
                } else {
                    planList.get(j).setIsActive("0");
                }
            }
            pos = position;
            // A full redraw rebinds every visible row, so the new flags recolor all cards and set
            // subscriptionId again.
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

}
