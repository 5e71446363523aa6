/*
 * Checks inline video playback in the home feed list. Setup registers two clips with the
 * Robolectric media shadow, starts the home screen and waits until the list has paged once. play()
 * drives a row from its play control to a started player. The tests then check four things: only
 * one row plays at a time; finishing, an error, recycling or switching to the grid returns a row
 * to its preview; being offline plays nothing; and the full-screen overlay plays an item and
 * closes.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.VideoView;

import com.calvibex.bestofdubsmashandvelfie.FeedTestSupport;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.asynctaskloader.FeedDataLoader;
import com.calvibex.bestofdubsmashandvelfie.callBackInterfaces.IFeedCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

/** Rows 0 and 2 of the first page are videos; the tall screen keeps both on it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomePlaybackTest extends FeedTestSupport {
    private HomeActivity home;
    private RecyclerView list;
    private String media;

    @Before
    public void startHomeAtSecondPage() throws Exception {
        // The base follows the server's port, which can differ per run, so the expected clip URLs
        // must be rebuilt from it rather than written out.
        media = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        for (String video : new String[]{"v1_low.mp4", "v2_low.mp4"}) {
            // MediaInfo takes a duration of 200 ms and a preparation delay of 10 ms. This lets the
            // shadow player prepare these two URLs, and it lets a started clip run out within one
            // wait.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + video), new ShadowMediaPlayer.MediaInfo(200, 10));
        }
        // startHome() returns an activity controller, and get() unwraps the started HomeActivity.
        home = startHome().get();
        list = (RecyclerView) home.findViewById(R.id.feed_list_recyclerView);
        // all three rows show, so the list pages on once by itself
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out. This throws
     * unless the h1200dp screen keeps the row on it.
     */
    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row's play control; the device's surface arrives; returns the row's player. */
    private MediaPlayer play(View row) throws Exception {
        // The click must show the progress bar at once, before any surface exists.
        row.findViewById(R.id.play_pause_img).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_progress_bar).getVisibility());
        TextureView video = (TextureView) row.findViewById(R.id.video_view);
        // No surface ever arrives under Robolectric, so the listener is called by hand with a
        // fresh SurfaceTexture to let playback go on.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 100, 100);
        // The test reaches the row's player through the TextureView's tag, where the adapter must
        // store it.
        final MediaPlayer player = (MediaPlayer) video.getTag();
        // Preparation runs after the 10 ms delay, so the state reaches STARTED only later.
        waitFor(() -> shadowOf(player).getState() == State.STARTED);
        return player;
    }

    /**
     * This is the idle look of a video row after playback stops or never starts.
     */
    private static void assertShowsPreview(View row) {
        assertEquals(View.GONE, row.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.video_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_preview).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.play_pause_img).getVisibility());
    }

    @Test
    public void playControlPlaysRowVideoInline() throws Exception {
        MediaPlayer player = play(row(0));
        assertEquals(DataSource.toDataSource(media + "v1_low.mp4"), shadowOf(player).getDataSource());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.video_progress_bar).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.video_preview).getVisibility());
    }

    @Test
    public void startingSecondRowStopsFirst() throws Exception {
        MediaPlayer first = play(row(0));
        MediaPlayer second = play(row(2));
        // END means the first player was released, not just paused, once a second row started.
        assertEquals(State.END, shadowOf(first).getState());
        assertShowsPreview(row(0));
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.video_view).getVisibility());
        assertEquals(State.STARTED, shadowOf(second).getState());
    }

    @Test
    public void finishedOrFailedClipReturnsRowToPreview() throws Exception {
        final MediaPlayer player = play(row(0));
        // Nothing stops this clip; the 200 ms clip is left to complete, and completion alone must
        // release the player and restore the row.
        waitFor(() -> shadowOf(player).getState() == State.END);
        assertShowsPreview(row(0));

        // Playing the same row again must build a new player, because the old one is released.
        MediaPlayer failed = play(row(0));
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(State.END, shadowOf(failed).getState());
        assertShowsPreview(row(0));
    }

    @Test
    public void playingRowStopsWhenRecycledOrGridShown() throws Exception {
        MediaPlayer player = play(row(0));
        // The adapter's recycle callback is called directly, since the tall screen never scrolls
        // the row away.
        list.getAdapter().onViewRecycled((RecyclerView.ViewHolder) list.findViewHolderForAdapterPosition(0));
        assertEquals(State.END, shadowOf(player).getState());
        assertShowsPreview(row(0));

        player = play(row(2));
        // This triggers the same menu item a user taps to switch the list to the grid.
        homeMenu(home).performIdentifierAction(R.id.list_grid, 0);
        assertEquals(State.END, shadowOf(player).getState());
        assertShowsPreview(row(2));
    }

    @Test
    public void offlinePlayControlShowsToastAndPlaysNothing() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the app sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(0).findViewById(R.id.play_pause_img).performClick();
        assertEquals(context.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
        // A null tag shows that no player was ever created for the row.
        assertNull(row(0).findViewById(R.id.video_view).getTag());
        assertShowsPreview(row(0));
    }

    @Test
    public void overlayPlaysItemAndCloses() throws Exception {
        IFeedCallBack fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Item 0 is loaded from the feed by running the loader synchronously; it is the v1 clip
        // checked below.
        fragment.onPlayVideo(new FeedDataLoader(context, null, "dubsmashindia", null).loadInBackground().getData().get(0));
        View overlay = home.findViewById(R.id.video_view_rlt_lyt);
        VideoView video = (VideoView) home.findViewById(R.id.video_view_online);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.buffering_txt).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.video_preview_online).getVisibility());
        assertEquals(media + "v1_low.mp4", shadowVideo.getVideoURIString());

        // Firing the prepared callback by hand stands in for the VideoView finishing preparation.
        shadowVideo.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, home.findViewById(R.id.video_preview_online).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.buffering_txt).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.progress_bar_online).getVisibility());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        home.findViewById(R.id.video_close_online).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(ShadowVideoView.STOP, shadowVideo.getCurrentVideoState());
    }
}
