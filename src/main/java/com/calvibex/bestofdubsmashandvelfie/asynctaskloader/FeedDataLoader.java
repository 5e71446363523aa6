/*
 * Fetches one page of tagged feed items on the loader's background thread through a Retrofit
 * RestAdapter. A null cursor asks for the first page, and a non-null one asks for the page that
 * starts at that cursor. Any exception thrown during the request is printed and swallowed, so the
 * loader delivers null whenever the fetch or parsing fails. Because onStartLoading is not
 * overridden, the caller has to call forceLoad() before any loading happens.
 */
package com.calvibex.bestofdubsmashandvelfie.asynctaskloader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.calvibex.bestofdubsmashandvelfie.deserializer.SignUpDeserializer;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;
import com.calvibex.bestofdubsmashandvelfie.model.SignUpResponseModel.SignUpResponse;
import com.calvibex.bestofdubsmashandvelfie.service.GsonConverterFactory;
import com.calvibex.bestofdubsmashandvelfie.service.IOutFitServices;
import com.calvibex.bestofdubsmashandvelfie.service.RestAdaptorFactory;

import retrofit.RestAdapter;

public class FeedDataLoader extends AsyncTaskLoader<FeedResponse> {

    private Context mContext;
    private FeedResponse mFeedResponse;
    private String mTagName;
    private String mClientId;
    private String mNextMaxTagId;

    /**
     * A null nextMaxTagId fetches the first page. A non-null one fetches the page that starts there.
     */
    public FeedDataLoader(Context context, FeedResponse feedResponse, String searchTag, String nextMaxTagId) {
        super(context);
        mContext = context;
        this.mFeedResponse = feedResponse;
        mTagName = searchTag;
        mClientId = "YOUR_CLIENT_ID";
        mNextMaxTagId = nextMaxTagId;
    }

    @Override
    public FeedResponse loadInBackground() {

        // Runs on the AsyncTaskLoader's worker thread, and its return value is what the loader
        // delivers to its callbacks.
        return callToFeedAPI();
    }

    private FeedResponse callToFeedAPI() {
        // Stays null if either call throws, which is how a failure reaches the caller.
        FeedResponse responseModel = null;

        // A new adapter and service proxy are built on every load, so no connection state carries
        // over between pages.
        RestAdapter restAdap = RestAdaptorFactory.getRestAdapter(mContext, GsonConverterFactory.getGsonConverter(SignUpResponse.class, new SignUpDeserializer()));
        try {
            // Both calls send the same tag and client id, and only the paging id differs.
            if (mNextMaxTagId != null) {
                responseModel = restAdap.create(IOutFitServices.class).getFeedPagination(mTagName, mClientId, mNextMaxTagId);
            } else {
                responseModel = restAdap.create(IOutFitServices.class).getFeeds(mTagName, mClientId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responseModel;
    }
}
