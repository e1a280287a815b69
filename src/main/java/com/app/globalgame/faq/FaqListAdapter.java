/*
 * Lists FAQ questions in a RecyclerView, one row per Question showing its HTML title, and reports
 * a row tap as its position through Callbacklisten. The caller maps that position back to its own
 * list. The list passed in is kept by reference, so the caller can append to it and call
 * notifyDataSetChanged; setitem switches the adapter to a private copy instead.
 */
package com.app.globalgame.faq;

import android.content.Context;
import android.text.Html;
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
import com.app.globalgame.model.Question;

import java.util.ArrayList;

public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.MyViewHolder> {
    private ArrayList<Question> array_cat;

    private Context context;
    Callbacklisten callbacklisten;

    public FaqListAdapter(ArrayList<Question> array_cat, Context context, Callbacklisten callbacklisten) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_faq_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click listener captures the position bound at this moment and passes it to the
        // callback.
        final Question s = array_cat.get(position);
        holder.tvQue.setText(Html.fromHtml(s.getque()));
        holder.rl_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callbacklisten.clickitem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }

    public void setitem(ArrayList<Question> filterList) {
        // Copies filterList, so later changes to it or to the old list stay hidden until setitem
        // runs again.
        array_cat = new ArrayList<>();
        array_cat.addAll(filterList);
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView view) {
        try {
            // Grows the view from nothing to full size around its centre over 300 ms, overshooting
            // slightly before it settles.
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(300);
            animation.setInterpolator(new OvershootInterpolator());
            view.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQue)
        TextView tvQue;
        @BindView(R.id.rl_bs)
        LinearLayout rl_bs;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by the screen that shows the list; clickitem receives the adapter position of
     * the tapped row.
     */
    public interface Callbacklisten {
        public void clickitem(int position);
    }
}
