/*
 * Builds one row per string from adapter_subscription_plan_tr and writes the string into
 * lblPlanNo. The other seven bound views keep whatever the layout gives them. The adapter holds
 * the caller's list itself, not a copy, so later changes show only after the caller notifies the
 * adapter.
 */
package com.app.globalgame.Player.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;

import java.util.ArrayList;

/**
 * Lists the plan names in planList.
 */
public class SubscriptionPlanPLAdapter extends RecyclerView.Adapter<SubscriptionPlanPLAdapter.ViewHolder> {

    Context context;

    /**
     * The empty starting list is replaced by the constructor's argument.
     */
    ArrayList<String> planList = new ArrayList<>();

    public SubscriptionPlanPLAdapter(Context context, ArrayList<String> planList) {
        this.context = context;
        this.planList = planList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_subscription_plan_tr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.lblPlanNo.setText(planList.get(position));
    }

    @Override
    public int getItemCount() {
        return planList.size();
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all eight @BindView fields from this row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
