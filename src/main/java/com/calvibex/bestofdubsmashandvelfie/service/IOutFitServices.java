/*
 * Retrofit interface that fetches recent media for a tag, with a client_id query. The second
 * method adds max_tag_id to request a later page.
 */
package com.calvibex.bestofdubsmashandvelfie.service;

import com.calvibex.bestofdubsmashandvelfie.model.FeedResponse.FeedResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Make call to Server for perform server side operation.
 */
public interface IOutFitServices {

    @GET("/{tag_name}/media/recent")
    FeedResponse getFeeds(@Path("tag_name") String tagName, @Query("client_id") String clientId);

    @GET("/{tag_name}/media/recent")
    FeedResponse getFeedPagination(@Path("tag_name") String tagName,
                                   @Query("client_id") String clientId, @Query("max_tag_id") String maxTagId);

}
