/*
 * Shows each media item of one feed post as an image in feed_image_layout and chooses, item by
 * item, which URL Glide loads. The list is stored as given, so the caller's list sets the count
 * and order.
 */
package com.app.globalgame.Ground.ground_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The media of a feed post, one picture each: a photo's full image, a video's thumbnail.
 */
public class PostImageAdapter extends RecyclerView.Adapter<PostImageAdapter.ViewHolder> {
    /**
     * Stored without copying; getItemCount and onBindViewHolder read it directly.
     */
    List<FeedListResponse.Data.Media> mediaList;
    Context context;

    public PostImageAdapter(Context context, List<FeedListResponse.Data.Media> mediaList) {
        this.context = context;
        this.mediaList = mediaList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_image_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedListResponse.Data.Media media = mediaList.get(position);
        // A video flag of "0" loads the full image and any other value loads the thumbnail, so "1"
        // shows mediathumbImage; the placeholder shows until the load completes.
        Glide.with(context).load(media.getVideo().equals("0") ? media.getMediafullimage() : media.getMediathumbImage())
                .apply(new RequestOptions().placeholder(R.drawable.default_image)).into(holder.feedImg);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView feedImg;

        public ViewHolder(View itemView) {
            super(itemView);
            feedImg = itemView.findViewById(R.id.feedImg);
        }
    }
}
