/*
 * Shows a paged feed for a search tag, either as a list (RecyclerView) or a grid (GridView), and
 * plays a chosen item's video in an overlay. callFeedAsyncTask restarts a loader with the tag and
 * an optional max tag id. onLoadFinished either adopts the first response or appends the new page
 * to the kept response, then refreshes whichever adapter is active. Both scroll listeners request
 * the next page when the last item is visible, guarded by isAsyncTaskRunning and a non-null
 * next_max_tag_id. The tag is read from preferences in onCreate and saved in onStop.
 */
package com.calvibex.bestofdubsmashandvelfie.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calvibex.bestofdubsmashandvelfie.FloatButton.FloatingActionButton;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.adapter.FeedGridAdapter;
import com.calvibex.bestofdubsmashandvelfie.adapter.FeedListAdapter;
import com.calvibex.bestofdubsmashandvelfie.adapter.GridAdapter;
import com.calvibex.bestofdubsmashandvelfie.asynctaskloader.FeedDataLoader;
import com.calvibex.bestofdubsmashandvelfie.callBackInterfaces.IFeedCallBack;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.DataElement;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;
import com.calvibex.bestofdubsmashandvelfie.utils.AppUtilityMethods;
import com.calvibex.bestofdubsmashandvelfie.utils.SharedPrefUtils;
import com.calvibex.bestofdubsmashandvelfie.utils.Utility;

