/*
 * Binds chat threads to rows of ad_pl_user_chat_list_item, showing the last message or "image",
 * the name, the unread count, the time ago and a thumbnail. getFilter narrows the threads by name
 * against the full list and swaps the shown list in publishResults. A long press asks before
 * passing the chat id to CallbackListen.clickItem. A tap on the row opens PLChatActivity as a
 * group chat with that id.
 */
package com.app.globalgame.Player.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The player's chat threads with a name filter; array_cat is the shown list and
 * messageListArrayListFiltered the full one. A long press offers Delete, a tap opens the chat.
 */
public class PLUserChatListAdapter extends RecyclerView.Adapter<PLUserChatListAdapter.MyViewHolder> implements Filterable {
    private Context context;
    private ArrayList<ChatMessageList> array_cat;
    /**
     * Both fields start as the same list. Only array_cat is replaced by filtering, so this one
     * stays the full set that the filter searches.
     */
    private ArrayList<ChatMessageList> messageListArrayListFiltered;
    /**
     * May be null; in that case, choosing Delete does nothing.
     */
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

    public PLUserChatListAdapter(ArrayList<ChatMessageList> array_cat, Context context, CallbackListen callbacklisten) {
        this.array_cat = array_cat;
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
        // The listeners created below capture this row, so each one acts on the item it was bound
        // with.
        final ChatMessageList row = array_cat.get(position);
        try {
            holder.itemView.setOnLongClickListener((view) -> {
                new AlertDialog.Builder(context).setItems(new String[]{"Delete", "Cancel"}, (dialog, which) -> {
                    if (which == 0 && callbacklisten != null) {
                        callbacklisten.clickItem(row.getId());
                    }
                }).show();
                return false;
            });
            // Type "1" is a text message whose stored text is unescaped; for example, a literal \n
            // becomes a line break. Any other type shows the word "image".
            if (row.getType().equalsIgnoreCase("1")) {
                holder.tvDesc.setText(StringEscapeUtils.unescapeJava(row.getMessage()));
            } else {
                holder.tvDesc.setText("image");
            }
            holder.txtUserName.setText(row.getName());
            holder.tvUnread.setText(row.getUnreadMessages());
            // messageDate must be a numeric string. A non-number throws here, and the catch then
            // skips the remaining lines of the try for this row.
            holder.txtTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(row.getMessageDate())));
            Glide.with(context).load(row.getThumbImage()).into(holder.userImg);
            // An empty unread count hides the badge and sets the message in normal weight. Any
            // other value shows the badge and bolds the message.
            if (!row.getUnreadMessages().equalsIgnoreCase("")) {
                holder.tvUnread.setVisibility(View.VISIBLE);
                holder.tvDesc.setTypeface(holder.tvDesc.getTypeface(), Typeface.BOLD);
            } else {
                holder.tvUnread.setVisibility(View.GONE);
                holder.tvDesc.setTypeface(holder.tvDesc.getTypeface(), Typeface.NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set outside the try, so the tap opens the chat even when a step of the binding above
        // threw.
        holder.rl_bs.setOnClickListener(view -> context.startActivity(new Intent(context, PLChatActivity.class)
                .putExtra("groupId", row.getId())
                .putExtra("type", "group")));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the name. For example, "an"
                // keeps "Dan" and "Anna", and an empty query keeps every thread.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<ChatMessageList> filteredList = new ArrayList<>();
                for (ChatMessageList row : messageListArrayListFiltered) {
                    if (row.getName().toLowerCase().contains(charString)) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list replaces the shown one but leaves the full list untouched, so
                // a later, shorter query can widen the result again.
                array_cat = (ArrayList<ChatMessageList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, which after filtering is the filtered subset.
        return array_cat.size();
    }

    public interface CallbackListen {
        void clickItem(String chatId);
    }
}
