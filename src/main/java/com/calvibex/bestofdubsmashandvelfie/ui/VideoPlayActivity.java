/*
 * Plays one video taken from the launching intent's VIDEO_URL extra. Until the video is ready, it
 * shows the IMAGE_URL picture, loaded through the shared image loader, beside a progress bar. When
 * the VideoView reports the media prepared, the preview and the progress bar are removed and
 * playback starts.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.utils.Utility;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Plays one video, showing its preview image until the video is prepared.
 */
public class VideoPlayActivity extends AppCompatActivity {
    /**
     * Keys for the intent extras. A caller such as HomeActivity.navigateToVideoPlayActivity puts
     * both before starting this activity.
     */
    public static final String VIDEO_URL = "video_url";
    public static final String IMAGE_URL = "image_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_play_activity);
        final ImageView videoPreview = (ImageView) findViewById(R.id.video_preview);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.video_progress_bar);
        final VideoView videoView = (VideoView) findViewById(R.id.video_view);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(IMAGE_URL), videoPreview);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoPreview.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
        // Loading starts only after the prepared listener is in place. Uri.parse throws if the
        // VIDEO_URL extra is absent.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(VIDEO_URL)));
    }

    public int getScreenOrientation() {
        return Utility.getScreenOrientation(this);
    }
}
