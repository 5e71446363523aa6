/*
 * Checks FeedDataLoader against the local server. The first dubsmashindia page holds three items,
 * with an id, the author's full name and a video url on that server, plus a pagination cursor.
 * Passing that cursor fetches a second page that starts with a photo. With the server stopped,
 * loading returns null instead of throwing.
 */
package com.calvibex.bestofdubsmashandvelfie.asynctaskloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calvibex.bestofdubsmashandvelfie.FeedTestSupport;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedDataLoaderTest extends FeedTestSupport {

    private FeedResponse load(String maxTagId) {
        return new FeedDataLoader(context, null, "dubsmashindia", maxTagId).loadInBackground();
    }

    @Test
    public void loadsFirstPageThenNextPageOfTag() {
        FeedResponse first = load(null);
        assertEquals(3, first.getData().size());
        assertEquals("v1", first.getData().get(0).getId());
        assertEquals("Priya Sharma", first.getData().get(0).getUser().getFull_name());
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/media/v1_low.mp4",
                first.getData().get(0).getVideos().getLow_resolution().getUrl());
        assertEquals("1450000700", first.getPagination().getNext_max_tag_id());

        // Only the cursor taken from the first page's pagination selects the second page here; the
        // tag stays the same.
        FeedResponse next = load(first.getPagination().getNext_max_tag_id());
        assertEquals(3, next.getData().size());
        assertEquals("p2", next.getData().get(0).getId());
        assertEquals("image", next.getData().get(0).getType());
    }

    @Test
    public void returnsNullWhenServerIsDown() {
        // Stopping the server before the load makes the request fail to connect, which the loader
        // reports as null.
        server.stop(0);
        assertNull(load(null));
    }
}
