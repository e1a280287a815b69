/*
 * Shows a list of InterestModel rows, each with a name and a radio button whose checked state
 * mirrors the model's isSelect flag. Tapping a row's name area passes that row's position to the
 * Callbacklisten given at construction. The adapter never changes isSelect itself. A new selection
 * shows only after the rows are bound again, for example after setitem swaps in a fresh list.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.InterestModel;

import java.util.ArrayList;

public class PLInterestAdapter extends RecyclerView.Adapter<PLInterestAdapter.MyViewHolder> {
    private Context context;
    /**
     * Receives the row position on each tap; it is not checked for null, so a null callback fails
     * only when a row is tapped.
     */
    Callbacklisten callbacklisten;
    private ArrayList<InterestModel> array_cat;

    public PLInterestAdapter(ArrayList<InterestModel> array_cat, Context context, Callbacklisten callback) {
        this.array_cat = array_cat;
        this.context = context;
        callbacklisten = callback;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        @BindView(R.id.rlIntNm)
        RelativeLayout rlIntNm;

        @BindView(R.id.tvIntNm)
        TextView tvIntNm;

        @BindView(R.id.radioInterest)
        RadioButton radioInterest;

        public MyViewHolder(final View itemView) {
            super(itemView);

            // Fills the four annotated fields from the row view; a missing id throws during holder
            // creation.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params
        // without adding the row twice.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_interest_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any failure while binding, such as a position past the list end, is only printed, and
        // the row keeps whatever its recycled views showed before.
        try {
            final InterestModel item = array_cat.get(position);
            holder.tvIntNm.setText(item.getName());
            // Both branches are needed because holders are recycled: a row reused from a checked
            // item would otherwise stay checked.
            if (item.isSelect) {
                holder.radioInterest.setChecked(true);
            } else {
                holder.radioInterest.setChecked(false);
            }
            // The listener is replaced on every bind and captures the position from this bind, so
            // a recycled row reports its current item.
            holder.rlIntNm.setOnClickListener(view -> callbacklisten.clickitem(position));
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

    public void setitem(ArrayList<InterestModel> not_list) {
        // Copies into a new list, so later edits to not_list do not reach the adapter; a null
        // not_list makes addAll throw and leaves the adapter with an empty list.
        array_cat = new ArrayList<>();
        array_cat.addAll(not_list);
        // Rebinds every row, which is what refreshes the radio buttons after isSelect flags
        // change.
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView view) {
        try {
            // zoom in from 0 to full size around the view's center
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            anim.setDuration(300);
            // OvershootInterpolator grows the view slightly past full size before it settles, over
            // the 300 ms set above.
            anim.setInterpolator(new OvershootInterpolator());
            view.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
