/*
 * Plays the video at the EXTRA_VIDEO_URL address full screen, looping, with standard media
 * controls. onCreate attaches a MediaController, sets the URI, requests playback and shows a
 * progress bar. When the player reports it is prepared, the listener turns on looping, hides the
 * bar and starts playback. The back area and the system back key both simply finish the activity.
 */
package com.app.globalgame;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FullScreenVideoActivity extends AppCompatActivity {

    public static final String EXTRA_VIDEO_URL = "extra_video_url";

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.relativeBack)
    RelativeLayout relativeBack;

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screnn_video);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        Log.e("asfdf", "onCreate: " + url);

        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the control bar over the video, and setMediaPlayer
        // makes play, pause and seek act on it.
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        Uri uri = Uri.parse(url);
        videoView.setVideoURI(uri);
        // Called before preparation. VideoView records the request and begins playing once the
        // source is prepared.
        videoView.start();

        progressbar.setVisibility(View.VISIBLE);
        progressbar.setIndeterminate(false);
        progressbar.setBackgroundColor(Color.LTGRAY);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is only available on the prepared MediaPlayer, so it is set here rather
                // than in onCreate.
                mediaPlayer.setLooping(true);
                progressbar.setVisibility(View.GONE);
                videoView.start();
            }
        });

    }

    @OnClick({R.id.relativeBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relativeBack:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so back always closes this screen, whether pressed by the user or
        // called from onClick.
        finish();
    }

}
