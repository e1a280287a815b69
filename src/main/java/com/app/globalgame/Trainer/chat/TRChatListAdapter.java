/*
 * Shows one conversation's messages in a RecyclerView and lets the user tick messages to select
 * them. Each row is classed by comparing the sender with the stored user id, and by type "1"
 * (text) versus any other type (an image address loaded with Glide); only the matching sub-layout
 * is made visible. A long press on one of the user's own messages turns on the checkboxes in every
 * row. Ticking and unticking then add and remove message ids in chatId, and the whole list is
 * handed to CallbackListen after each change. The message list is the caller's own list, so the
 * caller appends to it and then calls addMessage().
 */
package com.app.globalgame.Trainer.chat;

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

import androidx.annotation.NonNull;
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

public class TRChatListAdapter extends RecyclerView.Adapter<TRChatListAdapter.MyViewHolder> {

    /**
     * The same list object the caller passed in, since items are never copied. Changes made by the
     * caller show up after a notify call.
     */
    private ArrayList<ChatMessages> array_cat = new ArrayList<>();
    private Context context;
    CallbackListen callbacklisten;
    GetTimeAgo getTimeAgo = new GetTimeAgo();
    /**
     * Ids of ticked messages, with at most one entry per id. The same list object is passed to
     * callbacklisten each time, so a receiver that keeps it sees later changes.
     */
    List<String> chatId = new ArrayList<>();

    public TRChatListAdapter(ArrayList<ChatMessages> array_cat, Context context, CallbackListen callbacklisten) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    /**
     * Only announces the last index, so the caller must already have appended the message to
     * array_cat. For example, after a fourth message is added, size is 4 and item 3 is inserted.
     */
    public void addMessage() {
        notifyItemInserted(array_cat.size() - 1);
        Log.e("add---->", "addMessage: " + array_cat.size());

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_pl_chat_item, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Called from the long-press handlers. The full rebind makes every row read the new
     * showCheckbox flag.
     */
    private void showAllBoxes() {
        for (ChatMessages checkboxStates : array_cat) {
            checkboxStates.showCheckbox = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Only the flags are reset and chatId keeps its ids, so rows ticked earlier show as ticked
     * again if the boxes are shown later.
     */
    public void hideAllBoxes() {
        for (ChatMessages checkboxStates : array_cat) {
            checkboxStates.showCheckbox = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {

            ChatMessages kycStatesList = array_cat.get(position);
            holder.chatCheckbox.setVisibility(kycStatesList.showCheckbox ? View.VISIBLE : View.GONE);
            holder.imgCheckbox.setVisibility(kycStatesList.showCheckbox ? View.VISIBLE : View.GONE);

            // A recycled holder can still be ticked from an earlier row, so the tick is set from
            // chatId on every bind and cleared whenever the boxes are hidden.
            boolean ticked = kycStatesList.showCheckbox && chatId.contains(kycStatesList.getId());
            holder.imgCheckbox.setChecked(ticked);
            holder.chatCheckbox.setChecked(ticked);

            // The current user's id is read and parsed from preferences on each bind. When it
            // cannot be read it is "", so every message is laid out as received unless its sender
            // is also "".
            if (array_cat.get(position).getSender().equals(getUserInfoByKey("id"))) {
                // Type "1" is text. Any other type treats getMessage() as an image address.
                if (array_cat.get(position).getType().equalsIgnoreCase("1")) {

                    holder.rlSent.setVisibility(View.VISIBLE);
                    holder.llReceive.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    // Text is stored with Java escapes, which are turned back into characters
                    // here. For example, a backslash followed by n becomes a line break.
                    holder.tvSent.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
                    // createdDate must parse as a long. A non-numeric value throws and lands in
                    // the catch below, leaving the row partly set.
                    holder.tvSentTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));

                } else {

                    holder.rlSent.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.GONE);
                    // The user's own images go in the left-side container and the other party's in
                    // the right-side one.
                    holder.relativeLeftImg.setVisibility(View.VISIBLE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // 25 is the corner radius in pixels given to RoundedCorners.
                    options.transforms(new RoundedCorners(25));
                    holder.tvSentTimeImg.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                    Glide.with(context).load(array_cat.get(position).getMessage())
                            .apply(options.centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imgLeftSide);

                }
            } else {

                if (array_cat.get(position).getType().equalsIgnoreCase("1")) {
                    holder.rlSent.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.VISIBLE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.GONE);
                    holder.tvReceive.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
                    holder.tvReceiveTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));

                } else {

                    holder.rlSent.setVisibility(View.GONE);
                    holder.llReceive.setVisibility(View.GONE);
                    holder.relativeLeftImg.setVisibility(View.GONE);
                    holder.relativeRightImg.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    options.transforms(new RoundedCorners(25));
                    holder.tvReceiveTimeImg.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                    Glide.with(context).load(array_cat.get(position).getMessage())
                            .apply(options.centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imgRightSide);

                }

            }

        } catch (Exception e) {
            // Any failure is only printed, and the click listeners below are still attached.
            e.printStackTrace();
        }

