/*
 * Shows a list of Image items as a RecyclerView of pictures. Each row inflates feed_image_layout
 * and ViewHolder binds its feedImg view through ButterKnife. onBindViewHolder then has Glide load
 * the item's full image into that view. The adapter keeps the list reference passed to its
 * constructor rather than a copy, so changes the caller makes to that list show up only after the
 * adapter is notified.
 */
package com.app.globalgame.Ground.ground_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.globalgame.R;
import com.app.globalgame.model.Image;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FeedImageAdapter extends RecyclerView.Adapter<FeedImageAdapter.ViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, and getItemCount needs that argument
     * to be non-null.
     */
    List<Image> feedArrayList=new ArrayList<>();
    Context context;
    public FeedImageAdapter(Context context,List<Image> feedArrayList) {
        this.context=context;
        this.feedArrayList=feedArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_image_layout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(feedArrayList.get(position).getMediafullimage()).into(holder.feedImg);
    }

    @Override
    public int getItemCount() {
        return (feedArrayList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.feedImg)
        ImageView feedImg;
        public ViewHolder(View itemView )
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
