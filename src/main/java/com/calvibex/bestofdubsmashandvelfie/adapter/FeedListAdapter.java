/*
 * Binds a feed of posts into a RecyclerView, where each row shows the author, the time, the tags
 * and either a still image or a video thumbnail with a play button. Tapping play sends the row's
 * views, stored as tags on the button, to onClick. onClick tears down the video already
 * registered, creates a MediaPlayer and runs VideoPlayingAsyncTask to attach it to the row's
 * TextureView surface and prepare it. mPlayVideoIndex records started videos, and each
 * DataElement's play flag mirrors it so rebinding shows the right views. Completion, errors,
 * recycling and the public stopInvisibleVideo methods release a player and restore its row's
 * preview.
 */
package com.calvibex.bestofdubsmashandvelfie.adapter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.calvibex.bestofdubsmashandvelfie.R;
import com.calvibex.bestofdubsmashandvelfie.callBackInterfaces.IFeedCallBack;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.DataElement;
import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;
import com.calvibex.bestofdubsmashandvelfie.model.VideoViewModel;
import com.calvibex.bestofdubsmashandvelfie.ui.HomeActivity;
import com.calvibex.bestofdubsmashandvelfie.utils.AppUtilityMethods;
import com.calvibex.bestofdubsmashandvelfie.utils.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FeedListAdapter extends RecyclerView.Adapter<FeedListAdapter.ViewHolder> implements View.OnClickListener, MediaPlayer.OnErrorListener {

    /**
     * Backing data for the list; getItemCount reads its data list with no null checks, so both the
     * response and the list must be non-null once the adapter is attached.
     */
    private FeedResponse mFeedResponse;
    private Context context;
    private ImageLoader mImageLoader;
    private IFeedCallBack mIFeedCallBack;
    /**
     * Compared case-insensitively with each post's type; any other type is rendered as a still
     * image.
     */
    private final String TYPE="video";
    /**
     * Registry of videos started from onClick; teardown code treats index 0 as the current video,
     * and each entry's position indexes back into the feed list to clear that post's play flag.
     */
    private ArrayList<VideoViewModel> mPlayVideoIndex=new ArrayList<>();

    public FeedListAdapter(Context context, FeedResponse mFeedResponse, IFeedCallBack mIFeedCallBack) {
        this.mFeedResponse=mFeedResponse;
        this.context=context;
        // ImageLoader.getInstance returns the library's shared singleton, which must be
        // initialised with a configuration before displayImage is called.
        mImageLoader=ImageLoader.getInstance();
        this.mIFeedCallBack=mIFeedCallBack;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_feed_list, parent, false);
        return new ViewHolder(itemLayoutView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // With no data the holder is left untouched, so a recycled row keeps whatever it showed
        // before.
        if(mFeedResponse!=null&& mFeedResponse.getData()!=null&&
                mFeedResponse.getData().size()>0){
            // Any exception here, such as a null user, type or images object, is printed and the
            // rest of the binding is skipped, so later views keep their previous state.
            try {
                if(mFeedResponse.getData().get(position)!= null){
                    final DataElement feed = mFeedResponse.getData().get(position);
                    if(feed.getUser().getProfile_picture()!=null){
                        mImageLoader.displayImage(feed.getUser().getProfile_picture(), viewHolder.mProfileImg);
                    }
                    // An empty or null full name falls back to the username.
                    if(feed.getUser().getFull_name()!=null && !feed.getUser().getFull_name().equalsIgnoreCase("")){
                        viewHolder.mName.setText(feed.getUser().getFull_name());

                    }else {
                        viewHolder.mName.setText(feed.getUser().getUsername());
                    }
                   // Cleared first because a recycled holder still carries the previous row's
                   // text.
                   viewHolder.mDateTime.setText("");
                   if(feed.getCreated_time()!=null){
                       // created_time is a string of Unix seconds, so it is scaled to
                       // milliseconds; for example "90" becomes 90000 ms. A non-numeric value
                       // throws here and is caught below. The format uses the device's default
                       // locale and time zone.
                       Date currentDate = new Date(Long.parseLong(feed.getCreated_time()) * 1000);
                       DateFormat df = new SimpleDateFormat("MMM dd, yyyy HH:mm");
                       viewHolder.mDateTime.setText(df.format(currentDate));
                   }
                     // Tags are joined with a trailing comma, so ["a","b"] becomes "a,b,".
                     String tags="";
                    viewHolder.mHashTagName.setText("");
                    if(feed.getTags()!=null){
                        for (int i=0;i<feed.getTags().length;i++){
                            tags=tags +feed.getTags()[i]+",";
                        }
                        viewHolder.mHashTagName.setText(tags);
                    }


                    if (feed.getType().equalsIgnoreCase(TYPE)) {
                        // The untyped tag holds the adapter position for onClick and
                        // onViewRecycled. The keyed tags give onClick this row's views from the
                        // button alone.
                        viewHolder.mPlayPause.setTag(position);
                        viewHolder.mPlayPause.setTag(R.string.video_tag, viewHolder.mTextureView);
                        viewHolder.mPlayPause.setTag(R.string.preview_tag, viewHolder.mVideoPreview);
                        viewHolder.mPlayPause.setTag(R.string.progress_tag, viewHolder.mProgressBar);
                        viewHolder.mPlayPause.setTag(R.string.play_pause_tag, viewHolder.mPlayPause);
                        viewHolder.mPlayPause.setOnClickListener(this);
                        mImageLoader.displayImage(feed.getImages().getThumbnail().getUrl(),viewHolder.mVideoPreview);
                        viewHolder.mVideoPreview.setVisibility(View.VISIBLE);
                        viewHolder.mImageView.setVisibility(View.GONE);
                        // The play flag survives recycling, so a row scrolled back into view shows
                        // its TextureView while its video plays and otherwise goes back to the
                        // thumbnail and play button.
                        if(feed.isPlay()){
                            viewHolder.mVideoPreview.setVisibility(View.GONE);
                            viewHolder.mPlayPause.setVisibility(View.GONE);

                        }else {
                            viewHolder.mProgressBar.setVisibility(View.GONE);
                            viewHolder.mTextureView.setVisibility(View.GONE);
                            mImageLoader.displayImage(feed.getImages().getThumbnail().getUrl(),viewHolder.mVideoPreview);
                            viewHolder.mVideoPreview.setVisibility(View.VISIBLE);
                            viewHolder.mPlayPause.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // Image posts hide every video view and show the low-resolution image.
                        viewHolder.mProgressBar.setVisibility(View.GONE);
                        viewHolder.mTextureView.setVisibility(View.GONE);
                        viewHolder.mPlayPause.setVisibility(View.GONE);
                        viewHolder.mVideoPreview.setVisibility(View.GONE);
                        viewHolder.mImageView.setVisibility(View.VISIBLE);
                        mImageLoader.displayImage(feed.getImages().getLow_resolution().getUrl(), viewHolder.mImageView);
                        // Clears any listener a previous binding may have left on the reused image
                        // view.
                        viewHolder.mImageView.setOnClickListener(null);
                    }

                }
            }catch (Exception e){
                System.out.print(e);
            }
        }
    }

    @Override
    public void onViewRecycled(final ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only holders bound at least once as a video row carry a position tag. The tag is never
        // cleared, so it holds the last video position bound to this holder.
        if(holder.mPlayPause!=null &&
                holder.mPlayPause.getTag()!=null){
            Log.d("onViewRecycled pos ",holder.getPosition() + "   "+holder.mPlayPause.getTag());

            // Looks up the registry entry for that position, if any, and releases its player so no
            // video stays attached to a view that is being reused.
            stopInvisibleVideo((int) holder.mPlayPause.getTag(),5);
        }


    }

    /**
     * Caches the row's views once so binding does not repeat findViewById for each item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mVideoPreview;
        private ImageView mProfileImg;
        private ImageView mPlayPause;
        private ImageView mImageView;
        private TextView mDateTime;
        private TextView mName;
        private TextView mHashTagName;
        private TextureView mTextureView;
        private RelativeLayout mVideoImageView;
        private ProgressBar mProgressBar;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            mVideoPreview=(ImageView) itemLayoutView.findViewById(R.id.video_preview);
            mProfileImg=(ImageView) itemLayoutView.findViewById(R.id.profile_img);
            mPlayPause=(ImageView) itemLayoutView.findViewById(R.id.play_pause_img);
            mImageView=(ImageView) itemLayoutView.findViewById(R.id.image_view);
            mDateTime=(TextView) itemLayoutView.findViewById(R.id.date_time_txt);
            mName=(TextView) itemLayoutView.findViewById(R.id.name_txt);
            mHashTagName=(TextView) itemLayoutView.findViewById(R.id.name_hashtag_txt);
            mTextureView=(TextureView) itemLayoutView.findViewById(R.id.video_view);
            mVideoImageView=(RelativeLayout) itemLayoutView.findViewById(R.id.video_image_view);
            mProgressBar=(ProgressBar) itemLayoutView.findViewById(R.id.video_progress_bar);

        }
    }


    @Override
    public void onClick(View v) {
        // Only the play button is routed here; other ids do nothing.
        switch (v.getId()){
            case R.id.play_pause_img:
                // Without a network connection only a toast is shown, and the registry and flags
                // are left unchanged.
                if(Utility.isNetworkAvailable(context)){
                   if(mFeedResponse!=null && mFeedResponse.getData().size()>0){
                       final int pos=(int)v.getTag();
                        // The tapped post is flagged first. If it is the registered one, the
                        // teardown below clears the flag again and the isPlay check then shows
                        // only its thumbnail.
                        mFeedResponse.getData().get(pos).setPlay(true);
                       final TextureView textureView = (TextureView)v.getTag(R.string.video_tag);
                       final ImageView videoPreview = (ImageView)v.getTag(R.string.preview_tag);
                       final ProgressBar progressBar = (ProgressBar)v.getTag(R.string.progress_tag);
                       final ImageView playPause = (ImageView)v.getTag(R.string.play_pause_tag);
                       // Tears down the current video so that at most one player is started per
                       // tap.
                       if(mPlayVideoIndex!=null && mPlayVideoIndex.size()>0){
                           // Clearing the old post's flag makes a later rebind of that row show
                           // its preview instead of the TextureView.
                           mFeedResponse.getData().get(mPlayVideoIndex.get(0).getPostion()).setPlay(false);
                           try {
                               if(mPlayVideoIndex.get(0)!=null) {
                                   if(mPlayVideoIndex.get(0).getMediaPlayer()!=null){
                                       try {
                                           // A playing player can be stopped and released
                                           // immediately.
                                           if(mPlayVideoIndex.get(0).getMediaPlayer().isPlaying()){
                                               mPlayVideoIndex.get(0).getMediaPlayer().pause();
                                               mPlayVideoIndex.get(0).getMediaPlayer().stop();

                                               mPlayVideoIndex.get(0).getMediaPlayer().release();


                                           }else{
                                               // A player that is not yet playing may still be
                                               // preparing. Its prepared listener is replaced so it
                                               // releases itself once preparation finishes, and its
                                               // surface is detached now.
                                               mPlayVideoIndex.get(0).getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


                                                   public void onPrepared(MediaPlayer mp) {
                                                       mp.start();
                                                       mp.pause();
                                                       mp.stop();

                                                       mp.reset();
                                                       mp.release();

                                                   }
                                               });
                                               mPlayVideoIndex.get(0).getMediaPlayer().setSurface(null);

                                           }
                                       }catch (Exception e) {


                                           // If teardown throws, the player is still released.
                                           mPlayVideoIndex.get(0).getMediaPlayer().release();
                                       }

                                   }

                                   // The setup task is cancelled, the old row's surface listener is
                                   // cleared so a later surface cannot take the new player, and its
                                   // views return to preview, play button and no spinner.
                                   mPlayVideoIndex.get(0).getAsyncTask().cancel(true);
                                   mPlayVideoIndex.get(0).getVideoView().setSurfaceTextureListener(null);
                                   mPlayVideoIndex.get(0).getVideoView().setVisibility(View.GONE);
                                   mPlayVideoIndex.get(0).getVedioPreview().setVisibility(View.VISIBLE);
                                   mPlayVideoIndex.get(0).getPlayPause().setVisibility(View.VISIBLE);
                                   mPlayVideoIndex.get(0).getProgressBar().setVisibility(View.GONE);

                               }
                           } catch (Exception e){
                               System.out.print("error in object release is " + e);
                               e.printStackTrace();
                           }

                           // The entry leaves the registry even when teardown threw, so the next
                           // tap does not find it again.
                           mPlayVideoIndex.remove(0);



                       }

                       // Holds the tapped row's views so later teardown can reset them without the
                       // holder.
                       final VideoViewModel videoViewModel=new VideoViewModel();

                       videoViewModel.setPostion(pos);
                       videoViewModel.setVideoView(textureView);
                       videoViewModel.setPlayPause(playPause);
                       videoViewModel.setVedioPreview(videoPreview);
                       videoViewModel.setProgressBar(progressBar);


                       // The spinner and the low-resolution preview stay visible until onPrepared
                       // swaps them for the video.
                       textureView.setVisibility(View.VISIBLE);
                       progressBar.setVisibility(View.VISIBLE);
                       videoPreview.setVisibility(View.VISIBLE);
                       mImageLoader.displayImage(mFeedResponse.getData().get(pos).getImages().getLow_resolution().getUrl(),videoPreview);
                       final Uri path = Uri.parse(mFeedResponse.getData().get(pos).getVideos().getLow_resolution().getUrl());
                       playPause.setVisibility(View.GONE);
                       // If the surface already exists, playback starts now. Otherwise the
                       // listener below starts it once the surface is created.
                       if(textureView.isAvailable()){
                           if(mFeedResponse.getData().get(pos).isPlay()){
                               final MediaPlayer mediaPlayer=new MediaPlayer();
                               mediaPlayer.reset();
                               videoViewModel.setMediaPlayer(mediaPlayer);
                               // The player is also stored as the TextureView's tag.
                               textureView.setTag(mediaPlayer);
                               // The six arguments must stay in the order that doInBackground
                               // casts them. The task runs on AsyncTask's default serial executor.
                               AsyncTask<Object, Integer, String> videoAsyncTask = new VideoPlayingAsyncTask().execute(textureView.getSurfaceTexture(),path,mediaPlayer,textureView,progressBar,videoPreview);
                               // Kept so teardown can cancel the setup task.
                               videoViewModel.setAsyncTask(videoAsyncTask);
                               mPlayVideoIndex.add(videoViewModel);

                           }else {
                               mImageLoader.displayImage(mFeedResponse.getData().get(pos).getImages().getLow_resolution().getUrl(),videoPreview);

                           }

                        }


                       // Registered in both cases; teardown later sets it to null so an old row's
                       // listener stops acting.
                       textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

                           public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                           }

                           public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                                   int width, int height) {

                           }

                           // Returning false tells TextureView not to release the SurfaceTexture
                           // itself when the view goes away.
                           public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                               return false;
                           }

                           public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
                               // Starts a player only when nothing is registered, which is the
                               // case where onClick found no surface yet.
                               if(mPlayVideoIndex!=null && mPlayVideoIndex.size()==0){
                                   if(mFeedResponse.getData().get(pos).isPlay()){
                                       final MediaPlayer mediaPlayer=new MediaPlayer();
                                       mediaPlayer.reset();
                                       videoViewModel.setMediaPlayer(mediaPlayer);
                                       textureView.setTag(mediaPlayer);
                                       AsyncTask<Object, Integer, String> videoAsyncTask = new VideoPlayingAsyncTask().execute(surface,path,mediaPlayer,textureView,progressBar,videoPreview);
                                       videoViewModel.setAsyncTask(videoAsyncTask);
                                       mPlayVideoIndex.add(videoViewModel);


                                   }else {
                                       mImageLoader.displayImage(mFeedResponse.getData().get(pos).getImages().getLow_resolution().getUrl(),videoPreview);

                                   }


                               }else {
                                   // Otherwise the new surface is handed to the registered player
                                   // at index 0.
                                   mPlayVideoIndex.get(0).getMediaPlayer().setSurface(new Surface(surface));

                               }


                           }
                       });


                   }else {
                       // Reached when the feed has no posts yet.
                       AppUtilityMethods.showMsgToastShort(context, "Please Wait...");
                   }

                }else {
                    AppUtilityMethods.showNetworkNotAvailToast(context);
                }



                break;

            default:
                break;
        }
    }



    /**
     * The context must be a HomeActivity or the cast throws. The method passes the post's
     * low-resolution video and image URLs.
     */
    private void navigateToVideoPlayActivity(DataElement feed) {
        if(Utility.isNetworkAvailable(context)){
            ((HomeActivity)context).navigateToVideoPlayActivity(feed.getVideos().getLow_resolution().getUrl(),feed.getImages().getLow_resolution().getUrl());

        }else {
            AppUtilityMethods.showNetworkNotAvailToast(context);

        }

    }


    /**
     * Sets up a player off the main thread. Callbacks from the player go to the Looper of the
     * thread that created it, which is the main thread in onClick, so the listeners below may
     * touch views.
     */
    class VideoPlayingAsyncTask extends AsyncTask<Object, Integer, String>{


        /**
         * Parameters arrive as surface texture, URI, player, TextureView, spinner and preview, in
         * that fixed order.
         */
        protected String doInBackground(Object... params) {
            final SurfaceTexture surfaceTexture = (SurfaceTexture)params[0];
            final Uri uri = (Uri)params[1];
            final MediaPlayer mediaPlayer= (MediaPlayer)params[2];
            final TextureView textureView= (TextureView) params[3];
            final ProgressBar progressBar= (ProgressBar) params[4];
            final ImageView videoPreview= (ImageView) params[5];


            // The output surface is set before the data source and the preparation.
            mediaPlayer.setSurface(new Surface(surfaceTexture));

            try{
                Log.d("url of video is",uri.toString());
                // setDataSource can throw for a bad URI or an I/O failure; that is handled by the
                // catch below.
                mediaPlayer.setDataSource(context,uri);
                // Playback errors go to the adapter's onError, which finds the entry by player
                // identity.
                mediaPlayer.setOnErrorListener(FeedListAdapter.this);
                // Once buffered, the spinner and preview are hidden and the TextureView is shown
                // before playback starts.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        progressBar.setVisibility(View.GONE);
                        videoPreview.setVisibility(View.GONE);
                        textureView.setVisibility(View.VISIBLE);
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // At the end of a video the player is rewound and stopped. Then the
                        // registry entry at index 0 is torn down; the completed player mp is not
                        // looked up.
                        mp.seekTo(0);
                        mp.start();
                        mp.pause();
                        mp.stop();
                        if (mPlayVideoIndex != null && mPlayVideoIndex.size() > 0) {
                           mFeedResponse.getData().get(mPlayVideoIndex.get(0).getPostion()).setPlay(false);
                           try {
                               if (mPlayVideoIndex.get(0) != null) {
                                   if (mPlayVideoIndex.get(0).getMediaPlayer() != null) {
                                       mPlayVideoIndex.get(0).getMediaPlayer().reset();
                                       mPlayVideoIndex.get(0).getMediaPlayer().release();
                                   }
                                   mPlayVideoIndex.get(0).getVideoView().setSurfaceTextureListener(null);
                                   mPlayVideoIndex.get(0).getVideoView().setVisibility(View.GONE);
                                   mPlayVideoIndex.get(0).getVedioPreview().setVisibility(View.VISIBLE);
                                   mPlayVideoIndex.get(0).getPlayPause().setVisibility(View.VISIBLE);
                                   mPlayVideoIndex.get(0).getProgressBar().setVisibility(View.GONE);
                                   mPlayVideoIndex.get(0).getAsyncTask().cancel(true);



                               }
                           } catch (Exception e) {
                               System.out.print("error in object release is " + e);
                               e.printStackTrace();
                           }
                           // The entry is removed even if teardown failed, which leaves the
                           // registry empty for the next tap.
                           mPlayVideoIndex.remove(0);

                       }

                    }
                });
                // Returns at once; onPrepared or onError fires later.
                mediaPlayer.prepareAsync();

            }catch (Exception e){
                // On setup failure only the player is released; the row's views and its registry
                // entry stay as they were.
                if(mediaPlayer!=null){

                    mediaPlayer.release();

                }
                System.out.print("error in Media object is " + e);

                e.printStackTrace();
            }
            // No onPostExecute is defined, so this result is never read.
            return null;
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks every error as handled, which suppresses the completion callback,
        // so the failed player's row goes back to its preview here and the player is released.
        for (int i=0;i<mPlayVideoIndex.size();i++){
            // Entries are matched by player identity; positions whose player differs are left
            // alone.
            if(mPlayVideoIndex.get(i).getMediaPlayer()==mp){
                stopInvisibleVideo(mPlayVideoIndex.get(i).getPostion(),0);
                break;
            }
        }
        mp.release();
        return true;
    }




    /**
     * Stops only the registered video whose position equals the given one. totalVisible is not
     * read.
     */
    public void stopInvisibleVideo(int position, int totalVisible) {
        for (int i=0;i<mPlayVideoIndex.size();i++){
            if(position==mPlayVideoIndex.get(i).getPostion()){
                if(mFeedResponse!=null && mFeedResponse.getData()!=null &&
                        mFeedResponse.getData().size()>0){
                    // Clears the play flag so a rebind of that row shows its thumbnail.
                    mFeedResponse.getData().get(mPlayVideoIndex.get(i).getPostion()).setPlay(false);
                    try {


                        if(mPlayVideoIndex.get(i)!=null) {
                            if(mPlayVideoIndex.get(i).getMediaPlayer()!=null){
                                // The same split as in onClick: a playing player is stopped and
                                // released, and a preparing one releases itself from its prepared
                                // callback.
                                if(mPlayVideoIndex.get(i).getMediaPlayer().isPlaying()){
                                    mPlayVideoIndex.get(i).getMediaPlayer().stop();
                                    mPlayVideoIndex.get(i).getMediaPlayer().release();
                                }else{
                                    mPlayVideoIndex.get(i).getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                            mp.pause();
                                            mp.reset();
                                            mp.release();

                                        }
                                    });
                                }
                            }
                            // Cancelling the setup task and removing the surface listener keep a
                            // pending setup or a later surface from reaching this player.
                            mPlayVideoIndex.get(i).getAsyncTask().cancel(true);
                            mPlayVideoIndex.get(i).getVideoView().setSurfaceTextureListener(null);
                            mPlayVideoIndex.get(i).getVideoView().setVisibility(View.GONE);
                            mPlayVideoIndex.get(i).getVedioPreview().setVisibility(View.VISIBLE);
                            // Reloads the low-resolution image into the preview so the row does
                            // not show a blank or stale frame.
                            mImageLoader.displayImage(mFeedResponse.getData().get(mPlayVideoIndex.get(i).getPostion()).getImages().getLow_resolution().getUrl(),mPlayVideoIndex.get(i).getVedioPreview());
                            mPlayVideoIndex.get(i).getPlayPause().setVisibility(View.VISIBLE);
                            mPlayVideoIndex.get(i).getProgressBar().setVisibility(View.GONE);




                        }
                    } catch (Exception e) {
                        System.out.print("error in object release is " + e);
                        e.printStackTrace();
                    }
                    // Removing inside the loop shifts later entries down one index.
                    mPlayVideoIndex.remove(i);

                }

            }
        }

    }

    /**
     * Runs the same teardown as the positional version on registry entries, but with no position
     * check.
     */
    public void stopInvisibleVideo() {
        for (int i=0;i<mPlayVideoIndex.size();i++){
            if(mFeedResponse!=null && mFeedResponse.getData()!=null &&
                    mFeedResponse.getData().size()>0){
                mFeedResponse.getData().get(mPlayVideoIndex.get(i).getPostion()).setPlay(false);
                try {


                    if(mPlayVideoIndex.get(i)!=null) {
                        if(mPlayVideoIndex.get(i).getMediaPlayer()!=null){
                            if(mPlayVideoIndex.get(i).getMediaPlayer().isPlaying()){
                                mPlayVideoIndex.get(i).getMediaPlayer().stop();
                                mPlayVideoIndex.get(i).getMediaPlayer().release();
                            }else{
                                mPlayVideoIndex.get(i).getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                        mp.pause();
                                        mp.reset();
                                        mp.release();

                                    }
                                });
                            }
                        }
                        mPlayVideoIndex.get(i).getAsyncTask().cancel(true);
                        mPlayVideoIndex.get(i).getVideoView().setSurfaceTextureListener(null);
                        mPlayVideoIndex.get(i).getVideoView().setVisibility(View.GONE);
                        mPlayVideoIndex.get(i).getVedioPreview().setVisibility(View.VISIBLE);
                        mImageLoader.displayImage(mFeedResponse.getData().get(mPlayVideoIndex.get(i).getPostion()).getImages().getLow_resolution().getUrl(),mPlayVideoIndex.get(i).getVedioPreview());
                        mPlayVideoIndex.get(i).getPlayPause().setVisibility(View.VISIBLE);
                        mPlayVideoIndex.get(i).getProgressBar().setVisibility(View.GONE);




                    }
                } catch (Exception e) {
                    System.out.print("error in object release is " + e);
                    e.printStackTrace();
                }
                // Removing inside the loop shifts later entries down one index.
                mPlayVideoIndex.remove(i);

            }


        }

    }

    public void addItem(DataElement dataElement) {
        // The old size is the index of the new item; with 10 posts, the item is inserted at
        // position 10 and the count becomes 11.
        int position=mFeedResponse.getData().size();
        mFeedResponse.getData().add(dataElement);
        this.notifyItemInserted(position);

    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this dereferences the response and its list with no null
        // checks.
        return mFeedResponse.getData().size();
    }

}
