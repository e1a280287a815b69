/*
 * Shows chat messages in a RecyclerView and fills each row in one of four ways: own text, own
 * image, incoming text or incoming image. The choice depends on whether the sender equals the
 * logged-in user's id, read from stored JSON, and on whether the type is "1" (text) or anything
 * else (an image URL loaded with Glide). A long press on an own row starts selection mode by
 * setting showCheckbox on every message. Checkbox clicks then keep the selected message ids in
 * chatId and pass that same list to CallbackListen.clickItem after each change. The message list
 * is shared with the caller, so the caller must append to it before calling addMessage.
 */
package com.app.globalgame.Ground.chat;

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

public class GDChatListAdapter extends RecyclerView.Adapter<GDChatListAdapter.MyViewHolder> {
    /**
     * The constructor replaces this list with the caller's list and keeps it by reference, so the
     * caller's later edits show up on the next notify.
     */
    private ArrayList<ChatMessages> array_cat = new ArrayList<>();
    private Context context;
    GetTimeAgo getTimeAgo = new GetTimeAgo();
    CallbackListen callbacklisten;

    /**
     * Announces only the last position; for example, after the caller appends a sixth message the
     * size is 6, so position 5 is inserted.
     */
    public void addMessage() {
        notifyItemInserted(array_cat.size() - 1);
        Log.e("add---->", "addMessage: " + array_cat.size());
    }

