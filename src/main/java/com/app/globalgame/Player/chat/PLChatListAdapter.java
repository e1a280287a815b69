/*
 * Shows a conversation's messages as rows, picking one of four layouts per row: text or image, by
 * the current user or by someone else. Sender is compared with the id stored in the user data
 * JSON, and type "1" means text while any other type treats the message as an image URL. A long
 * press on a sent text bubble or on the left image shows checkboxes on every row; each checkbox
 * click adds or removes that message's id in chatId and hands the whole list to CallbackListen.
 * The adapter holds the caller's list by reference, so the caller appends to it and then calls
 * addMessage.
 */
package com.app.globalgame.Player.chat;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.FullScreenImageActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.ChatMessages;
import com.app.globalgame.utils.GetTimeAgo;
import com.app.globalgame.utils.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PLChatListAdapter extends RecyclerView.Adapter<PLChatListAdapter.MyViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so changes made by either side are seen by
     * both.
     */
    private ArrayList<ChatMessages> array_cat = new ArrayList<>();
    private Context context;
    GetTimeAgo getTimeAgo = new GetTimeAgo();
    /**
     * May be null; every handler below checks before calling it, and the long-press handlers then
     * also skip showing the checkboxes.
     */
    CallbackListen callbacklisten;
    // Ids of the messages currently selected with the checkboxes
    List<String> chatId = new ArrayList<>();

    public PLChatListAdapter(ArrayList<ChatMessages> listClub, Context context, CallbackListen callbacklisten) {
        this.array_cat = listClub;
        this.context = context;
        this.callbacklisten = callbacklisten;

    }

    /**
     * Assumes the new message was already appended to the shared list: with 5 items it reports an
     * insert at position 4.
     */
    public void addMessage() {
        notifyItemInserted(array_cat.size() - 1);
        Log.e("add---->", "addMessage: " + array_cat.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_pl_chat_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Sets the flag on every message and rebinds all rows; the current selection in chatId is
     * kept.
     */
    private void showAllBoxes() {
        for (ChatMessages msg : array_cat) {
            msg.showCheckbox = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Hides the boxes without clearing chatId, so onBindViewHolder shows them unchecked only
     * because checked also requires showCheckbox.
     */
    public void hideAllBoxes() {
        for (ChatMessages msg : array_cat) {
            msg.showCheckbox = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {

            ChatMessages message = array_cat.get(position);
            // One flag drives both checkboxes, whichever layout the row ends up using.
            holder.chatCheckbox.setVisibility(message.showCheckbox ? View.VISIBLE : View.GONE);
            holder.imgCheckbox.setVisibility(message.showCheckbox ? View.VISIBLE : View.GONE);

            // Checked state comes from chatId rather than the message's own checked field, so a
            // recycled row takes the state of the message now bound to it.
            boolean checked = message.showCheckbox && chatId.contains(message.getId());
            holder.imgCheckbox.setChecked(checked);
            holder.chatCheckbox.setChecked(checked);


            // If the stored user data cannot be read the id is "", so rows fall into the received
            // branch unless a sender is also "".
            if (array_cat.get(position).getSender().equals(PLChatListAdapter.this.getUserInfoByKey("id"))) {
                // Type "1" is text; every other value takes the image path and loads getMessage()
                // as the image source.
                if (array_cat.get(position).getType().equalsIgnoreCase("1")) {
                    holder.rlSent.setVisibility(View.VISIBLE);
                    holder.llReceive.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    holder.tvSent.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
                    // createdDate must be a number of type long; any other text throws
                    // NumberFormatException, which the catch below swallows, leaving the rest of
                    // the row unset.
                    holder.tvSentTime.setText(getTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));

                } else {
                    holder.rlSent.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.VISIBLE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Rounds the loaded image with a corner radius of 25 pixels; centerCrop is
                    // added when the options are applied below.
                    options.transforms(new RoundedCorners(25));
                    holder.tvSentTimeImg.setText(getTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                    Glide.with(context).load(array_cat.get(position).getMessage()).apply(options.centerCrop()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgLeftSide);
                }
            } else {
                if (array_cat.get(position).getType().equalsIgnoreCase("1")) {

                    holder.rlSent.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.VISIBLE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    holder.tvReceive.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
                    holder.tvReceiveTime.setText(getTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                } else {
                    holder.rlSent.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    options.transforms(new RoundedCorners(25));
                    holder.tvReceiveTimeImg.setText(getTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                    Glide.with(context).load(array_cat.get(position).getMessage()).apply(options.centerCrop()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgRightSide);
                }
            }
        } catch (Exception e) {
            // Any failure while binding only prints the trace; the listeners below are still
            // attached.
            e.printStackTrace();
        }

        holder.imgLeftSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen viewer with the message text as the single image; this
                // side adds FLAG_ACTIVITY_NO_ANIMATION, the right-side image below does not.
                context.startActivity(new Intent(context, FullScreenImageActivity.class).putExtra("single_image", array_cat.get(position).getMessage()).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("is_single_image", true));
            }
        });
        holder.imgRightSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, FullScreenImageActivity.class).putExtra("single_image", array_cat.get(position).getMessage()).putExtra("is_single_image", true));
            }
        });

        holder.imgCheckbox.setOnClickListener(v -> {
            // By the time onClick runs the checkbox has already toggled, so isChecked reports the
            // state the user just chose.
            if (holder.imgCheckbox.isChecked()) {
                holder.imgCheckbox.setChecked(true);
                array_cat.get(position).setChecked(true);
                // Guards against adding the same id twice when a row is checked again.
                if (!chatId.contains(array_cat.get(position).getId())) {
                    chatId.add(array_cat.get(position).getId());
                }


            } else {
                holder.imgCheckbox.setChecked(false);
                array_cat.get(position).setChecked(false);
                // Drops entries equal to this message's id, ignoring letter case.
                for (int i = 0; i < chatId.size(); i++) {

                    if (array_cat.get(position).getId().equalsIgnoreCase(chatId.get(i))) {
                        chatId.remove(chatId.get(i));
                    }
                }
            }
            if (callbacklisten != null) {
                // Passes the adapter's own chatId list, so the listener sees later changes made by
                // further clicks.
                callbacklisten.clickItem(chatId);
            }
        });
        // Same selection logic as the image checkbox, for the text bubble's checkbox.
        holder.chatCheckbox.setOnClickListener(v -> {
            if (holder.chatCheckbox.isChecked()) {
                holder.chatCheckbox.setChecked(true);
                array_cat.get(position).setChecked(true);
                if (!chatId.contains(array_cat.get(position).getId())) {
                    chatId.add(array_cat.get(position).getId());
                }


            } else {
                holder.chatCheckbox.setChecked(false);
                array_cat.get(position).setChecked(false);

                for (int i = 0; i < chatId.size(); i++) {

                    if (array_cat.get(position).getId().equalsIgnoreCase(chatId.get(i))) {
                        chatId.remove(chatId.get(i));
                    }
                }
            }
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
            }
        });

        // Reports the current selection, then shows checkboxes on all rows; returning false leaves
        // the long press unconsumed.
        holder.rlSent.setOnLongClickListener(view -> {
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
                showAllBoxes();
            }
            return false;
        });

        // Same as the sent text bubble; rows in the received branch get no long-press handler.
        holder.relativeLeftImg.setOnLongClickListener(view -> {
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
                showAllBoxes();
            }
            return false;
        });
    }


    @Override
    public int getItemCount() {
        return array_cat.size();
    }


    /**
     * Scales the view from 0 to full size around its centre over 300 ms, with an overshoot before
     * settling.
     */
    public void viewAnim(ImageView viewToAnimate) {
        try {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            viewToAnimate.startAnimation(anim);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bs)
        LinearLayout rl_bs;
        @BindView(R.id.llReceive)
        LinearLayout llReceive;
        @BindView(R.id.llSent)
        LinearLayout llSent;
        @BindView(R.id.rlSent)
        RelativeLayout rlSent;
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
        @BindView(R.id.relativeRightImg)
        RelativeLayout relativeRightImg;
        @BindView(R.id.imgLeftSide)
        ImageView imgLeftSide;
        @BindView(R.id.imgRightSide)
        ImageView imgRightSide;
        @BindView(R.id.tvSentTimeImg)
        TextView tvSentTimeImg;
        @BindView(R.id.tvReceiveTimeImg)
        TextView tvReceiveTimeImg;
        @BindView(R.id.chatCheckbox)
        AppCompatCheckBox chatCheckbox;
        @BindView(R.id.imgCheckbox)
        AppCompatCheckBox imgCheckbox;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; each id must exist in ad_pl_chat_item.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Parses the "userData" JSON from shared preferences on every call, once per bound row here;
     * bad JSON or a missing key returns "".
     */
    public String getUserInfoByKey(String key) {
        String val = "";
        try {
            JSONObject playerData = new JSONObject(SharedPref.getString(context, "userData", ""));
            val = playerData.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public interface CallbackListen {
        /**
         * Receives the ids selected so far, possibly empty, after each checkbox click or long
         * press.
         */
        void clickItem(List<String> chatId);
    }


}
