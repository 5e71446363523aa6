/*
 * Groups three url-bearing renditions of one image. Each getter returns its field as stored, or
 * null if it was never set.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

/**
 * Three renditions of one item's image.
 */
public class Images
{
    private Thumbnail thumbnail;

    private Low_resolution low_resolution;

    private Standard_resolution standard_resolution;

    public Thumbnail getThumbnail(){
        return this.thumbnail;
    }
    public Low_resolution getLow_resolution(){
        return this.low_resolution;
    }
    public Standard_resolution getStandard_resolution(){
        return this.standard_resolution;
    }
}
