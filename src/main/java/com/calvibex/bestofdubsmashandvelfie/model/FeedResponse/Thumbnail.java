/*
 * Holds one url string that getUrl returns without any change.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Thumbnail
{
    private String url;

    public String getUrl(){
        return this.url;
    }
}