        // Listeners are attached on every bind and replace the previous ones. Each one captures
        // the position it was bound with.
        holder.imgLeftSide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the image full screen without an activity transition. The message text is
                // the image address.
                context.startActivity(new Intent(context, FullScreenImageActivity.class)
                        .putExtra("single_image", array_cat.get(position).getMessage())
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .putExtra("is_single_image", true));

            }
        });
        holder.imgRightSide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Works like the left image but keeps the default transition.
                context.startActivity(new Intent(context, FullScreenImageActivity.class)
                        .putExtra("single_image", array_cat.get(position).getMessage())
                        .putExtra("is_single_image", true));

            }
        });

        // By the time this runs the box has already toggled, so isChecked() gives the new state.
        // The message's checked flag is updated along with chatId.
        holder.imgCheckbox.setOnClickListener(view -> {
            if (holder.imgCheckbox.isChecked()) {
                holder.imgCheckbox.setChecked(true);
                array_cat.get(position).setChecked(true);
                // Keeps chatId free of duplicates when the same message is ticked again.
                if (!chatId.contains(array_cat.get(position).getId())) {
                    chatId.add(array_cat.get(position).getId());
                }

            } else {
                holder.imgCheckbox.setChecked(false);
                array_cat.get(position).setChecked(false);
                // Ids are matched ignoring case.
                for (int i = 0; i < chatId.size(); i++) {
                    if (array_cat.get(position).getId().equalsIgnoreCase(chatId.get(i))) {
                        chatId.remove(chatId.get(i));
                    }
                }
            }
            // The listener gets the whole selection after every change, including when it has
            // become empty.
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
            }

        });

        // Same selection logic as above, for the checkbox shown beside text messages.
        holder.chatCheckbox.setOnClickListener(view -> {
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

        // Only the user's own messages (the text bubble and own images) start selection mode. The
        // listener is called with the current selection before the boxes appear, and the press is
        // reported as not consumed.
        holder.rlSent.setOnLongClickListener(view -> {
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
                showAllBoxes();
            }
            return false;

        });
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the live chatId list, both when selection mode starts and after each tick.
     */
    public interface CallbackListen {
        void clickItem(List<String> chatId);
    }


    /**
     * Scales the view from zero to full size about its centre over 300 ms. The overshoot
     * interpolator makes it grow briefly past full size before it settles.
     */
    public void viewAnim(ImageView view) {
        try {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            view.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the JSON stored under "userData" and returns the string at key. Returns "" when
     * nothing is stored, when the JSON is invalid or when the key is missing.
     */
    public String getUserInfoByKey(String key) {
        JSONObject jsonObject = null;
        String name = "";
        try {
            String user = SharedPref.getString(context, "userData", "");
            jsonObject = new JSONObject(user);
            name = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }
}
