/*
 * Turns a list of cause donations into RecyclerView rows that show donor name, transaction id,
 * formatted date and a dollar amount. The adapter keeps the caller's list object itself, so the
 * caller fills that list and then calls notifyDataSetChanged to refresh. Each holder binds its
 * views through ButterKnife when it is created, and onBindViewHolder copies one item's fields into
 * them.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.MyCauseDonation;

import java.util.ArrayList;

public class GDMoneyDonationAdapter extends RecyclerView.Adapter<GDMoneyDonationAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<MyCauseDonation.Data> array_cat = new ArrayList<>();
    Callbacklisten callbacklisten;

    public GDMoneyDonationAdapter(ArrayList<MyCauseDonation.Data> array, Context context, Callbacklisten callback) {
        // Plain reference assignment, so rows the caller later adds to or clears from this same
        // list appear after the next notify call.
        this.array_cat = array;
        this.context = context;
        this.callbacklisten = callback;
    }

    @Override
    public GDMoneyDonationAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_gd_money_donation_item, parent, false);
        return new GDMoneyDonationAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GDMoneyDonationAdapter.MyViewHolder holder, final int position) {
        try {
            // The amount gets a literal dollar prefix, so 25 shows as $25. Any exception while
            // filling a row is printed, and that row keeps whatever text it had from earlier use.
            holder.tvAmount.setText("$"+array_cat.get(position).getAmount());
            // First and last names are joined with a single space, so a null part appears as the
            // text null.
            holder.txtName.setText(array_cat.get(position).getFirstName()+" "+array_cat.get(position).getLastName());
            holder.txtTranId.setText("Transaction ID - "+array_cat.get(position).getTransactionNumber());
            holder.txtDate.setText(array_cat.get(position).getFormatedDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return  array_cat.size();
    }

    /**
     * Swaps in a fresh empty list and refreshes, so the view shows no rows and later changes to
     * the caller's list no longer reach this adapter.
     */
    public void setitem(ArrayList<Object> itemDatalist) {
        array_cat = new ArrayList<>();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        @BindView(R.id.txtName)
        TextView txtName;

        @BindView(R.id.txtTranId)
        TextView txtTranId;

        @BindView(R.id.txtDate)
        TextView txtDate;

        @BindView(R.id.tvAmount)
        TextView tvAmount;

        public MyViewHolder(View view) {
            super(view);
            // Binding here fills the five annotated fields from the row view, so they are set
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    public void viewAnim(ImageView idCodeTView) {
        try {
            // Scales both axes from 0 to full size around the view's center, using pivots of 0.5
            // relative to itself.
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            // The overshoot interpolator grows the view slightly past full size before it settles,
            // all within the 300 ms duration.
            animation.setInterpolator(new OvershootInterpolator());
            idCodeTView.startAnimation(animation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface Callbacklisten {
        public void clickitem(int pos);
    }

}
