/*
 * Renders chat inbox rows and filters them by user name. It keeps two lists:
 * messageListArrayListFiltered, the full list given to the constructor (the same object the caller
 * keeps filling), and array_cat, the rows currently shown, which a filter run or setitem replaces.
 * Binding a row fills its text, time, thumbnail and unread badge, opens GDChatActivity on tap, and
 * offers Delete on long press through CallbackListen.
 */
package com.app.globalgame.Ground.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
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

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.ChatMessageList;
import com.app.globalgame.utils.GetTimeAgo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class GDUserChatListAdapter extends RecyclerView.Adapter<GDUserChatListAdapter.MyViewHolder> implements Filterable {
    /**
     * Rows currently shown; at first the same object as the full list, later a filter result or a
     * setitem copy.
     */
    private ArrayList<ChatMessageList> array_cat;
    /**
     * Holds the full list, so each query searches all rows and not the previous result.
     */
    private ArrayList<ChatMessageList> messageListArrayListFiltered = new ArrayList<>();
    private Context context;
    CallbackListen callbacklisten;
    GetTimeAgo getTimeAgo = new GetTimeAgo();

    //------ on search filter -----//
    @Override
    public Filter getFilter() {
        // A new Filter per call; performFiltering runs on a worker thread and publishResults on
        // the UI thread.
        return new Filter() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString();
                ArrayList<ChatMessageList> result;
                // An empty query returns the full list object itself, not a copy.
                if (searchString.isEmpty()) {
                    result = messageListArrayListFiltered;
                } else {
                    ArrayList<ChatMessageList> tempFilteredList = new ArrayList<>();
                    for (ChatMessageList msgList : messageListArrayListFiltered) {
                        // search for user name
                        if (msgList.getName().toLowerCase().contains(searchString.toLowerCase()) || msgList.getName().contains(charSequence)) {
                            tempFilteredList.add(msgList);
                        }
                    }
                    result = tempFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the shown list is replaced; the full list stays intact, so a later, shorter
                // query can widen the result again.
                array_cat = (ArrayList<ChatMessageList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    //------- adapter constructor  ----------//
    public GDUserChatListAdapter(ArrayList<ChatMessageList> array_cat, Context context, CallbackListen callback) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callback;
        // The same object as array_cat at first, with no copy taken.
        messageListArrayListFiltered = array_cat;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_user_chat_list_item, parent, false);
        return new MyViewHolder(v);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try{

            // position is captured when the row is bound, and both listeners use it to look up the
            // row.
            holder.itemView.setOnLongClickListener(v -> {
                new AlertDialog.Builder(context).setItems(new CharSequence[]
                                {"Delete", "Cancel"}, (dialog, which) -> {
                            // The 'which' argument contains the index position
                            // of the selected item
                            if (which == 0){
                                if (callbacklisten != null){
                                    callbacklisten.clickItem(array_cat.get(position).getId());
                                }
                            }
                        })
                        .show();
                // Returns false, so the long press is reported as not consumed.
                return false;
            });

            // Type "1" is a text message, whose Java escapes such as \n are turned back into
            // characters; every other type shows the word "image".
            if(array_cat.get(position).getType().equalsIgnoreCase("1")){
                holder.tvDesc.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
            } else {
                holder.tvDesc.setText("image");
            }

            holder.txtUserName.setText(array_cat.get(position).getName());
            holder.tvUnread.setText(array_cat.get(position).getUnreadMessages());

            // messageDate must be a whole number string; anything else throws
            // NumberFormatException into the catch below, which skips the thumbnail and unread
            // badge for this row.
            holder.txtTime.setText(getTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getMessageDate())));


            Glide.with(context)
                    .load(array_cat.get(position).getThumbImage())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_image))
                    .into(holder.userImg);


            // Only emptiness is tested, so any non-empty count, "0" included, shows the badge and
            // a bold preview.
            if(!array_cat.get(position).getUnreadMessages().equalsIgnoreCase("")){
                holder.tvUnread.setVisibility(View.VISIBLE);
                holder.tvDesc.setTypeface(holder.tvDesc.getTypeface(), Typeface.BOLD);
            }else {
                holder.tvUnread.setVisibility(View.GONE);
                holder.tvDesc.setTypeface(holder.tvDesc.getTypeface(), Typeface.NORMAL);
            }


        }catch (Exception e){e.printStackTrace();}



        //------ redirection to chat activity ----//
        holder.rl_bs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GDChatActivity.class);
                intent.putExtra("groupId", array_cat.get(position).getId());
                intent.putExtra("type", "group");
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown rows, so after filtering only the matches.
        return array_cat.size();
    }

    //------ setting value in item ------//
    public void setitem(ArrayList<ChatMessageList> item) {
        // Takes a copy; the full list is left as it was, so a later filter still searches that
        // list.
        array_cat = new ArrayList<>();
        array_cat.addAll(item);
        notifyDataSetChanged();
    }

    //------ animation ------//
    public void viewAnim(ImageView vh) {
        try {
            // Scales from nothing to full size around the view's center over 300 ms, briefly
            // overshooting before settling.
            ScaleAnimation scale = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            scale.setDuration(300);
            scale.setInterpolator(new OvershootInterpolator());
            vh.startAnimation(scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //------ chat list item view holder ------//
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvUnread)
        TextView tvUnread;
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;
        @BindView(R.id.userImg)
        ImageView userImg;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtTime)
        TextView txtTime;

        public MyViewHolder(View v) {
            super(v);
            // Fills the six fields through the matching view binding class.
            ButterKnife.bind(this, v);
        }
    }

    //-------- interface callback ------//
    public interface CallbackListen{
        /**
         * Receives the id of the long-pressed row when Delete is chosen.
         */
        void clickItem(String groupId);
    }
}
