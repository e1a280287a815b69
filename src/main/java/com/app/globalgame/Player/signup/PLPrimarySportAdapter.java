/*
 * Shows a list of SportsModel rows. Each row has a name, a main image, a logo image and a check
 * mark that is visible only when the model's isSelect is true. Both images are loaded with Glide
 * from the model's full image URLs. A tap anywhere on the row passes its position to the
 * Callbacklisten given at construction. Selection changes appear only after the rows are bound
 * again, for example through setitem.
 */
package com.app.globalgame.Player.signup;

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
import com.app.globalgame.model.SportsModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PLPrimarySportAdapter extends RecyclerView.Adapter<PLPrimarySportAdapter.MyViewHolder> {
    /**
     * Used as the Glide request context, so image loads follow that context's lifecycle.
     */
    private Context context;
    Callbacklisten callbacklisten;
    private ArrayList<SportsModel> array_cat;

    public PLPrimarySportAdapter(ArrayList<SportsModel> array_cat, Context context, Callbacklisten callback) {
        this.array_cat = array_cat;
        this.context = context;
        callbacklisten = callback;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        @BindView(R.id.ivMain)
        ImageView ivMain;

        @BindView(R.id.ivCheck)
        ImageView ivCheck;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @BindView(R.id.lblSportsName)
        TextView lblSportsName;

        public MyViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_primary_sport_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final SportsModel item = array_cat.get(position);
            // Both branches matter because holders are recycled. GONE also frees the check mark's
            // space, unlike INVISIBLE.
            if (item.isSelect) {
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
            holder.lblSportsName.setText(item.getName());

            // The placeholder shows while the image loads; loading into the same ImageView again
            // lets Glide cancel a recycled row's earlier request.
            Glide.with(context)
                    .load(item.getFullimage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                    .into(holder.ivMain);
            Glide.with(context)
                    .load(item.getFulllogoimage())
                    .apply(new RequestOptions().placeholder(R.drawable.default_image))
                    .into(holder.ivIcon);
            // Unlike the interest list, the whole row is the tap target. The position is captured
            // at this bind, and rebinding replaces the listener.
            holder.rl_bs.setOnClickListener(view -> callbacklisten.clickitem(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }

    public interface Callbacklisten {
        void clickitem(int position);
    }

    public void setitem(ArrayList<SportsModel> not_list) {
        // A fresh copy of not_list is built, so the caller can keep editing its own list;
        // notifyDataSetChanged then rebinds every row.
        array_cat = new ArrayList<>();
        array_cat.addAll(not_list);
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView view) {
        try {
            // zoom in from 0 to full size around the view's center
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            anim.setDuration(300);
            // The overshoot makes the image grow a little past full size before it settles, over
            // the 300 ms duration.
            anim.setInterpolator(new OvershootInterpolator());
            view.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
