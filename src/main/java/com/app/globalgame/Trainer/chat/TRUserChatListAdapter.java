/*
 * Shows a searchable list of chat conversations in a RecyclerView. Each row shows a name, the last
 * message or the word "image", an unread count, a relative time and a thumbnail. Tapping a row
 * opens TRChatActivity with that row's id as a group. A long press offers "Delete", which passes
 * the id to the CallbackListen given at construction. The filter matches names against the list
 * given to the constructor, replaces the displayed list with the matches and redraws everything.
 */
package com.app.globalgame.Trainer.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.ChatMessageList;
import com.app.globalgame.utils.GetTimeAgo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class TRUserChatListAdapter extends RecyclerView.Adapter<TRUserChatListAdapter.MyViewHolder> implements Filterable {
    private Context context;
    /**
     * The list currently on screen; binding and getItemCount read it, and publishResults replaces
     * it.
     */
    private ArrayList<ChatMessageList> array_cat;
    /**
     * Source for every filter pass; the constructor overwrites the initial empty list. It is never
     * reassigned, so clearing the search brings back every row.
     */
    private ArrayList<ChatMessageList> messageListArrayListFiltered = new ArrayList<>();
    GetTimeAgo getTimeAgo = new GetTimeAgo();
    CallbackListen callbacklisten;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        @BindView(R.id.tvDesc)
        TextView tvDesc;

        @BindView(R.id.tvUnread)
        TextView tvUnread;

        @BindView(R.id.userImg)
        ImageView userImg;
        @BindView(R.id.txtUserName)
        TextView txtUserName;

        @BindView(R.id.txtTime)
        TextView txtTime;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public TRUserChatListAdapter(ArrayList<ChatMessageList> array_cat, Context context, CallbackListen callbacklisten) {
        this.array_cat = array_cat;
        // Both fields start as the same list object; only array_cat changes afterwards.
        this.messageListArrayListFiltered = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_user_chat_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // Returning false reports the long press as not consumed.
            holder.itemView.setOnLongClickListener((view) -> {
                new AlertDialog.Builder(context).setItems(new String[]{"Delete", "Cancel"}, (dialog, which) -> {
                    if (which == 0) {
                        if (callbacklisten != null) {
                            // Only index 0, "Delete", reports back; "Cancel" just closes the
                            // dialog. The id comes from the position captured when this row was
                            // bound.
                            callbacklisten.clickItem(array_cat.get(position).getId());
                        }
                    }
                }).show();
                return false;
            });

            if (array_cat.get(position).getType().equalsIgnoreCase("1")) {
                holder.tvDesc.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
            } else {
                holder.tvDesc.setText("image");
            }
            holder.txtUserName.setText(array_cat.get(position).getName());
            holder.tvUnread.setText(array_cat.get(position).getUnreadMessages());
            // Message dates are parsed as a number. A non-numeric date throws here, and the catch
            // below skips the rest of this row's setup.
            holder.txtTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getMessageDate())));
            Glide.with(context).load(array_cat.get(position).getThumbImage()).into(holder.userImg);
            // Any non-empty unread string shows the badge and bolds the preview; an empty one
            // hides it and resets to normal weight. Both branches are needed because holders are
            // reused across rows.
            if (!array_cat.get(position).getUnreadMessages().equalsIgnoreCase("")) {
                holder.tvUnread.setVisibility(View.VISIBLE);
                holder.tvDesc.setTypeface(holder.tvDesc.getTypeface(), Typeface.BOLD);
            } else {
                holder.tvUnread.setVisibility(View.GONE);
                holder.tvDesc.setTypeface(holder.tvDesc.getTypeface(), Typeface.NORMAL);
            }
        } catch (Exception e) {
            // Failures inside the try only skip display steps; the row click listener below is
            // still attached.
            e.printStackTrace();
        }
        holder.rl_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TRChatActivity.class)
                        .putExtra("groupId", array_cat.get(position).getId())
                        .putExtra("type", "group"));
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Example: the query "Al" keeps "alex" and "Sally", since both sides are
                // lowercased before contains is checked.
                String charString = charSequence.toString();
                ArrayList<ChatMessageList> result;
                if (charString.isEmpty()) {
                    // An empty query returns the full source list, so clearing the search box
                    // shows every conversation again.
                    result = messageListArrayListFiltered;
                } else {
                    ArrayList<ChatMessageList> filteredList = new ArrayList<>();
                    for (ChatMessageList row : messageListArrayListFiltered) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread; swapping array_cat changes what every later bind and
                // getItemCount see.
                array_cat = (ArrayList<ChatMessageList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }

    public void viewAnim(ImageView iv) {
        try {
            // Scales from nothing to full size about the view's centre over 300 ms, and the
            // overshoot interpolator briefly passes full size before settling.
            ScaleAnimation scaleAnim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(300);
            scaleAnim.setInterpolator(new OvershootInterpolator());
            iv.startAnimation(scaleAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the id of the row whose "Delete" option was chosen.
     */
    public interface CallbackListen {
        void clickItem(String id);
    }
}
