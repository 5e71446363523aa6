/*
 * Tests the full-screen player reached from the grid. A grid item's play control must start
 * VideoPlayActivity with the clip and preview URLs as extras. The activity shows its preview and
 * progress bar until the VideoView is prepared, then starts playback. The player is sized square:
 * by the parent's width in portrait, and by its height in landscape.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.VideoView;

import com.calvibex.bestofdubsmashandvelfie.FeedTestSupport;
import com.calvibex.bestofdubsmashandvelfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest extends FeedTestSupport {

    @Test
    public void gridVideoOpensPlayerWhichPlaysOncePrepared() throws Exception {
        HomeActivity home = startHomeWithFeed();
        GridView grid = (GridView) home.findViewById(R.id.grid_view);
        // Switching to the grid through the menu item is needed, since only grid items open this
        // activity.
        homeMenu(home).performIdentifierAction(R.id.list_grid, 0);
        // Idling the main looper lets the grid lay out its children, so getChildAt(0) is not null.
        shadowOf(home.getMainLooper()).idle();
        grid.getChildAt(0).findViewById(R.id.play_pause_img).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(base + "v1_low.mp4", intent.getStringExtra(VideoPlayActivity.VIDEO_URL));
        // The preview image is v1.png, beside the clip in the same media folder.
        assertEquals(base + "v1.png", intent.getStringExtra(VideoPlayActivity.IMAGE_URL));

        // The captured intent launches the player as the system would.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        VideoView video = (VideoView) player.findViewById(R.id.video_view);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(base + "v1_low.mp4", shadowVideo.getVideoURIString());
        // In portrait, the height must equal the parent's width, which makes the view square.
        assertEquals(((View) video.getParent()).getWidth(), video.getHeight());
        assertEquals(video.getWidth(), video.getHeight());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_preview).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_progress_bar).getVisibility());
        shadowVideo.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.findViewById(R.id.video_preview).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.video_progress_bar).getVisibility());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
    }

    @Test
    @Config(qualifiers = "land")
    public void playerIsSquareByHeightInLandscape() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.VIDEO_URL, "http://127.0.0.1/v.mp4");
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        View video = player.findViewById(R.id.video_view);
        assertEquals(((View) video.getParent()).getHeight(), video.getWidth());
        assertEquals(video.getWidth(), video.getHeight());
    }
}
