/*
 * Shows a support ticket's messages as a scrolling chat list, with one row per Ticket item. Each
 * row is inflated from ad_ticket_chat_item and holds four containers: a left and a right text
 * bubble, and a left and a right image bubble. onBindViewHolder chooses which to show from the
 * item's type and reply type. Tapping an image opens FullScreenImageActivity, and tapping a row
 * passes its position to the Callbacklisten given at construction. setitem swaps in a new list and
 * redraws every row.
 */
package com.app.globalgame.support;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.FullScreenImageActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.Ticket;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class TicketChatListAdapter extends RecyclerView.Adapter<TicketChatListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor keeps the caller's own list, whereas setitem copies into a fresh one.
     */
    private ArrayList<Ticket> array_cat;

    Callbacklisten callbacklisten;

    /**
     * Receives the adapter position of the tapped row, as captured when that row was bound.
     */
    public interface Callbacklisten {
        void clickitem(int pos);
    }

    public TicketChatListAdapter(ArrayList<Ticket> array_cat,
                                 Context context, Callbacklisten callbacklisten) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    @Override
    public TicketChatListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_ticket_chat_item, parent, false);

        return new TicketChatListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TicketChatListAdapter.MyViewHolder holder, int position) {
        try {
            final Ticket data = array_cat.get(position);

            // This first pass picks a text bubble from type alone. The block below sets visibility
            // again in every case, so only raw desc text from this pass survives, in views that
            // are later hidden or overwritten.
            if (data.getType().equals("1")) {
                holder.llReceive.setVisibility(View.VISIBLE);
                holder.llSent.setVisibility(View.GONE);
                holder.tvReceive.setText(data.getDesc());
                holder.tvReceiveTime.setText(data.getStatus());
            } else {
                holder.llReceive.setVisibility(View.GONE);
                holder.llSent.setVisibility(View.VISIBLE);
                holder.tvSent.setText(data.getDesc());
                holder.tvSentTime.setText(data.getStatus());
            }

            // Type "2" puts the message on the right and any other type puts it on the left. Reply
            // type "1" means a text bubble; any other value means an image bubble, with desc as
            // the image to load. For example, type "2" with reply type "1" shows the right text
            // bubble.
            if (data.getType().equalsIgnoreCase("2")) {
                if (data.getReplyType().equalsIgnoreCase("1")) {
                    // Every branch sets all four containers because rows are recycled, and a
                    // reused row would otherwise keep the previous item's layout.
                    holder.llReceive.setVisibility(View.GONE);
                    holder.llSent.setVisibility(View.VISIBLE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.GONE);

                    holder.tvSentTime.setText(data.getStatus());
                    // unescapeJava turns escape sequences in the stored text, such as backslash-n
                    // or backslash-u codes, into the characters they stand for.
                    holder.tvSent.setText(StringEscapeUtils.unescapeJava(data.getDesc()));
                } else {
                    holder.llReceive.setVisibility(View.GONE);
                    holder.llSent.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.VISIBLE);

                    holder.txtRightImgTime.setText(data.getStatus());
                    // An exception raised while starting the load is logged, so the rest of the
                    // row still binds; the placeholder shows until the image arrives.
                    try {
                        Glide.with(context).load(data.getDesc()).apply(new RequestOptions().
                                placeholder(R.drawable.default_image).centerCrop()).into(holder.imgRightSide);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (data.getReplyType().equalsIgnoreCase("1")) {
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.VISIBLE);
                    holder.llSent.setVisibility(View.GONE);

                    holder.tvReceiveTime.setText(data.getStatus());
                    holder.tvReceive.setText(StringEscapeUtils.unescapeJava(data.getDesc()));
                } else {
                    holder.llReceive.setVisibility(View.GONE);
                    holder.llSent.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.VISIBLE);
                    holder.relativeRightImg.setVisibility(View.GONE);

                    holder.txtLeftImgTime.setText(data.getStatus());
                    try {
                        Glide.with(context).load(data.getDesc()).apply(new RequestOptions().
                                placeholder(R.drawable.default_image).centerCrop()).into(holder.imgLeftSide);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both images get a listener whatever the item kind, but only the visible one can be
            // tapped; the extras pass desc on as a single image.
            holder.imgLeftSide.setOnClickListener(view -> {
                context.startActivity(new Intent(context, FullScreenImageActivity.class)
                        .putExtra("single_image", data.getDesc()).putExtra("is_single_image", true));
            });

            holder.imgRightSide.setOnClickListener(view -> {
                context.startActivity(new Intent(context, FullScreenImageActivity.class)
                        .putExtra("single_image", data.getDesc()).putExtra("is_single_image", true));
            });
        } catch (Exception e) {
            // Any exception, such as one from a null type or reply type, skips the rest of this
            // binding and leaves whatever the recycled row showed before.
            e.printStackTrace();
        }
        // Set outside the try, so a row tap still reaches the callback even when binding failed.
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;
        @BindView(R.id.llReceive)
        LinearLayout llReceive;
        @BindView(R.id.llSent)
        LinearLayout llSent;
        @BindView(R.id.tvReceive)
        TextView tvReceive;
        @BindView(R.id.tvReceiveTime)
        TextView tvReceiveTime;
        @BindView(R.id.tvSent)
        TextView tvSent;
        @BindView(R.id.tvSentTime)
        TextView tvSentTime;
        @BindView(R.id.relativeLeftImg)
        RelativeLayout relativeLeftImg;
        @BindView(R.id.txtLeftImgTime)
        TextView txtLeftImgTime;
        @BindView(R.id.relativeRightImg)
        RelativeLayout relativeRightImg;
        @BindView(R.id.txtRightImgTime)
        TextView txtRightImgTime;
        @BindView(R.id.imgRightSide)
        ImageView imgRightSide;
        @BindView(R.id.imgLeftSide)
        ImageView imgLeftSide;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Copies ar_match into a new list, so later changes to the caller's list do not appear until
     * setitem runs again, then has every row rebind.
     */
    public void setitem(ArrayList<Ticket> ar_match) {
        array_cat = new ArrayList<>();
        array_cat.addAll(ar_match);
        notifyDataSetChanged();
    }

    /**
     * Grows the view from zero to full size about its centre over 300 ms; the overshoot
     * interpolator carries it slightly past full size before it settles.
     */
    public void viewAnim(ImageView view) {
        try {
            ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(300);
            scale.setInterpolator(new OvershootInterpolator());
            view.startAnimation(scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
