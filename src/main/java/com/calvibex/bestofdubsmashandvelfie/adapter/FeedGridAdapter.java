/*
 * Shows the items of a feed response in a RecyclerView grid, one inflated row per entry of its
 * data list, loading pictures through the shared Universal Image Loader instance. Each row gets an
 * "@"-prefixed username and either a video preview with a play icon or a plain image, chosen by
 * the entry's type. The adapter is also the click listener for the preview and the play icon.
 * addItem appends to the same list the adapter reads, so later counts and binds include the new
 * entry.
 */
package com.calvibex.bestofdubsmashandvelfie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.DataElement;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;

public class FeedGridAdapter extends RecyclerView.Adapter<FeedGridAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Compared ignoring case, so an entry of type "Video" or "VIDEO" also takes the video branch.
     */
    private final String TYPE="video";
    private FeedResponse mFeedResponse;
    private ImageLoader mImageLoader;
    private Context context;

    public FeedGridAdapter(Context context, FeedResponse feedResponse) {
        this.mFeedResponse = feedResponse;
        this.context = context;
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_feed_grid, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any failure while binding, such as a missing user or images, is printed and the row's
        // pictures and play icon are hidden, so nothing of an earlier item is left to tap.
        try {
            if(mFeedResponse.getData().get(position) != null) {
                DataElement feed = mFeedResponse.getData().get(position);
                // Cleared first because holders are recycled, so a row whose user has no username
                // doesn't keep an earlier row's name.
                viewHolder.mName.setText("");
                if(feed.getUser().getUsername() != null)
                    viewHolder.mName.setText("@"+feed.getUser().getUsername());
                // A null type throws here and lands in the catch below, so the row ends up with
                // all three pictures hidden.
                if (feed.getType().equalsIgnoreCase(TYPE)) {
                    mImageLoader.displayImage(feed.getImages().getStandard_resolution().getUrl(), viewHolder.mVideoPreview);
                    viewHolder.mVideoPreview.setVisibility(View.VISIBLE);
                    viewHolder.mVideoPreview.setTag(position);
                    // One listener serves every row; onClick tells the preview and the icon apart
                    // only by view id.
                    viewHolder.mVideoPreview.setOnClickListener(this);
                    viewHolder.mPlayPause.setVisibility(View.VISIBLE);
                    viewHolder.mPlayPause.setTag(position);
                    viewHolder.mPlayPause.setOnClickListener(this);
                    // Each branch sets every picture's visibility, since a recycled holder may
                    // last have shown the other kind of entry.
                    viewHolder.mImageView.setVisibility(View.GONE);
                } else {
                    viewHolder.mPlayPause.setVisibility(View.GONE);
                    viewHolder.mVideoPreview.setVisibility(View.GONE);
                    viewHolder.mImageView.setVisibility(View.VISIBLE);
                    mImageLoader.displayImage(feed.getImages().getStandard_resolution().getUrl(), viewHolder.mImageView);
                }
            }
        }
        catch (Exception e)
        {
            System.out.print(e);
            viewHolder.mVideoPreview.setVisibility(View.GONE);
            viewHolder.mPlayPause.setVisibility(View.GONE);
            viewHolder.mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id are ignored.
        switch (v.getId()) {
            case R.id.video_preview:
                Toast.makeText(context, "TODO: video open", Toast.LENGTH_SHORT).show();
                break;
            case R.id.play_pause_img:
                Toast.makeText(context, "TODO: video open", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public void addItem(DataElement dataElement) {
        // The size is read before adding, so it is the new entry's index: with 5 items the entry
        // lands at index 5 and notifyItemInserted(5) is sent.
        int pos = mFeedResponse.getData().size();
        mFeedResponse.getData().add(dataElement);
        notifyItemInserted(pos);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so entries added through addItem are counted.
        return mFeedResponse.getData().size();
    }

    /**
     * Looks up the row's four views once when the row is inflated, so binds reuse them instead of
     * searching again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mVideoPreview;
        private ImageView mPlayPause;
        private ImageView mImageView;
        private TextView mName;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            mVideoPreview = (ImageView) itemLayoutView.findViewById(R.id.video_preview);
            mPlayPause = (ImageView) itemLayoutView.findViewById(R.id.play_pause_img);
            mImageView = (ImageView) itemLayoutView.findViewById(R.id.image_view);
            mName = (TextView) itemLayoutView.findViewById(R.id.name_txt);
        }
    }
}
