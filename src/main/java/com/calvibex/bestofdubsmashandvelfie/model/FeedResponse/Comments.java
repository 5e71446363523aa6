/*
 * An empty type with no fields or methods, so instances hold nothing.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Comments
{
}
