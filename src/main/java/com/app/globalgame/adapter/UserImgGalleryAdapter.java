/*
 * Shows a user's media as tiles in a RecyclerView and marks videos with a play icon. Tapping a
 * tile hands its media URL and position to the GalleryListener, which can be set after
 * construction. With no listener set, taps do nothing.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.globalgame.Interface.GalleryListener;
import com.app.globalgame.R;
import com.app.globalgame.model.GalleryModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class UserImgGalleryAdapter extends RecyclerView.Adapter<UserImgGalleryAdapter.ViewHolder> {

    Context context;
    /**
     * The caller's list is used as given, and its size is the tile count.
     */
    ArrayList<GalleryModel> imgList;
    private GalleryListener galleryListener;

    public UserImgGalleryAdapter(Context context, ArrayList<GalleryModel> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public UserImgGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_img_profile, parent, false);
        return new UserImgGalleryAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final UserImgGalleryAdapter.ViewHolder holder, int position) {

        // Elevation is forced to 0 on every bind, so the card shows no shadow whatever the layout
        // sets.
        holder.cardView.setCardElevation(0);
        GalleryModel model = imgList.get(position);
        // The listener is looked up at tap time, while the model and position are those of this
        // bind.
        holder.cardView.setOnClickListener((View v) -> {
            if (galleryListener != null) {
                galleryListener.clickItem(model.getMediaUrl(),position);
            }
        });
        // An isVideo of "0" (in any case) hides the play icon and any other value shows it. Both
        // branches set visibility, so recycled tiles don't keep the old state.
        if(model.getIsVideo().equalsIgnoreCase("0")){
            holder.playImg.setVisibility(View.GONE);
        }else{
            holder.playImg.setVisibility(View.VISIBLE);
        }

        // The URL is loaded as an image, with the ground placeholder showing until it arrives.
        Glide.with(context).load(model.getMediaUrl()).apply(new RequestOptions().placeholder(R.mipmap.groundplaceholder)).into(holder.userImg);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    public void setGalleryListener(GalleryListener galleryListener) {
        this.galleryListener = galleryListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView userImg,playImg;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            userImg = itemView.findViewById(R.id.userImg);
            playImg = itemView.findViewById(R.id.playImg);
        }
    }
}
