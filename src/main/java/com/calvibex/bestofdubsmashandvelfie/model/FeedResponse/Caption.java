/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Caption
{
}
