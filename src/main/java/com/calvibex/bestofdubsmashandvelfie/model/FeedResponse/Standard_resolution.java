/*
 * Wraps one url string, which getUrl hands back as stored.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Standard_resolution
{
    private String url;

    public String getUrl(){
        return this.url;
    }
}
