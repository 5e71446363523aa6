/*
 * Bundles the views, media player and background task that belong to one video cell, together with
 * that cell's list position, so code that plays or pauses a video can reach all of them through
 * one object. The class only stores references: creating, starting, releasing or cancelling the
 * player and task is left to whoever sets them.
 */
package com.calvibex.bestofdubsmashandvelfie.model;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class VideoViewModel {
    private TextureView videoView;
    private ProgressBar progressBar;
    private ImageView playPause;
    /**
     * The type arguments mean the task takes Object parameters, reports Integer progress and
     * returns a String.
     */
    private AsyncTask<Object, Integer, String> asyncTask;
    /**
     * Only a reference is stored, so releasing the player remains the caller's job, and a released
     * player stays reachable here until it is replaced.
     */
    private MediaPlayer mediaPlayer;
    private ImageView vedioPreview;
    /**
     * Defaults to 0 until setPostion is called, which is also a valid first position, so an unset
     * model cannot be told apart from item 0.
     */
    private int postion;

    public AsyncTask<Object, Integer, String> getAsyncTask() {
        return asyncTask;
    }

    public void setAsyncTask(AsyncTask<Object, Integer, String> asyncTask) {
        this.asyncTask = asyncTask;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public ImageView getVedioPreview() {
        return vedioPreview;
    }

    public void setVedioPreview(ImageView vedioPreview) {
        this.vedioPreview = vedioPreview;
    }

    public ImageView getPlayPause() {
        return playPause;
    }

    public void setPlayPause(ImageView playPause) {
        this.playPause = playPause;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public TextureView getVideoView() {
        return videoView;
    }

    public void setVideoView(TextureView videoView) {
        this.videoView = videoView;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
