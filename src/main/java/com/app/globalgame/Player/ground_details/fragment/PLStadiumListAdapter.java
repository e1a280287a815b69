/*
 * Adapts a caller-owned list of StadiumDetails to image thumbnails and routes each tap back
 * through the CallbackListen given at construction. The list is kept by reference, so the caller
 * changes it and then notifies this adapter.
 */
package com.app.globalgame.Player.ground_details.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.app.globalgame.model.StadiumDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * A ground's photos and videos as a strip of thumbnails (a video by its thumbnail); tapping one
 * reports it to the listener.
 */
public class PLStadiumListAdapter extends RecyclerView.Adapter<PLStadiumListAdapter.ViewHolder> {

    /**
     * Implemented by the screen that shows the strip; it receives the tapped position together
     * with the bound item.
     */
    public interface CallbackListen {
        void clickitem(int position, StadiumDetails stadiumDetails);
    }

    ArrayList<StadiumDetails> stadiumDetails;
    Context context;
    CallbackListen callbackListen;

    public PLStadiumListAdapter(ArrayList<StadiumDetails> stadiumDetails, Context context, CallbackListen callbackListen) {
        // The caller's list is stored as given, not copied, so later changes to it show up after a
        // notify call.
        this.stadiumDetails = stadiumDetails;
        this.context = context;
        this.callbackListen = callbackListen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_stadium_media_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StadiumDetails item = stadiumDetails.get(position);
        // getVideo() must not be null; when it is "1" the video's thumbnail URL loads, and any
        // other value loads the full media image.
        Glide.with(context).load(item.getVideo().equals("1") ? item.getVideoThumbImgNameUrl() : item.getMediafullimage())
                .apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(holder.ivMedia);
        // The position is read at click time, not bind time, so it stays correct after moves; it
        // is RecyclerView.NO_POSITION (-1) while the row is being removed, and the item is still
        // the one captured at bind.
        holder.ivMedia.setOnClickListener(v -> callbackListen.clickitem(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return stadiumDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMedia;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMedia = itemView.findViewById(R.id.ivMedia);
        }
    }
}
