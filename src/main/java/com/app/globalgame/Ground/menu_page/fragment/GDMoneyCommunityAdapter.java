/*
 * Shows one donation per row in a RecyclerView. onCreateViewHolder inflates the row, ButterKnife
 * fills MyViewHolder's fields, and onBindViewHolder writes the donor's name, transaction id, date
 * and dollar amount from the list entry at that position. The rows have no click handling.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class GDMoneyCommunityAdapter extends RecyclerView.Adapter<GDMoneyCommunityAdapter.MyViewHolder> {
    /**
     * This initial empty list is replaced by the constructor's argument, which is stored by
     * reference, so the caller's later changes show after a notifyDataSetChanged.
     */
    private ArrayList<MyCauseDonation.Data> array_cat=new ArrayList<>();
    private Context context;
    Callbacklisten callbacklisten;

    public GDMoneyCommunityAdapter(ArrayList<MyCauseDonation.Data> array_cat, Context context, Callbacklisten callbacklisten) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_money_community_item,
                parent, false);
        return new MyViewHolder(itemView);
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // If reading an entry throws, the error is printed and the fields set so far stay, so a
        // recycled row can keep text from an earlier entry.
        try {
            // A "$" is added in front of the amount, so an amount of 25 shows as "$25".
            holder.tvAmount.setText("$"+array_cat.get(position).getAmount());
            holder.txtName.setText(array_cat.get(position).getFirstName()+" "+array_cat.get(position).getLastName());
            // The subscription id is shown as the transaction id, after a fixed label.
            holder.txtTranId.setText("Transaction ID - "+array_cat.get(position).getSubscriptionId());
            holder.txtDate.setText(array_cat.get(position).getFormatedDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return array_cat.size();
    }
    public interface Callbacklisten
    {
        public void clickitem(int pos);
    }

    /**
     * Replaces the backing list with a new empty one and redraws, so the list shows no rows until
     * a new list is supplied.
     */
    public void setitem(ArrayList<Object> data_array) {
        array_cat = new ArrayList();
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView v)
    {
        try {
            // Scales from 0 to full size around the centre over 300 ms, briefly going past full
            // size because of the overshoot interpolator.
            ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f,ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            v.startAnimation(anim);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated view binding, so they are ready
            // before onBindViewHolder runs.
            ButterKnife.bind(this,itemView);
        }
    }
}
