/*
 * Shows a list of Question items as tappable rows that highlight the chosen one. Each row is
 * inflated from ad_que_item, and binding colours it by the item's show flag before setting its
 * HTML text. A tap clears the flag on every item, sets it on the tapped one and redraws the whole
 * list. It then reports the position through Callbacklisten, so the caller acts after the
 * highlight has been updated.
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

public class QueRowListAdapter extends RecyclerView.Adapter<QueRowListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference from the constructor, so changes the caller makes to this list appear on
     * the next refresh, until setitem swaps in a copy.
     */
    private ArrayList<Question> array_cat;
    Callbacklisten callbacklisten;

    public QueRowListAdapter(ArrayList<Question> array_cat, Context context, Callbacklisten callbacklisten1) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten1;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_que_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final Question que=array_cat.get(position);
            // Highlighted rows get the filled background with white text, and every other row gets
            // the light background with the question label colour.
            if (que.isShow()) {
                holder.rl_bs.setBackgroundResource(R.drawable.round_que);
                holder.tvShort.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.rl_bs.setBackgroundResource(R.drawable.round_light_que);
                holder.tvShort.setTextColor(context.getResources().getColor(R.color.colorQuestionLabel));
            }
            // The question text is parsed as HTML, so markup in it is rendered rather than shown
            // as tags.
            holder.tvShort.setText(Html.fromHtml(que.getque()));
            holder.tvShort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared first, so after the full refresh the tapped row is the
                    // only highlighted one.
                    for (int i = 0; i < array_cat.size(); i++) {
                        array_cat.get(i).setShow(false);
                    }
                    array_cat.get(position).setShow(true);
                    notifyDataSetChanged();
                    callbacklisten.clickitem(position);
                }
            });
        } catch (Exception e) {
            // An exception while binding is only logged, and the row keeps whatever had been set
            // on it up to that point.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShort)
        TextView tvShort;
        @BindView(R.id.rl_bs)
        LinearLayout rl_bs;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setitem(ArrayList<Question> array_cat) {
        // Copies the items into a new list, so later changes to the passed list no longer reach
        // the adapter.
        this.array_cat = new ArrayList<>();
        this.array_cat.addAll(array_cat);
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView ivNavNewPoint) {
        try {
            // Scales the view from zero to full size around its centre in 300 ms, and the
            // overshoot makes it grow slightly past full size before it settles.
            ScaleAnimation animX = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animX.setDuration(300);
            animX.setInterpolator(new OvershootInterpolator());
            ivNavNewPoint.startAnimation(animX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the adapter position of the tapped row, called after the list has been redrawn.
     */
    public interface Callbacklisten {
        void clickitem(int posison);
    }
}
