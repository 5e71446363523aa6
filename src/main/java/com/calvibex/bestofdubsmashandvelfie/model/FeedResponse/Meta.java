package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

/**
 * Status of a feed response; code is 200 on success.
 */
public class Meta
{
    private int code;
}
