/*
 * A full-screen pager over stadium media with two modes. In single-image mode it shows one page
 * for singleImage. Otherwise it shows one page per StadiumDetails entry: a looping video when the
 * entry's video flag is "1", and a zoomable PhotoView image for any other value. Images load
 * through Glide as bitmaps. A listener hides the progress bar on success and paints a blurred copy
 * of the image behind it, or on older versions colors the page through onPalette. Each page's root
 * view also serves as the pager's key object; destroyItem removes it and isViewFromObject compares
 * it by identity.
 */
package com.app.globalgame.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.palette.graphics.Palette;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.app.globalgame.GlideApp;
import com.app.globalgame.R;
import com.app.globalgame.custom.FullScreenVideoView;
import com.app.globalgame.model.StadiumDetails;
import com.app.globalgame.utils.Constants;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class FullScreenAdapter extends PagerAdapter {
    private Context context;
    /**
     * Holds the image view of the most recently created page, or of the page whose image load
     * most recently completed; onPalette acts on it.
     */
    PhotoView chatImg;
    private List<StadiumDetails> imageVideoArray = new ArrayList<>();
    private boolean isSingleImage;
    private String singleImage;

    public FullScreenAdapter(Context context, List<StadiumDetails> imageUrlArray, boolean isSingleImage,String singleImage) {
        this.context = context;
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not change the pages.
        imageVideoArray.clear();
        imageVideoArray.addAll(imageUrlArray);
        this.isSingleImage = isSingleImage;
        this.singleImage = singleImage;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.adapter_full_screen, container, false);

        ButterKnife.bind(this, viewGroup);
        // add the view to the ViewGroup
        container.addView(viewGroup);
        FullScreenVideoView videoEventImg = viewGroup.findViewById(R.id.videoEventImg);
        final ProgressBar progress_bar = viewGroup.findViewById(R.id.progress_bar);
        final PhotoView chatImg = viewGroup.findViewById(R.id.chatImg);
        this.chatImg = chatImg;

        // In single-image mode, position and imageVideoArray are ignored and the video view stays
        // hidden.
        if (isSingleImage){
            videoEventImg.setVisibility(View.GONE);
            chatImg.setVisibility(View.VISIBLE);
            progress_bar.setIndeterminate(true);
            progress_bar.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .asBitmap()
                    .load(singleImage)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // On failure the bar stays visible but stops animating and turns light
                            // gray, so a failed load leaves a static gray bar on the page.
                            progress_bar.setIndeterminate(false);
                            progress_bar.setBackgroundColor(Color.LTGRAY);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // On API 16 and above, the image is scaled to 50x50, blurred with
                            // Constants.fastblur and set as the view's background behind the
                            // picture. Older versions color the page's parent instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                chatImg.setBackground(new BitmapDrawable(context.getResources(), Constants.fastblur(Bitmap.createScaledBitmap(resource,50,50,true))));
                            } else {
                                onPalette(Palette.from(resource).generate());
                            }
                            // The listener returns false, so Glide also delivers the same bitmap
                            // into chatImg through into().
                            chatImg.setImageBitmap(resource);
                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }
                    }).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(chatImg);

        }else {
            videoEventImg.setVisibility(View.VISIBLE);

            // getCount returns the list size in this mode, so position always falls within the
            // list.
            StadiumDetails imageAi = imageVideoArray.get(position);
            // Only the flag "1", in any letter case, selects video; every other value takes the
            // image branch. getVideo must not return null, because equalsIgnoreCase is called on
            // its result.
            if (imageAi.getVideo().equalsIgnoreCase("1")) {
                progress_bar.setIndeterminate(true);
                progress_bar.setVisibility(View.VISIBLE);
                MediaController mediaController = new MediaController(context);
                videoEventImg.setVisibility(View.VISIBLE);
                chatImg.setVisibility(View.GONE);
                // The controller is anchored to this page's video view and drives it, which gives
                // the user play and seek controls.
                mediaController.setAnchorView(videoEventImg);
                mediaController.setMediaPlayer(videoEventImg);
                Uri video = Uri.parse(imageAi.getMediafullimage());
                videoEventImg.setMediaController(mediaController);
                videoEventImg.setVideoURI(video);
                // Playback starts at once. The prepared listener later logs the duration, hides
                // the progress bar and turns on looping, so the clip repeats.
                videoEventImg.start();
                videoEventImg.setOnPreparedListener(mediaPlayer -> {
                    Log.e("mediaPlayer", "onPrepared: " + mediaPlayer.getDuration());
                    progress_bar.setVisibility(View.GONE);
                    mediaPlayer.setLooping(true);
                });
            } else {
                videoEventImg.setVisibility(View.GONE);
                chatImg.setVisibility(View.VISIBLE);
                progress_bar.setIndeterminate(true);
                progress_bar.setVisibility(View.VISIBLE);
                GlideApp.with(context)
                        .asBitmap()
                        .load(imageAi.getMediafullimage())
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                progress_bar.setIndeterminate(false);
                                progress_bar.setBackgroundColor(Color.LTGRAY);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    chatImg.setBackground(new BitmapDrawable(context.getResources(), Constants.fastblur(Bitmap.createScaledBitmap(resource,50,50,true))));
                                } else {
                                    // Points the shared field at this page's view before calling
                                    // onPalette, because onPalette reads the field rather than
                                    // taking the view as a parameter.
                                    FullScreenAdapter.this.chatImg = chatImg;
                                    onPalette(Palette.from(resource).generate());
                                }
                                chatImg.setImageBitmap(resource);
                                progress_bar.setVisibility(View.GONE);
                                return false;
                            }
                        }).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(chatImg);
            }

        }

        return viewGroup;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the view from the ViewGroup
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Single-image mode always has exactly one page, whatever the list holds.
        return isSingleImage ? 1 : imageVideoArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void onPalette(Palette palette) {
        // A null palette leaves the background unchanged.
        if (null != palette) {
            // The view two levels above the image gets the palette's dark vibrant color, or gray
            // when the palette has none. This requires chatImg to sit two levels below a ViewGroup
            // in adapter_full_screen.
            ViewGroup parent = (ViewGroup) chatImg.getParent().getParent();
            parent.setBackgroundColor(palette.getDarkVibrantColor(Color.GRAY));
        }
    }
}
