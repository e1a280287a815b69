/*
 * Shows a list of avatars in a RecyclerView, one row per AvatarModel with its thumbnail loaded by
 * Glide and a border drawn when its isShow flag is set. A tap on a row only reports the row's
 * position through Callbacklisten; the adapter never changes any flag itself. setitem replaces the
 * whole list with a copy and redraws every row. viewAnim is a standalone helper that plays a
 * scale-in on a given image.
 */
package com.app.globalgame.Player.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.AvatarModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PLAvtarAdapter extends RecyclerView.Adapter<PLAvtarAdapter.MyViewHolder> {
    /**
     * Rows come from this list; setitem swaps it for a fresh copy.
     */
    private ArrayList<AvatarModel> array_cat;
    private Context context;
    Callbacklisten callbacklisten;


    /**
     * Receives the adapter position of the tapped row.
     */
    public interface Callbacklisten {
        void clickitem(int position);

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;
        @BindView(R.id.rlBorder)
        RelativeLayout rlBorder;
        @BindView(R.id.ivAvtar)
        ImageView ivAvtar;


        public MyViewHolder(View view)

        {
            super(view);
            // Fills the three annotated fields through the generated binding class.
            ButterKnife.bind(this, view);

        }
    }

    public PLAvtarAdapter(ArrayList<AvatarModel> moviesList, Context context, Callbacklisten callbacklisten) {
        this.array_cat = moviesList;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_avtar_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Both branches are needed because a recycled holder keeps the previous row's
            // background, and resource 0 removes it.
            if (array_cat.get(position).isShow()) {
                holder.rlBorder.setBackgroundResource(R.drawable.round_primary_border);
            } else {
                holder.rlBorder.setBackgroundResource(0);
            }
            Glide.with(context).load(array_cat.get(position).getThumbImage()).into(holder.ivAvtar);
            // The listener captures the position passed at bind time, so it reports that index
            // until the row is bound again.
            holder.rl_bs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbacklisten.clickitem(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return array_cat.size();
    }

    public void setitem(ArrayList<AvatarModel> arraycate) {
        // Copying means later edits to the caller's list are not seen until the next setitem.
        array_cat = new ArrayList<>();
        array_cat.addAll(arraycate);
        // Redraws every row, so each border is reapplied from the new isShow flags.
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView v) {
        try {
            // scale in from the centre of the view (pivot relative to self)
            ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f);
            // Runs for 300 ms; the overshoot interpolator scales slightly past full size before
            // settling at 1.
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            v.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