    public GDChatListAdapter(ArrayList<ChatMessages> cat_array, Context context, CallbackListen callbacklisten) {
        this.array_cat = cat_array;
        this.context = context;
        this.callbacklisten = callbacklisten;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_pl_chat_item, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Receives the live chatId list, not a copy, after every checkbox click and on a long press
     * that starts selection.
     */
    public interface CallbackListen {
        public void clickItem(List<String> chatIds);
    }

    /**
     * Ids of the checked messages. It outlives individual rows, so check states are restored from
     * it when rows are rebound.
     */
    List<String> chatId = new ArrayList<>();

    /**
     * Every row's checkbox visibility comes from its message's flag in onBindViewHolder, so the
     * whole list is rebound after the flags change.
     */
    private void showAllBoxes() {
        for (ChatMessages item : array_cat) {
            item.showCheckbox = true;
        }
        notifyDataSetChanged();
    }

    public void hideAllBoxes() {
        for (ChatMessages item : array_cat) {
            item.showCheckbox = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder h, final int position) {
        // A failure here, such as a non-numeric created date in Long.parseLong, is logged and ends
        // the view setup early. The listeners below are still attached.
        try {

            ChatMessages chatRes = array_cat.get(position);

            // Set visibility of the checkbox based on `showCheckbox`
            h.chatCheckbox.setVisibility(chatRes.showCheckbox ? View.VISIBLE : View.GONE);
            h.imgCheckbox.setVisibility(chatRes.showCheckbox ? View.VISIBLE : View.GONE);

            // Clear the check state if the checkbox isn't visible
            if (!chatRes.showCheckbox) {
                h.imgCheckbox.setChecked(false);
                h.chatCheckbox.setChecked(false);
            } else {
                // Restores the tick from chatId, so a selected message stays checked after it
                // scrolls away and comes back.
                boolean selected = chatId.contains(chatRes.getId());
                h.imgCheckbox.setChecked(selected);
                h.chatCheckbox.setChecked(selected);
            }

            // Bind data to views based on sender and type
            if (array_cat.get(position).getSender().equals(getUserInfoByKey("id"))) {
                // Type "1" means text; any other type treats the message body as an image URL.
                if (array_cat.get(position).getType().equalsIgnoreCase("1")) {
                    // Show sent message
                    h.rlSent.setVisibility(View.VISIBLE);
                    h.llReceive.setVisibility(View.GONE);
                    h.relativeLeftImg.setVisibility(View.GONE);
                    h.relativeRightImg.setVisibility(View.GONE);

                    h.tvSent.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
                    // getCreatedDate must hold a numeric string, because it is parsed to a long
                    // before GetTimeAgo formats it.
                    h.tvSentTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));

                } else {
                    // Show sent image
                    h.rlSent.setVisibility(View.GONE);
                    h.llReceive.setVisibility(View.GONE);
                    // Own images are shown in the left-side container and incoming images in the
                    // right-side one.
                    h.relativeLeftImg.setVisibility(View.VISIBLE);
                    h.relativeRightImg.setVisibility(View.GONE);

                    // Disk cache strategy ALL keeps both the downloaded image and its transformed
                    // result on disk.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestOptions.transforms(new RoundedCorners(25));

                    h.tvSentTimeImg.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                    // For image rows the message body is the URL Glide loads.
                    Glide.with(context)
                            .load(array_cat.get(position).getMessage())
                            .apply(requestOptions.centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(h.imgLeftSide);
                }
            } else {
                // Incoming messages
                if (array_cat.get(position).getType().equalsIgnoreCase("1")) {
                    // Show received message
                    h.rlSent.setVisibility(View.GONE);
                    h.llReceive.setVisibility(View.VISIBLE);
                    h.relativeLeftImg.setVisibility(View.GONE);
                    h.relativeRightImg.setVisibility(View.GONE);

                    h.tvReceive.setText(StringEscapeUtils.unescapeJava(array_cat.get(position).getMessage()));
                    h.tvReceiveTime.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));

                } else {
                    // Show received image
                    h.rlSent.setVisibility(View.GONE);
                    h.llReceive.setVisibility(View.GONE);
                    h.relativeLeftImg.setVisibility(View.GONE);
                    h.relativeRightImg.setVisibility(View.VISIBLE);

                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestOptions.transforms(new RoundedCorners(25));

                    h.tvReceiveTimeImg.setText(GetTimeAgo.getTimeAgo(Long.parseLong(array_cat.get(position).getCreatedDate())));
                    Glide.with(context)
                            .load(array_cat.get(position).getMessage())
                            .apply(requestOptions.centerCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(h.imgRightSide);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Click listeners for images
        h.imgLeftSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left-side image opens without a transition animation, while the right-side
                // image opens with the default one.
                context.startActivity(new Intent(context, FullScreenImageActivity.class)
                        .putExtra("single_image", array_cat.get(position).getMessage())
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .putExtra("is_single_image", true));
            }
        });

        h.imgRightSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, FullScreenImageActivity.class)
                        .putExtra("single_image", array_cat.get(position).getMessage())
                        .putExtra("is_single_image", true));
            }
        });

        // Checkbox click listeners
        h.imgCheckbox.setOnClickListener(v -> {
            // A CheckBox toggles itself before its click listener runs, so isChecked already
            // reports the new state and setChecked only reapplies it.
            if (h.imgCheckbox.isChecked()) {
                h.imgCheckbox.setChecked(true);
                // The model flag is updated as well, but rebinding reads the tick state from
                // chatId and not from this flag.
                array_cat.get(position).setChecked(true);
                // The contains check keeps each id in the list only once.
                if (!chatId.contains(array_cat.get(position).getId())) {
                    chatId.add(array_cat.get(position).getId());
                }
            } else {
                h.imgCheckbox.setChecked(false);
                array_cat.get(position).setChecked(false);
                // Ids are unique in the list, so at most one entry matches. The match ignores
                // case.
                for (int i = 0; i < chatId.size(); i++) {
                    if (array_cat.get(position).getId().equalsIgnoreCase(chatId.get(i))) {
                        chatId.remove(chatId.get(i));
                    }
                }
            }
            // Reports the whole selection after every toggle; for example, ticking A and then B
            // sends [A] and then [A, B].
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
            }
        });

        // Same handling as imgCheckbox but for text rows; both checkboxes share one chatId list.
        h.chatCheckbox.setOnClickListener(v -> {
            if (h.chatCheckbox.isChecked()) {
                h.chatCheckbox.setChecked(true);
                array_cat.get(position).setChecked(true);
                if (!chatId.contains(array_cat.get(position).getId())) {
                    chatId.add(array_cat.get(position).getId());
                }
            } else {
                h.chatCheckbox.setChecked(false);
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


        // Only own text rows (rlSent) and own image rows (relativeLeftImg) start selection by long
        // press. The callback receives the current selection, which may be empty, before the boxes
        // appear. Returning false leaves the event not consumed.
        h.rlSent.setOnLongClickListener(v -> {
            if (callbacklisten != null) {
                callbacklisten.clickItem(chatId);
                showAllBoxes();
            }
            return false;
        });
        h.relativeLeftImg.setOnLongClickListener(v -> {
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
     * Its fields are filled by ButterKnife.bind in the constructor, using ids from
     * R.layout.ad_pl_chat_item.
     */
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Scales the view from zero to full size about its centre over 300 ms; OvershootInterpolator
     * makes it grow slightly past full size before it settles.
     */
    public void viewAnim(ImageView view) {
        try {

            ScaleAnimation fade_in = new ScaleAnimation(0f, 1f, 0f, 1f,Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            fade_in.setDuration(300);
            fade_in.setInterpolator(new OvershootInterpolator());
            view.startAnimation(fade_in);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the "userData" JSON from SharedPref on each call and returns the value for key as a
     * string; for example, {"id":42} gives "42". If the preference is missing, an empty string is
     * parsed, which throws JSONException; that exception and a missing key are caught and return
     * "".
     */
    public String getUserInfoByKey(String key) {
        String value = "";
        try {
            JSONObject object = new JSONObject(SharedPref.getString(context, "userData", ""));
            value = object.getString(key);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
