// Stand-in for the BetterVideoPlayer library (com.halilibo.bvpkotlin): a FrameLayout around a platform VideoView.
package com.halilibo.bvpkotlin;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Unlike the library's player, which draws its own playback controls and progress, this stub shows
 * only a bare VideoView.
 */
public class BetterVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private boolean autoPlay;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(player -> {
            if (autoPlay) videoView.start();
        });
    }

    public void setSource(Uri source) {
        videoView.setVideoURI(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void start() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    /** Stops playback and drops the source. */
    public void reset() {
        videoView.stopPlayback();
    }
}
