/*
 * Groups the three renditions of a feed item's video, each a typed object that Gson fills from the
 * JSON key of the same name.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class Videos implements Parcelable {
    private Standard_resolution standard_resolution;

    private Low_bandwidth low_bandwidth;

    /**
     * GridAdapter plays only this rendition's URL. If it is null, the tap throws
     * NullPointerException instead of falling back to another rendition.
     */
    private Low_resolution low_resolution;

    public void setStandard_resolution(Standard_resolution standard_resolution){
        this.standard_resolution = standard_resolution;
    }
    public Standard_resolution getStandard_resolution(){
        return this.standard_resolution;
    }
    public void setLow_bandwidth(Low_bandwidth low_bandwidth){
        this.low_bandwidth = low_bandwidth;
    }
    public Low_bandwidth getLow_bandwidth(){
        return this.low_bandwidth;
    }
    public void setLow_resolution(Low_resolution low_resolution){
        this.low_resolution = low_resolution;
    }
    public Low_resolution getLow_resolution(){
        return this.low_resolution;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
