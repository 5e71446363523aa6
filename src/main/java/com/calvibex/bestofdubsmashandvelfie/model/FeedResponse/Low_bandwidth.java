/*
 * Keeps a single url string in a private field.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Low_bandwidth
{
    private String url;
}
