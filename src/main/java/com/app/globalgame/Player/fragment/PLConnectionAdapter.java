/*
 * Shows a list of connections as rows with a name, a thumbnail, a menu button and a chat button,
 * and routes taps on them. A row tap opens a player profile only when the entry's role is "2". The
 * chat icon opens a chat with that friend. The menu's single item asks for confirmation and then
 * calls back into the hosting fragment to remove the friend. The list is held by reference, so
 * entries the fragment adds appear once it calls notifyDataSetChanged. The fragment passed in must
 * be a PLConnectionFragment, because the removal path casts to it.
 */
package com.app.globalgame.Player.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.Player.chat.PLChatActivity;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.MyConnectionList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PLConnectionAdapter extends RecyclerView.Adapter<PLConnectionAdapter.MyViewHolder> {
    /**
     * Holds the popup menu of whichever row was bound most recently; each bind overwrites it.
     */
    private Menu menu;
    private Context context;
     Fragment fragment;
    /**
     * The same list object the caller passed in, not a copy, so changes made by either side are
     * seen by both.
     */
    private ArrayList<MyConnectionList.Data> array_cat;
     Callbacklisten callbacklisten;

    public PLConnectionAdapter(ArrayList<MyConnectionList.Data> array_cat, Context context, Callbacklisten callbacklisten, Fragment fragment) {
        this.array_cat = array_cat;
        this.context = context;
        this.fragment = fragment;
        this.callbacklisten = callbacklisten;
    }

    /**
     * Grows the image from nothing to full size around its own centre over 300 ms; the overshoot
     * interpolator makes it swell slightly past full size before settling.
     */
    public void viewAnim(ImageView view) {

        try {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            view.startAnimation(anim);


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ad_pl_connection_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The listeners set here keep the position passed to this bind and look up the list entry with
     * it when they fire.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            viewAnim(holder.ivProfile);
            holder.txtName.setText(array_cat.get(position).getUserName());
            Glide.with(context).load(array_cat.get(position).getUserThumbImage()).apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.ivProfile);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A role of "2", in any letter case, opens the profile with the friend id as
                    // "user_id"; a row with any other role ignores the tap.
                    if (array_cat.get(position).getMyFriendRole().equalsIgnoreCase("2")) {
                        context.startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", array_cat.get(position).getMyFriendId()));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh popup is built on every bind from the friend_request menu, and its item is
        // retitled "Remove Friend".
        final PopupMenu popup = new PopupMenu(context, holder.img_popup);
        popup.inflate(R.menu.friend_request);
        menu = popup.getMenu();
        MenuItem item = menu.findItem(R.id.menu_friend_request);
        item.setTitle("Remove Friend");

        // The menu-item listener is attached when the button is pressed, just before the popup is
        // shown, and returning false leaves the click unconsumed.
        holder.img_popup.setOnClickListener(view -> {
            popup.setOnMenuItemClickListener(item1 -> {
                if (item1.getItemId() == R.id.menu_friend_request) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.alert_dialog);
                    TextView yes = (TextView) dialog.findViewById(R.id.yes);
                    TextView no = (TextView) dialog.findViewById(R.id.no);
                    TextView message = (TextView) dialog.findViewById(R.id.message);
                    message.setText("Are you sure you want to remove friend?");
                    // Confirming casts the host fragment to PLConnectionFragment and asks it to
                    // remove this friend by id; the fragment then reloads the list itself.
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ((PLConnectionFragment) fragment).removeConnection(array_cat.get(position).getMyFriendId(), position);
                            dialog.dismiss();
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                return false;
            });
            popup.show();
        });

        // The friend id travels as "groupId", with type "user", so the chat screen treats it as a
        // one-to-one chat.
        holder.imgChat.setOnClickListener(v -> {
            context.startActivity(new Intent(context, PLChatActivity.class).putExtra("groupId", array_cat.get(position).getMyFriendId()).putExtra("type", "user"));
        });

    }

    @Override
    public int getItemCount() {

        return array_cat.size();
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        TextView txtName;
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;
        @BindView(R.id.ivProfile)
        ImageView ivProfile;
        @BindView(R.id.img_popup)
        ImageView img_popup;
        @BindView(R.id.imgChat)
        ImageView imgChat;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    public interface Callbacklisten {

        void clickitem(int position);
    }

    /**
     * Replaces the contents in place, so the fragment sharing this list sees the change. Passing
     * the adapter's own list empties it, because clear runs before addAll.
     */
    public void setArray_cat(ArrayList<MyConnectionList.Data> array_cat1) {
        array_cat.clear();
        array_cat.addAll(array_cat1);
        notifyDataSetChanged();


    }


}
