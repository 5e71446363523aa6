/*
 * Robolectric tests for the two feed adapters. They use the first dubsmashindia page fetched by
 * FeedDataLoader from the local server that FeedTestSupport starts. One test puts FeedGridAdapter
 * in a three-column RecyclerView and checks that a video item shows its name and play icon while a
 * photo shows its image. It also checks that tapping play shows a toast and that rebinding a video
 * holder to the photo hides the video preview. The other test checks that addItem on either
 * adapter appends to the feed's data and reports the insertion at the old end.
 */
package com.calvibex.bestofdubsmashandvelfie.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvibex.bestofdubsmashandvelfie.FeedTestSupport;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.asynctaskloader.FeedDataLoader;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.DataElement;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedAdaptersTest extends FeedTestSupport {

    private FeedResponse firstPage() {
        // The null last argument asks for the first page, as FeedDataLoaderTest shows.
        // loadInBackground is called directly, so the fetch runs on the test thread.
        return new FeedDataLoader(context, null, "dubsmashindia", null).loadInBackground();
    }

    @Test
    public void gridAdapterBindsNameAndMediaAndToastsOnVideo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        grid.setAdapter(new FeedGridAdapter(activity, firstPage()));
        activity.setContentView(grid);
        // Idling the main looper lets the RecyclerView lay out and bind its visible holders before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        View video = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("@dubsmash_fan", ((TextView) video.findViewById(R.id.name_txt)).getText().toString());
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_pause_img).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.image_view).getVisibility());
        View photo = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, photo.findViewById(R.id.image_view).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.play_pause_img).getVisibility());

        video.findViewById(R.id.play_pause_img).performClick();
        assertEquals("TODO: video open", ShadowToast.getTextOfLatestToast());

        // the video's holder bound again to the photo
        FeedGridAdapter adapter = (FeedGridAdapter) grid.getAdapter();
        // Calls onBindViewHolder directly to check that binding a photo resets views that the
        // holder kept from its earlier video item.
        adapter.onBindViewHolder((FeedGridAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.GONE, video.findViewById(R.id.video_preview).getVisibility());
    }

    @Test
    public void addItemAppendsAtTheEnd() {
        FeedResponse feed = firstPage();
        DataElement extra = new DataElement();
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{
                new FeedGridAdapter(context, feed), new FeedListAdapter(context, feed, null)}) {
            // A one-element array lets the anonymous observer record the insertion start; -1 means
            // no insertion was reported.
            final int[] inserted = {-1};
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted[0] = positionStart;
                }
            });
            int size = adapter.getItemCount();
            if (adapter instanceof FeedGridAdapter) {
                ((FeedGridAdapter) adapter).addItem(extra);
            } else {
                ((FeedListAdapter) adapter).addItem(extra);
            }
            assertEquals(size + 1, adapter.getItemCount());
            // Example: on the first pass the three-item first page gives size 3, so the insertion
            // starts at 3 and the new element sits at index 3 of the feed's data.
            assertEquals(size, inserted[0]);
            assertSame(extra, feed.getData().get(size));
        }
    }
}
