/*
 * Shows one row per connection in a RecyclerView. onCreateViewHolder inflates the row,
 * MyViewHolder's fields are filled by ButterKnife, and onBindViewHolder sets the name and
 * thumbnail and wires the click handlers. A row click opens a player profile, the chat icon opens
 * a chat, and the popup icon offers removal behind a confirm dialog. Removal is not done here; it
 * is handed to the owning GDConnectionFragment, which calls the server and reloads the list it
 * passed to this adapter.
 */
package com.app.globalgame.Ground.menu_page.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import com.app.globalgame.Ground.chat.GDChatActivity;
import com.app.globalgame.PlayerProfileActivity;
import com.app.globalgame.R;
import com.app.globalgame.model.MyConnectionList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class GDConnectionAdapter extends RecyclerView.Adapter<GDConnectionAdapter.MyViewHolder> {
    private ArrayList<MyConnectionList.Data> array_cat;
    private Context context;
    Callbacklisten callbacklisten;
    private Menu menu;
    /**
     * Must be a GDConnectionFragment, because the remove-confirm handler casts it to call
     * removeConnection.
     */
    Fragment fragment;

    /**
     * The list is stored by reference, so rows the fragment adds to or removes from that same list
     * appear after its notifyDataSetChanged.
     */
    public GDConnectionAdapter(ArrayList<MyConnectionList.Data> array_cat, Context context,
                               Callbacklisten callbacklisten, Fragment fragment) {
        this.array_cat = array_cat;
        this.context = context;
        this.callbacklisten = callbacklisten;
        this.fragment = fragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_gd_connection_item,
                parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // The scale-in animation runs on every bind, including when a recycled row scrolls
            // back into view.
            viewAnim(holder.ivProfile);

            holder.txtName.setText(array_cat.get(position).getUserName());

            Glide.with(context).load(array_cat.get(position).getUserThumbImage()).
                    apply(new RequestOptions().placeholder(R.drawable.default_image)).
                    into(holder.ivProfile);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only friends whose role is "2" open PlayerProfileActivity; rows with any
                    // other role ignore the tap. The list is read again at click time using the
                    // position captured at bind.
                    if (array_cat.get(position).getMyFriendRole().equalsIgnoreCase("2")) {
                        context.startActivity(new Intent(context, PlayerProfileActivity.class).putExtra("user_id", array_cat.get(position).getMyFriendId()));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new PopupMenu is built on every bind and anchored to this row's icon; the shared menu
        // field ends up holding the menu of the most recently bound row.
        PopupMenu popup = new PopupMenu(context, holder.img_popup);

        //inflating menu from xml resource
        popup.inflate(R.menu.friend_request);
        menu = popup.getMenu();

        MenuItem menuItem = menu.findItem(R.id.menu_friend_request);
        // The single item from the friend_request menu is relabelled here, so the same menu
        // resource serves as a remove action in this list.
        menuItem.setTitle("Remove Friend");

        holder.img_popup.setOnClickListener(view -> {
            //adding click listener to popup menu items
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menu_friend_request:
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.alert_dialog);
                        TextView yes = (TextView) dialog.findViewById(R.id.yes);
                        TextView no = (TextView) dialog.findViewById(R.id.no);
                        TextView message = (TextView) dialog.findViewById(R.id.message);
                        message.setText("Are you sure you want to remove friend?");

                        yes.setOnClickListener(v -> {
                            ((GDConnectionFragment) fragment).removeConnection(array_cat.get(position).getMyFriendId(), position);
                            dialog.dismiss();
                        });

                        no.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        dialog.show();
                        break;
                }
                // Returning false leaves the click unconsumed; the confirm dialog has already been
                // shown above.
                return false;
            });
            //displaying the popup
            popup.show();

        });

        holder.imgChat.setOnClickListener(view -> {
            // The friend's id is sent as groupId together with type "user", so the chat screen
            // opens a one-to-one chat rather than a group.
            context.startActivity(new Intent(context, GDChatActivity.class).
                    putExtra("groupId",array_cat.get(position).getMyFriendId()).putExtra("type", "user"));
        });
    }

    @Override
    public int getItemCount() {
        return array_cat.size();
    }

    /**
     * Points the adapter at a new empty list and redraws, so the rows disappear; the list the
     * fragment holds is left untouched.
     */
    public void setitem(ArrayList<Object> data_array) {
        array_cat = new ArrayList<MyConnectionList.Data>();
        notifyDataSetChanged();
    }

    public interface Callbacklisten {
        public void clickitem(int pos);
    }

    public void viewAnim(ImageView v) {
        try {
            // Scales from 0 to full size around the view's centre over 300 ms; the overshoot
            // interpolator briefly goes past full size before settling.
            ScaleAnimation anim = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(300);
            anim.setInterpolator(new OvershootInterpolator());
            v.startAnimation(anim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        @BindView(R.id.ivProfile)
        ImageView ivProfile;

        @BindView(R.id.txtName)
        TextView txtName;

        @BindView(R.id.img_popup)
        ImageView img_popup;

        @BindView(R.id.imgChat)
        ImageView imgChat;


        /**
         * ButterKnife.bind fills the annotated fields through the generated view binding, so they
         * are set before onBindViewHolder uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
