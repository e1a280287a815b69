/*
 * Shows one row per notification from a list that the activity owns and fills. Each bound row gets
 * its title, creation date and a readLine image that is visible only when the item's status is
 * "1". Holders get their views through ButterKnife when they are constructed.
 */
package com.app.globalgame.Player.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.NotificationList;

import java.util.List;

public class PLNotificationListAdapter extends RecyclerView.Adapter<PLNotificationListAdapter.MyViewHolder> {
    /**
     * The same list object the activity passed in; getItemCount reads its current size.
     */
    private List<NotificationList.Data> notificationLists;
    private Context context;

    public PLNotificationListAdapter(List<NotificationList.Data> notificationLists, Context context) {
        this.notificationLists = notificationLists;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View notification = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_pl_notification_item, viewGroup, false);
        return new MyViewHolder(notification);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {

        // Exceptions from the list lookup or a null status are printed, and the row keeps whatever
        // content it had before.
        try {
            NotificationList.Data notificationdetial = notificationLists.get(i);
            // Bind data for the item at position
            if (notificationdetial != null) {

                holder.notificationTitle.setText(notificationdetial.getTitle());
                holder.time.setText(notificationdetial.getCreatedDate());

                // Compared case-insensitively; any status other than "1" hides readLine, so a
                // reused holder does not keep an earlier row's state.
                if (notificationdetial.getStatus().equalsIgnoreCase("1")){
                    holder.readLine.setVisibility(View.VISIBLE);
                }else {
                    holder.readLine.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return notificationLists.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated fields from the row view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notificationTitle)
        TextView notificationTitle;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.readLine)
        ImageView readLine;
        @BindView(R.id.rl_bs)
        RelativeLayout rl_bs;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
