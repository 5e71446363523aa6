/*
 * An empty type whose instances hold no fields or values.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Location
{
}
