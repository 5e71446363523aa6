/*
 * Drives HomeActivity end to end under Robolectric against the local feed server, starting from
 * the launcher with an email saved. The tests cover the first page in the list and the progress
 * bar during a slow reply. They also cover the offline toast, paging at the end of the list and
 * switching between list and grid. The floating button's two targets, choosing tags from the
 * drawer, and keeping the current tag across a stop are covered too. Feed and image loads run on
 * real threads, so checks poll the main looper through waitFor instead of idling once.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvibex.bestofdubsmashandvelfie.FeedTestSupport;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends FeedTestSupport {

    private RecyclerView list(HomeActivity home) {
        return (RecyclerView) home.findViewById(R.id.feed_list_recyclerView);
    }

    /**
     * Scrolls first and then idles so the row gets laid out. findViewHolderForAdapterPosition
     * returns null for positions that are not bound.
     */
    private View row(HomeActivity home, int position) {
        list(home).scrollToPosition(position);
        shadowOf(home.getMainLooper()).idle();
        return list(home).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFirstPageOfTagInList() throws Exception {
        HomeActivity home = startHomeWithFeed();
        assertEquals(3, list(home).getAdapter().getItemCount());
        View video = row(home, 0);
        assertEquals("Priya Sharma", text(video, R.id.name_txt));
        assertEquals("dubsmashindia,", text(video, R.id.name_hashtag_txt));
        // Only the shape of the text is fixed: a day of 13 or 14 and then a two-digit hour and
        // minute.
        assertTrue(text(video, R.id.date_time_txt).matches("Dec 1[34], 2015 \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_pause_img).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_preview).getVisibility());
        View photo = row(home, 1);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.image_view).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.play_pause_img).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.feed_progress_bar).getVisibility());
        ImageView preview = (ImageView) video.findViewById(R.id.video_preview);
        ImageView picture = (ImageView) photo.findViewById(R.id.image_view);
        // Images arrive on the image loader's own threads, so the test waits until both views have
        // drawables instead of asserting at once.
        waitFor(() -> preview.getDrawable() != null && picture.getDrawable() != null);
    }

    @Test
    public void showsProgressWhileLoading() throws Exception {
        final CountDownLatch answer = new CountDownLatch(1);
        // The handler blocks on the latch to keep the request open, so the progress bar can be
        // checked before any reply arrives.
        server.createContext("/slowtag", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // A 500 status with no body makes this load fail. The assertions below show the
            // progress bar still goes away and no adapter is set.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // Saving the tag makes the home screen's first load ask for the slowtag context registered
        // above.
        SharedPrefUtils.setLastSearchTag(context, "slowtag");
        final HomeActivity home = startHome().get();
        final View progress = home.findViewById(R.id.feed_progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        answer.countDown();
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertNull(list(home).getAdapter());
    }

    @Test
    public void offlineShowsToastAndLoadsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info is exactly what Utility.isNetworkAvailable treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeActivity home = startHome().get();
        assertEquals(context.getString(R.string.network_not_available), ShadowToast.getTextOfLatestToast());
        // The short sleep and idle give any stray background load a chance to finish, so a null
        // adapter means nothing was loaded rather than not yet.
        Thread.sleep(300);
        shadowOf(home.getMainLooper()).idle();
        assertNull(list(home).getAdapter());
        assertEquals(View.GONE, home.findViewById(R.id.feed_progress_bar).getVisibility());
    }

    @Test
    public void scrollingToEndOfListLoadsNextPage() throws Exception {
        final HomeActivity home = startHomeWithFeed();
        // Reaching the last row loads the next page: 3 items plus 3 gives 6.
        list(home).scrollToPosition(2);
        waitFor(() -> list(home).getAdapter().getItemCount() == 6);
        // After the switch, the grid goes on paging the same feed; one more item takes the count
        // from 6 to 7.
        homeMenu(home).performIdentifierAction(R.id.list_grid, 0);
        final GridView grid = (GridView) home.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 7);
        // the last page names no next page, so nothing more is loaded
        Thread.sleep(300);
        shadowOf(home.getMainLooper()).idle();
        assertEquals(7, grid.getAdapter().getCount());
    }

    @Test
    public void listGridItemSwitchesToGridAndBack() throws Exception {
        final HomeActivity home = startHomeWithFeed();
        final GridView grid = (GridView) home.findViewById(R.id.grid_view);
        homeMenu(home).performIdentifierAction(R.id.list_grid, 0);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list(home).getVisibility());
        // While the grid is showing, the menu item carries the list icon, the way back to the
        // list.
        assertEquals(R.drawable.list_view_white, shadowOf(homeMenu(home).findItem(R.id.list_grid).getIcon()).getCreatedFromResId());
        shadowOf(home.getMainLooper()).idle();
        View cell = grid.getChildAt(0);
        assertEquals("@dubsmash_fan", ((TextView) cell.findViewById(R.id.name_txt)).getText().toString());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.play_pause_img).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.play_pause_img).getVisibility());
        ((ListView) home.findViewById(R.id.nav_list)).performItemClick(null, 2, 2);
        // Choosing the third drawer title refetches, and that tag's two items replace the grid's
        // contents.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        homeMenu(home).performIdentifierAction(R.id.list_grid, 0);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, list(home).getVisibility());
        // Back in list mode the icon returns to the tile drawable, and the list shows the tag
        // chosen while the grid was up.
        assertEquals(R.drawable.tile_view_white, shadowOf(homeMenu(home).findItem(R.id.list_grid).getIcon()).getCreatedFromResId());
        assertEquals("lol_clips", text(row(home, 0), R.id.name_txt));
    }

    @Test
    public void floatingButtonOpensVelfieWhenInstalledElseInviteLink() throws Exception {
        HomeActivity home = startHomeWithFeed();
        View fab = home.findViewById(R.id.fab_1);
        // With no launcher activity resolvable for the target package, the click opens a view
        // intent on the invite link.
        fab.performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("invitetrack"));

        // Registering a launcher activity for that package with the shadow package manager makes
        // the next click start it by component.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.velfie");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.velfie";
        info.activityInfo.name = "com.velfie.MainActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(launcher, info);
        fab.performClick();
        Intent velfie = shadowOf(home).getNextStartedActivity();
        assertEquals(new ComponentName("com.velfie", "com.velfie.MainActivity"), velfie.getComponent());
    }

    @Test
    public void navigationMenuLoadsChosenTag() throws Exception {
        // the first tag has no items, so no feed is there yet when a tag is chosen
        SharedPrefUtils.setLastSearchTag(context, "emptytag");
        final HomeActivity home = startHome().get();
        final View progress = home.findViewById(R.id.feed_progress_bar);
        waitFor(() -> progress.getVisibility() == View.GONE);
        ListView nav = (ListView) home.findViewById(R.id.nav_list);
        assertEquals("velfie", nav.getItemAtPosition(1));
        nav.performItemClick(null, 1, 1);
        waitFor(() -> list(home).getAdapter() != null && list(home).getAdapter().getItemCount() == 3);
        // The hashtag line lists each of the item's tags, each followed by a comma.
        assertEquals("dubsmashindia,velfie,", text(row(home, 0), R.id.name_hashtag_txt));
        nav.performItemClick(null, 2, 2);
        waitFor(() -> list(home).getAdapter().getItemCount() == 2
                && text(row(home, 0), R.id.name_hashtag_txt).equals("dubsmashindia,funnyvideos,"));
    }

    @Test
    public void tagInUseIsSavedOnStopAndUsedAtNextStart() throws Exception {
        ActivityController<HomeActivity> controller = startHome();
        ((ListView) controller.get().findViewById(R.id.nav_list)).performItemClick(null, 2, 2);
        // Stopping the activity saves the tag in use; the next start reads it to choose its first
        // feed.
        controller.pause().stop();
        assertEquals("funnyvideos", SharedPrefUtils.getLastSearchTag(context));
        // A fresh launch from the launcher must load funnyvideos again, which its two items
        // confirm.
        final HomeActivity home = startHomeWithFeed();
        waitFor(() -> list(home).getAdapter().getItemCount() == 2);
        assertEquals("lol_clips", text(row(home, 0), R.id.name_txt));
        // its only page names no next page, so the list's end loads nothing more
        row(home, 1);
        // Scrolling to the last row would load more if a cursor existed. The sleep and idle give
        // such a load time to land before the count is checked.
        Thread.sleep(300);
        shadowOf(home.getMainLooper()).idle();
        assertEquals(2, list(home).getAdapter().getItemCount());
    }
}
