/*
 * Fills a grid with one cell per item of a FeedResponse, showing the poster's username and a
 * thumbnail. getView picks a layout per item: items whose type equals "video", ignoring case, get
 * a tappable preview plus a play icon, and all other items get a plain image. Both video views
 * store their position in their tag. onClick reads that tag, looks the item up again and hands its
 * low-resolution video and image URLs to the hosting HomeActivity, or shows a toast when the
 * network is down. Cells are recycled, so every bind resets text and visibility.
 */
package com.calvibex.bestofdubsmashandvelfie.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.callBackInterfaces.IFeedCallBack;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.DataElement;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;
import com.calvibex.bestofdubsmashandvelfie.ui.HomeActivity;
import com.calvibex.bestofdubsmashandvelfie.utils.AppUtilityMethods;
import com.calvibex.bestofdubsmashandvelfie.utils.Utility;

public class GridAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Matched with equalsIgnoreCase, so "Video" or "VIDEO" also selects the video cell.
     */
    private final String TYPE="video";
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Shared by getView and onClick, and the positions stored in view tags index into its data
     * list.
     */
    private FeedResponse mFeedResponse;
    private ImageLoader mImageLoader;
    private IFeedCallBack mIFeedCallBack;

    public GridAdapter(Context context, FeedResponse listData, IFeedCallBack iFeedCallBack) {
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
        mFeedResponse = listData;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mIFeedCallBack = iFeedCallBack;
    }

    @Override
    public int getCount() {
        return mFeedResponse.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell still holds the previous item's text, images and visibility, so each
        // branch below sets all of them again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_feed_grid, null);
        }
        ImageView videoPreview = (ImageView) convertView.findViewById(R.id.video_preview);
        ImageView playPause = (ImageView) convertView.findViewById(R.id.play_pause_img);

        ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);

        TextView name = (TextView) convertView.findViewById(R.id.name_txt);
        // A null type, user or images object throws inside this block and is caught below. That
        // row's pictures and play icon are then hidden, so nothing of an earlier item is left to
        // tap.
        try {
            if (mFeedResponse.getData().get(position) != null) {
                final DataElement feed = mFeedResponse.getData().get(position);
                Log.d("position is-", "" + position);
                // Cleared first, so a cell reused from another item shows no stale name when this
                // item's username is null.
                name.setText("");

                if (feed.getUser().getUsername() != null) {
                    name.setText("@"+feed.getUser().getUsername());
                }
                // The branch decides which of the two image views stays visible: a video item
                // shows the preview and play icon, and any other type shows only imageView.
                if (feed.getType().equalsIgnoreCase(TYPE)) {
                    // The preview is given a null URI before the thumbnail URL, so a recycled
                    // preview is reset before the new thumbnail is loaded.
                    mImageLoader.displayImage(null, videoPreview);
                    mImageLoader.displayImage(feed.getImages().getThumbnail().getUrl(), videoPreview);
                    videoPreview.setVisibility(View.VISIBLE);
                    // Tag and listener go on both the preview and the play icon, so a tap on
                    // either one opens the same item.
                    videoPreview.setTag(position);
                    videoPreview.setOnClickListener(this);
                   playPause.setVisibility(View.VISIBLE);
                    playPause.setTag(position);
                    playPause.setOnClickListener(this);
                    // Gone rather than invisible, so the hidden plain image takes up no space
                    // under the preview.
                    imageView.setVisibility(View.GONE);

                } else {
                    // The preview is reset here too, because a cell that last showed a video may
                    // now hold a non-video item.
                    mImageLoader.displayImage(null, videoPreview);
                    playPause.setVisibility(View.GONE);
                    videoPreview.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    mImageLoader.displayImage(feed.getImages().getThumbnail().getUrl(), imageView);

                }
            }
        } catch (Exception e) {
            System.out.print(e);
            videoPreview.setVisibility(View.GONE);
            playPause.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Both cases do the same lookup and navigation; they differ only in which view was tapped.
        switch (v.getId()) {
            case R.id.video_preview:
                // The tag holds the Integer boxed from the int position that getView stored, and
                // the cast unboxes it back into an index into the data list.
                final int position = (int) v.getTag();
                DataElement feed = mFeedResponse.getData().get(position);
                navigateToVideoPlayActivity(feed);
                break;
            case R.id.play_pause_img:
                feed = mFeedResponse.getData().get((int) v.getTag());
                navigateToVideoPlayActivity(feed);
                break;

        }
    }

    /**
     * mContext must be a HomeActivity, or the cast below throws ClassCastException. A null videos,
     * images or low_resolution object throws NullPointerException here, and onClick does not catch
     * it.
     */
    private void navigateToVideoPlayActivity(DataElement feed) {
        if(Utility.isNetworkAvailable(mContext)) {
            ((HomeActivity) mContext).navigateToVideoPlayActivity(feed.getVideos().getLow_resolution().getUrl(),feed.getImages().getLow_resolution().getUrl());
        }else AppUtilityMethods.showNetworkNotAvailToast(mContext);
    }

    public static class ViewHolder {
        private static ImageView mImageView;
        private static ImageView mPlayPause;
        private static ImageView mVideoPreview;
        private static TextView mName;
    }



}
