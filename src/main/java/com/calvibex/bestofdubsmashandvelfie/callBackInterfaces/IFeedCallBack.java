/*
 * Lets a feed view ask its host to play an item or to pause one by position; it extends Parcelable
 * so it can be passed in a Bundle.
 */
package com.calvibex.bestofdubsmashandvelfie.callBackInterfaces;

import android.os.Parcelable;

import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.DataElement;

public interface IFeedCallBack extends Parcelable{
    void onPlayVideo(DataElement dataElement);
    void onPauseVideo(int position);
}
