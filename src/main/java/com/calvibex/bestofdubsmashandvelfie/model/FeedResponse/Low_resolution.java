/*
 * Wraps one url string, which getUrl returns exactly as stored.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Low_resolution
{
    private String url;

    public String getUrl(){
        return this.url;
    }
}