/**
 * Home Fragment Display tiled View of content.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, FloatingActionButton.OnCheckedChangeListener, AbsListView.OnScrollListener, IFeedCallBack {
    Animation animSlideDown;
    Animation animSlideUp;
    MenuItem mItem;
    private LinearLayout mBufferingMsg;
    private VideoView mVideoViewOnline;
    private ImageView mVideoPreviewOnline;
    private ProgressBar mProgressBarOnline;
    private RelativeLayout mVideoViewOnlineRltLyt;
    private ImageView mVideoViewClose;
    private Menu mMenu;
    /**
     * Points at this fragment. It is passed to the adapters so that rows can call onPlayVideo.
     */
    private IFeedCallBack iFeedCallBack;
    /**
     * Records which view is showing. It decides which adapter onLoadFinished refreshes and which
     * way the menu toggle switches.
     */
    private boolean isListImgView = true;
    private boolean isFirstTime = true;
    private FeedListAdapter mFeedListAdapter;
    private FeedGridAdapter mFeedGridAdapter;
    private GridAdapter mGridAdapter;
    private RecyclerView mRecyclerViewList;
    private RecyclerView mRecyclerViewGrid;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Typed as LinearLayoutManager, but holds a three-column GridLayoutManager, which is a
     * subclass.
     */
    private LinearLayoutManager mGridLayoutManager;
    private GridView mGridView;
    private ProgressBar mProgressBar;
    /**
     * Holds all pages loaded so far; it is null until the first non-empty load. The adapters are
     * built over this same object, so appending to its data list and calling notifyDataSetChanged
     * is enough to update them.
     */
    private FeedResponse mFeedResponse;
    /**
     * Kept so it can be passed as the loader's args bundle.
     */
    private Bundle savedInstanceState;
    private ImageLoader mImageLoader;
    private String mSearchTag = "dubsmashindia";
    /**
     * These three fields are refreshed from the list's layout manager on every list scroll event.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Set at the start of callFeedAsyncTask and cleared in onLoadFinished or onLoaderReset. While
     * set, repeated scroll events cannot queue another page request.
     */
    private boolean isAsyncTaskRunning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        animSlideDown = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_down);
        animSlideUp = AnimationUtils.loadAnimation(getActivity(),
                R.anim.slide_up);
        this.iFeedCallBack = this;
        setHasOptionsMenu(true);
        mImageLoader = ImageLoader.getInstance();
        String lastSearchTag = SharedPrefUtils.getLastSearchTag(getActivity());
        // Only a non-empty stored tag replaces the default. A null or "" value keeps
        // "dubsmashindia".
        if (lastSearchTag != null && lastSearchTag.length() > 0 && !lastSearchTag.equalsIgnoreCase("")) {
            mSearchTag = lastSearchTag;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        getAllIdReferences(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // A null response means nothing has been loaded yet, so page one is requested. Otherwise
        // the fragment instance outlived its old view: the old adapters were bound to the
        // discarded views, so they are dropped and a list adapter is rebuilt over the kept data.
        if (mFeedResponse == null) {
            callFeedAsyncTask(mSearchTag, null);
        } else {
            mFeedListAdapter = null;
            mGridAdapter = null;
            setAdapterList();
        }
    }

    /**
     * A null nextMaxTagId asks for the first page; a non-null id asks for the page after it.
     */
    private void callFeedAsyncTask(String searchTag, String nextMaxTagId) {
        isAsyncTaskRunning = true;
        if (Utility.isNetworkAvailable(getActivity())) {

            mProgressBar.setVisibility(View.VISIBLE);

            // restartLoader with id 0 discards any earlier loader, so the new callbacks (with the
            // new tag and id) create a fresh FeedDataLoader. forceLoad then starts the fetch
            // immediately.
            getLoaderManager().restartLoader(0, savedInstanceState,
                    getFeedCallBack(searchTag, nextMaxTagId)).forceLoad();

        } else {
            AppUtilityMethods.showNetworkNotAvailToast(getActivity());
        }
    }

    /**
     * The returned callbacks capture searchTag and nextMaxTagId. onCreateLoader hands them,
     * together with the current mFeedResponse, to FeedDataLoader.
     */
    public LoaderManager.LoaderCallbacks<FeedResponse> getFeedCallBack(final String searchTag, final String nextMaxTagId) {

        return new LoaderManager.LoaderCallbacks<FeedResponse>() {
            @Override
            public Loader<FeedResponse> onCreateLoader(int id, Bundle args) {
                return new FeedDataLoader(getActivity(), mFeedResponse, searchTag, nextMaxTagId);
            }

            @Override
            public void onLoadFinished(Loader<FeedResponse> loader, FeedResponse data) {
                isAsyncTaskRunning = false;
                mProgressBar.setVisibility(View.GONE);
                // The flags and the spinner are reset before this check, so a load that finishes
                // after the fragment is detached still unblocks later requests.
                if (getActivity() == null) return;
                // A null or empty page changes nothing on screen. Because the flag is already
                // cleared, the next scroll to the end can try again.
                if (data == null || data.getData() == null || data.getData().size() <= 0) return;

                // When this is the first page, it is adopted as it is. For a later page, the items
                // are appended and pagination and meta are replaced, so the next scroll uses the
                // newest next_max_tag_id. For example, 20 kept items plus a page of 20 gives 40
                // items, and then the active adapter is notified.
                if (mFeedResponse == null) {
                    mFeedResponse = data;
                } else {
                    mFeedResponse.setPagination(data.getPagination());
                    mFeedResponse.getData().addAll(data.getData());
                    mFeedResponse.setMeta(data.getMeta());
                }

                if (isListImgView) {
                    setAdapterList();
                } else {
                    setAdapterGrid();
                }
            }

            @Override
            public void onLoaderReset(Loader<FeedResponse> loader) {
                mProgressBar.setVisibility(View.GONE);
                isAsyncTaskRunning = false;
            }
        };
    }

    /*set adapter to show data for list*/
    private void setAdapterList() {
        // An existing adapter already holds mFeedResponse, so it only needs notifyDataSetChanged
        // to show added or cleared items.
        if (mFeedListAdapter == null) {
            mFeedListAdapter = new FeedListAdapter(getActivity(), mFeedResponse, iFeedCallBack);
            mRecyclerViewList.setAdapter(mFeedListAdapter);
        } else {
            mFeedListAdapter.notifyDataSetChanged();
        }
    }

    /*set adapter to show data for grid*/
    private void setAdapterGrid() {
        if (mGridAdapter == null) {
            mGridAdapter = new GridAdapter(getActivity(), mFeedResponse, iFeedCallBack);
            mGridView.setAdapter(mGridAdapter);
        } else {
            mGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds views and listeners. It must run before any call to callFeedAsyncTask, which uses
     * mProgressBar.
     */
    private void getAllIdReferences(View view) {
        mBufferingMsg = (LinearLayout) view.findViewById(R.id.buffering_txt);
        FloatingActionButton fab1 = (FloatingActionButton) view.findViewById(R.id.fab_1);
        fab1.setOnCheckedChangeListener(this);
        mVideoViewOnlineRltLyt = (RelativeLayout) view.findViewById(R.id.video_view_rlt_lyt);
        mVideoViewOnline = (VideoView) view.findViewById(R.id.video_view_online);
        mVideoPreviewOnline = (ImageView) view.findViewById(R.id.video_preview_online);
        mVideoViewClose = (ImageView) view.findViewById(R.id.video_close_online);
        mVideoViewClose.setOnClickListener(this);
        mProgressBarOnline = (ProgressBar) view.findViewById(R.id.progress_bar_online);
        mGridView = (GridView) view.findViewById(R.id.grid_view);
        mGridView.setOnScrollListener(this);
        mRecyclerViewList = (RecyclerView) view.findViewById(R.id.feed_list_recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewList.setLayoutManager(mLinearLayoutManager);
        mProgressBar = (ProgressBar) view.findViewById(R.id.feed_progress_bar);
        mRecyclerViewList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = mLinearLayoutManager.getChildCount();
                totalItemCount = mLinearLayoutManager.getItemCount();
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

                // Returns early once the fragment is detached, because callFeedAsyncTask needs the
                // activity.
                if (getActivity() == null) return;
                // load the next page once the end of the list is reached
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    // A new page needs existing data, a next_max_tag_id and no load in progress.
                    // For example, first visible item 15 plus 5 visible equals total 20, so the
                    // next page is requested once.
                    if (mFeedResponse != null && mFeedResponse.getData() != null && mFeedResponse.getData().size() > 0
                            && mFeedResponse.getPagination() != null
                            && mFeedResponse.getPagination().getNext_max_tag_id() != null && !isAsyncTaskRunning) {
                        callFeedAsyncTask(mSearchTag, mFeedResponse.getPagination().getNext_max_tag_id());
                    }
                }
            }
        });
        mRecyclerViewGrid = (RecyclerView) view.findViewById(R.id.feed_grid_recyclerView);
        // Gives the grid RecyclerView a three-column grid layout.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerViewGrid.setLayoutManager(mGridLayoutManager);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("stop", "");
        // Saves the current tag so that the next onCreate starts from it.
        SharedPrefUtils.setLastSearchTag(getActivity(), mSearchTag);
    }

    @Override
    public void onCheckedChanged(FloatingActionButton fabView, boolean isChecked) {

        switch (fabView.getId()) {
            case R.id.fab_1:
                showAppInPlayStore(getActivity());
                break;
        }

    }

    /**
     * Tries to open the launcher activity of another installed package. If any step throws, it
     * opens a web URL instead with ACTION_VIEW.
     */
    public static void showAppInPlayStore(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            // getLaunchIntentForPackage returns null when the package has no launch intent.
            // addCategory then throws, and control moves to the outer catch.
            Intent i = manager.getLaunchIntentForPackage("com.velfie");
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);

        } catch (Exception e) {
            // app not installed: open the invite link instead
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://invite.example/apis/invitetrack.php?&refid=YOUR_REFERRAL_ID")));

            } catch (Exception ex) {
                // A failure here, such as no activity able to handle the URL, is only printed.
                ex.printStackTrace();
            }
        }


    }

    /**
     * Switches to a new tag. An existing response has its data cleared in place and the active
     * adapter is notified, so the old items disappear before page one of the new tag arrives.
     * Because mFeedResponse stays non-null, onLoadFinished then appends the new items into it. The
     * size > 0 checks block paging while the list is empty.
     */
    public void changeTabAndFetchNewData(String navMenuTitle) {
        this.mSearchTag = navMenuTitle;
        if (mFeedResponse != null) {

            mFeedResponse.getData().clear();

            if (isListImgView) {
                setAdapterList();
            } else {
                setAdapterGrid();
            }

            // A null max tag id fetches the new tag's first page. restartLoader replaces any page
            // load still running for the old tag.
            callFeedAsyncTask(mSearchTag, null);

        } else {
            callFeedAsyncTask(mSearchTag, null);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Uses the same end-of-list rule as the RecyclerView listener. It also requires the grid
        // to have an adapter, so events from the hidden grid before it is filled do nothing.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            if (mFeedResponse != null && mFeedResponse.getData() != null && mFeedResponse.getData().size() > 0
                    && mGridView.getAdapter() != null && mFeedResponse.getPagination() != null
                    && mFeedResponse.getPagination().getNext_max_tag_id() != null && !isAsyncTaskRunning) {
                callFeedAsyncTask(mSearchTag, mFeedResponse.getPagination().getNext_max_tag_id());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home, menu);
        mMenu = menu;
        // The list_grid item toggles between the two views through this listener.
        mItem = mMenu.findItem(R.id.list_grid);
        mItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                // Until a response exists, a tap does nothing.
                if (mFeedResponse == null) {

                } else {
                    if (isListImgView) {

                        if (mFeedListAdapter != null) {
                            mFeedListAdapter.stopInvisibleVideo();
                        }

                        isListImgView = false;
                        mItem.setIcon(R.drawable.list_view_white);
                        mGridView.setVisibility(View.VISIBLE);
                        mRecyclerViewList.setVisibility(View.GONE);

                        // setAdapterGrid either builds the grid adapter or notifies the existing
                        // one, so pages loaded while the list was showing appear in the grid.
                        if (isFirstTime) {
                            setAdapterGrid();
                        }
                    } else {

                        mItem.setIcon(R.drawable.tile_view_white);
                        isListImgView = true;

                        mGridView.setVisibility(View.GONE);
                        mRecyclerViewList.setVisibility(View.VISIBLE);
                        // Likewise, this lets the list pick up pages that were loaded while the
                        // grid was showing.
                        setAdapterList();

                    }
                }
                // Returning false lets the normal menu handling continue, so onOptionsItemSelected
                // is still called for this item.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.list_grid) {
            // Consumes list_grid there; the switching itself happens in the click listener above.
            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_close_online:
                // Stops playback, clears the video URI and hides the overlay. The next playVideo
                // call then sets a fresh URI.
                mProgressBarOnline.setVisibility(View.GONE);
                mVideoViewOnline.stopPlayback();
                mVideoViewOnline.setVideoURI(null);
                mVideoViewOnlineRltLyt.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onPlayVideo(DataElement feed) {

        // Plays the low-resolution video and shows the low-resolution image as the preview while
        // it buffers.
        playVideo(feed.getVideos().getLow_resolution().getUrl(), feed.getImages().getLow_resolution().getUrl());

    }

    /**
     * The preview image and the buffering message are shown before the network check. When the
     * device is online, the overlay opens and the video URI is set. When offline, only a toast
     * appears.
     */
    private void playVideo(String videoUrl, String imageUrl) {
        mBufferingMsg.setVisibility(View.VISIBLE);
        mVideoPreviewOnline.setVisibility(View.VISIBLE);
        mImageLoader.displayImage(imageUrl, mVideoPreviewOnline);

        if (Utility.isNetworkAvailable(getActivity())) {
            mProgressBarOnline.setVisibility(View.VISIBLE);
            mVideoViewOnlineRltLyt.setVisibility(View.VISIBLE);
            mVideoViewOnline.setVideoURI(Uri.parse(videoUrl));

            // Playback starts only once the player is prepared. At that point the spinner, preview
            // and buffering message are hidden.
            mVideoViewOnline.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mProgressBarOnline.setVisibility(View.GONE);
                    mVideoPreviewOnline.setVisibility(View.GONE);
                    mBufferingMsg.setVisibility(View.GONE);
                    mVideoViewOnline.start();
                }
            });
            mVideoViewOnline.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });

        } else {
            AppUtilityMethods.showNetworkNotAvailToast(getActivity());
        }
    }

    @Override
    public void onPauseVideo(int position) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
