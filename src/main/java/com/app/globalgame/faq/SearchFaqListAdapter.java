/*
 * Lists search results as tappable rows inflated from ad_search_faq_item, each showing the
 * question text parsed as HTML. The adapter keeps no selection state. A tap on a row's container
 * only passes the row position to Callbacklisten, and the caller looks the item up in its own
 * list. That list is the caller's own until setitem swaps in a copy.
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

public class SearchFaqListAdapter extends RecyclerView.Adapter<SearchFaqListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, so items the caller appends show up once it calls notifyDataSetChanged.
     */
    private ArrayList<Question> array_cat;
    Callbacklisten callbacklisten;

    public SearchFaqListAdapter(ArrayList<Question> array_cat, Context context, Callbacklisten callbacklisten1) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten1;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_search_faq_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final Question que=array_cat.get(position);
        holder.tvQue.setText(Html.fromHtml(que.getque()));

        // The tap target is the whole row container rather than only the text, and the position
        // reported is the one bound here.
        holder.rl_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbacklisten.clickitem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return array_cat.size();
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


    public void setitem(ArrayList<Question> array_cat) {
        // Copies the items into a new list, after which changes to the caller's list no longer
        // reach the adapter.
        this.array_cat = new ArrayList<>();
        this.array_cat.addAll(array_cat);
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView ivNavNewPoint) {
        try {
            // Grows the view from nothing to full size around its centre in 300 ms, overshooting
            // slightly before it settles.
            ScaleAnimation animX = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animX.setDuration(300);
            animX.setInterpolator(new OvershootInterpolator());
            ivNavNewPoint.startAnimation(animX);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the screen to act on a tapped row by its position.
     */
    public interface Callbacklisten {
        void clickitem(int posison);
    }
}
