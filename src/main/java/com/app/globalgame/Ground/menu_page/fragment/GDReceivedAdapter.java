/*
 * Shows incoming connection requests in a RecyclerView, one row per MyConnectionList.Data, with
 * the user's name, a thumbnail that scales in, and accept and reject icons. Accept and reject do
 * not change the list here; they call acceptConnectionRequest or removeConnection on the owning
 * fragment, which changes the list after the server replies. Tapping a row opens the player
 * profile only when the friend's role is "2". The adapter shares the list passed to its
 * constructor until setitem replaces it with a copy.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.MyConnectionList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class GDReceivedAdapter extends RecyclerView.Adapter<GDReceivedAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's own list object, so rows the fragment adds or removes
     * (followed by a notify call) show up here.
     */
    private ArrayList<MyConnectionList.Data> array_cat = new ArrayList<>();
    private Context context;
    Callbacklisten callbacklisten;
    /**
     * Cast to GDReceivedFragment in the accept and reject handlers, so any other Fragment type
     * throws ClassCastException on the first tap.
     */
    Fragment fragment;


    public GDReceivedAdapter(ArrayList<MyConnectionList.Data> array_cat, Context context, Callbacklisten callbacklisten, Fragment fragment) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
        this.fragment = fragment;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_gd_request_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        try {

            // Runs on every bind, so a row that scrolls back into view animates again.
            viewAnim(holder.ivProfile);

            holder.ivAccept.setVisibility(View.VISIBLE);
            holder.txtName.setText(array_cat.get(position).getUserName());

            // Glide shows default_image until the thumbnail has loaded.
            Glide.with(context).load(array_cat.get(position).getUserThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivProfile);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at the position captured when the row was bound, not the
                    // holder's current position. The role check is case-insensitive.
                    if (array_cat.get(position).getMyFriendRole().equalsIgnoreCase("2")) {
                        context.startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", array_cat.get(position).getMyFriendId()));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These listeners are set outside the try, so they are attached even if setting the text,
        // image or row click threw.
        holder.ivAccept.setOnClickListener(view -> ((GDReceivedFragment) fragment).acceptConnectionRequest(array_cat.get(position).getMyFriendId(), position));
        // Reject first asks for confirmation in a dialog. Only the yes button calls
        // removeConnection, using the same position captured at bind time.
        holder.ivClose.setOnClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.alert_dialog);
            TextView yesButton = dialog.findViewById(R.id.yes);
            TextView noButton = dialog.findViewById(R.id.no);
            TextView message = dialog.findViewById(R.id.message);
            message.setText("Are you sure you want to remove friend request?");
            yesButton.setOnClickListener(v -> {
                ((GDReceivedFragment) fragment).removeConnection(array_cat.get(position).getMyFriendId(), position);
                // The dialog closes right after removeConnection starts its request; the result
                // arrives later through the fragment's callback.
                dialog.dismiss();

            });
            noButton.setOnClickListener(v -> dialog.dismiss());
            dialog.show();

        });
    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        @BindView(R.id.ivProfile)
        ImageView ivProfile;

        @BindView(R.id.txtName)
        TextView txtName;

        @BindView(R.id.ivClose)
        ImageView ivClose;

        @BindView(R.id.ivAccept)
        ImageView ivAccept;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callbacklisten {
        void clickitem(int position);
    }

    public void setitem(ArrayList<MyConnectionList.Data> array_cat) {
        // Copies the items into a new list, so later changes to the caller's list no longer reach
        // this adapter.
        this.array_cat = new ArrayList<>();
        this.array_cat.addAll(array_cat);
        notifyDataSetChanged();
    }

    public void viewAnim(ImageView imageView) {
        try {
            // Scales from 0 to full size around the image's centre over 300 ms. The overshoot
            // interpolator briefly goes past full size before it settles.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(300);
            OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
            scaleAnimation.setInterpolator(overshootInterpolator);
            imageView.startAnimation(scaleAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
