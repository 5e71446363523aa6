/*
 * Carries an author's username, full name and profile picture string. Each getter returns its
 * field as stored, or null when unset.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

/**
 * The author of a feed item.
 */
public class User
{
    private String username;

    private String full_name;

    private String profile_picture;

    public String getUsername(){
        return this.username;
    }
    public String getFull_name(){
        return this.full_name;
    }
    public String getProfile_picture(){
        return this.profile_picture;
    }
}
