/*
 * Shows a list of Cal time slots as selectable chips. Each bind styles a row from the item's show
 * flag and sets its time text. Tapping a label sets show to false on every item, sets it to true
 * on the tapped one and redraws the list. The selection is therefore stored in the Cal objects,
 * not in the adapter. setitem replaces the data with a copy of a new list.
 */
package com.app.globalgame.Ground.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.Cal;

import java.util.ArrayList;

public class GDSlotListAdapter extends RecyclerView.Adapter<GDSlotListAdapter.MyViewHolder> {

    Callbacklisten callbacklisten;
    private ArrayList<Cal> array_cat;
    private Context context;


    public GDSlotListAdapter(ArrayList<Cal> array_cat, Context context,Callbacklisten callbacklisten) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten=callbacklisten;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_slot_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {

            Cal cat=array_cat.get(position);

            if (cat.isShow()){
                holder.rl_bs.setBackgroundResource(R.drawable.round_primary);
                holder.tvShort.setTextColor(context.getResources().getColor(R.color.white));
            }else
            {
                // Resource 0 removes the background, so a reused row that was selected before does
                // not keep the highlight.
                holder.rl_bs.setBackgroundResource(0);
                holder.tvShort.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }

            holder.tvShort.setText(cat.getTime());
            // The listener keeps the position from bind time. notifyDataSetChanged rebinds every
            // row, so listeners are renewed after each tap.
            holder.tvShort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // only the tapped slot stays selected
                    for (int i=0;i<array_cat.size();i++)
                    {
                        array_cat.get(i).setShow(false);
                    }

                    array_cat.get(position).setShow(true);
                    // A full refresh is needed because the previously selected row, wherever it
                    // sits, must lose its highlight too.
                    notifyDataSetChanged();

                }
            });


        }
        catch (Exception e)
        {e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_bs)
        LinearLayout rl_bs;

        @BindView(R.id.tvShort)
        TextView tvShort;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    public interface Callbacklisten {

        void clickitem(int position);

    }

    public void setitem(ArrayList<Cal> subcat_list) {
        // The adapter keeps its own list, so adding or removing items in subcat_list later does
        // not change the rows shown. The Cal objects are still shared, though, and taps change
        // their show flags.
        this.array_cat = new ArrayList<>();
        array_cat.addAll(subcat_list);
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView view) {
        try {
            // The view scales from 0 to full size around its own centre (pivots 0.5, 0.5). Over
            // 300 ms the overshoot interpolator makes it grow slightly past full size before it
            // settles.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f,
                    Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            view.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
