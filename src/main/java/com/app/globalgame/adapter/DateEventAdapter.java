/*
 * Lists a trainer's availability entries. Each row shows the event name, the sport, a "start -
 * end" time range and an image loaded through Glide. Tapping the location label starts navigation
 * in the Google Maps app toward the entry's latitude and longitude.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.GlideApp;
import com.app.globalgame.R;
import com.app.globalgame.model.TrainerAvailability;

import java.util.ArrayList;
import java.util.List;

public class DateEventAdapter extends RecyclerView.Adapter<DateEventAdapter.ViewHolder> {
    Context context;
    List<TrainerAvailability.Data> eventList = new ArrayList<>();

    public DateEventAdapter(Context context, List<TrainerAvailability.Data> eventList){
        this.context = context;
        // The list is kept by reference, so changes the caller makes appear once the adapter is
        // notified of them.
        this.eventList = eventList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_date_event, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TrainerAvailability.Data dataList = eventList.get(position);

        holder.lblName.setText(dataList.getEvent());
        holder.lblEventName.setText(dataList.getSports_name());
        // For example, "10:00 AM" and "11:30 AM" become "10:00 AM - 11:30 AM".
        holder.lblTime.setText(dataList.getStart_time_format()+" - "+dataList.getEnd_time_format());

        // skipMemoryCache(true) makes Glide fetch the image from disk or network on every bind
        // instead of from its memory cache. default_image shows until the image arrives.
        GlideApp.with(context)
                .load(dataList.getFullimage())
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_image)
                .into(holder.eventImg);

        String lat = dataList.getLatitude();
        String lng = dataList.getLongitude();
        // The coordinates are parsed during binding, not on tap. A value that is not a number
        // therefore throws NumberFormatException here. The parsed floats are captured by the click
        // lambda.
        Float flat = Float.valueOf(lat);
        Float flng = Float.valueOf(lng);

        holder.lblEventLocation.setOnClickListener(v -> {
            Uri gmmIntentUri = Uri.parse("google.navigation:q="+flat+","+flng);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // setPackage limits the intent to the Google Maps app. startActivity throws
            // ActivityNotFoundException when no installed activity can handle it.
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lblName)
        TextView lblName;
        @BindView(R.id.lblTime)
        TextView lblTime;
        @BindView(R.id.lblEventName)
        TextView lblEventName;
        @BindView(R.id.lblEventLocation)
        TextView lblEventLocation;
        @BindView(R.id.eventImg)
        ImageView eventImg;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
