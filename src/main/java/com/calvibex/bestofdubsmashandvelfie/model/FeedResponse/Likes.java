/*
 * Declares no members at all, so an instance records nothing.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

public class Likes
{
}
