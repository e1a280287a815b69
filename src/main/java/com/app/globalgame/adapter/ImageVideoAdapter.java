/*
 * Lists gallery entries as thumbnails, with an add tile, a close button on each item and a play
 * badge on videos. Each row's layout is chosen from two GalleryModel fields: the video flag and
 * the thumb URL. Close and add taps report the row position to the GalleryPosListener, if one is
 * set. A thumbnail tap publishes the whole list through the shared Labels.galleryModelArrayList
 * and then starts GalleryActivity.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.GalleryActivity;
import com.app.globalgame.Interface.GalleryPosListener;
import com.app.globalgame.R;
import com.app.globalgame.model.GalleryModel;
import com.app.globalgame.utils.Labels;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImageVideoAdapter extends RecyclerView.Adapter<ImageVideoAdapter.ViewHolder> {
    ArrayList<GalleryModel> galleryModelArrayList = new ArrayList<>();
    private Context context;
    private GalleryPosListener galleryPosListener;


    public ImageVideoAdapter(Context context, ArrayList<GalleryModel> galleryModelArrayList) {
        this.context = context;
        // Keeps the caller's list object, not a copy, so items the caller adds or removes appear
        // once the caller notifies this adapter.
        this.galleryModelArrayList = galleryModelArrayList;
    }

    @Override
    public ImageVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_profile_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageVideoAdapter.ViewHolder holder, final int position) {

        GalleryModel galleryModel = galleryModelArrayList.get(position);

        // An image entry with thumb URL "123" is a marker item that shows the add button
        if (galleryModel.getIsVideo().equalsIgnoreCase("0") && galleryModel.getThumbMediaUrl().equalsIgnoreCase("123")) {
            // The add tile hides the image and close button; this branch leaves videoImg as it is.
            holder.rlPlus.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.closeImg.setVisibility(View.GONE);
        } else if (galleryModel.getIsVideo().equalsIgnoreCase("0")) {
            // Any isVideo value other than "0" (case ignored), for example "1", goes to the video
            // branch below.
            holder.rlPlus.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.closeImg.setVisibility(View.VISIBLE);
            holder.videoImg.setVisibility(View.GONE);
            Glide.with(context)
                    .load(galleryModel.getThumbMediaUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder))
                    .into(holder.image);
        } else {
            // Videos show the image from getThumbVideoImageUrl with the videoImg badge over it.
            holder.videoImg.setVisibility(View.VISIBLE);
            holder.rlPlus.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.closeImg.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(galleryModel.getThumbVideoImageUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder))
                    .into(holder.image);
        }

        // The listener captures the position at bind time, so clickItem receives the index of the
        // row whose close button was tapped.
        holder.closeImg.setOnClickListener(view -> {
            if (galleryPosListener != null) {
                galleryPosListener.clickItem(position);
            }
        });

        holder.rlPlus.setOnClickListener(view -> {

            if (galleryPosListener != null) {
                // When the add tile is tapped, view is called with that tile's position.
                galleryPosListener.view(position);
            }
        });

        holder.image.setOnClickListener(view -> {

            // Labels.galleryModelArrayList is static, so it must be set before startActivity for
            // the next screen to reach this list; from_profile is passed as false.
            Labels.galleryModelArrayList = galleryModelArrayList;
            Log.e("LABELS", "onBindViewHolder: " + Labels.galleryModelArrayList.size() + "   " + galleryModelArrayList.size());
            context.startActivity(new Intent(context, GalleryActivity.class).putExtra("from_profile", false));

        });
    }

    @Override
    public int getItemCount() {
        return galleryModelArrayList.size();
    }

    public void setGalleryPosListener(GalleryPosListener galleryPosListener) {
        this.galleryPosListener = galleryPosListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.rlPlus)
        RelativeLayout rlPlus;
        @BindView(R.id.closeImg)
        ImageView closeImg;
        @BindView(R.id.videoImg)
        ImageView videoImg;

        public ViewHolder(final View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching ViewBinding class,
            // which throws if a view is missing.
            ButterKnife.bind(this, itemView);

        }
    }
}
