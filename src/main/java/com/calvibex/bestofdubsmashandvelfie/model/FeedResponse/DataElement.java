/*
 * Holds one feed item as parsed from the feed JSON. The field names match the JSON keys, so Gson
 * fills them without SerializedName annotations. GridAdapter reads type, user, images and videos.
 * Any field whose key is absent stays null, and play stays false.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

import android.os.Parcel;
import android.os.Parcelable;

public  class DataElement implements Parcelable
{
    /**
     * GridAdapter compares this with "video" ignoring case to choose a video or an image cell. If
     * it is null, the comparison throws and the cell's images are hidden.
     */
    private String type;

    private Caption caption;

    private String profile_picture;

    private Location location;

    private String link;

    /**
     * Typed as Object[] because the shape of each entry is not modeled, so Gson fills it with
     * generic maps or primitives.
     */
    private Object[] users_in_photo;

    /**
     * GridAdapter plays videos.low_resolution's URL when the item is tapped.
     */
    private Videos videos;

    /**
     * GridAdapter shows the thumbnail URL in the grid and passes the low_resolution URL together
     * with the video URL.
     */
    private Images images;

    private String created_time;

    private String full_name;

    private String filter;

    private String[] tags;

    private String id;

    /**
     * Kept as a plain Object, so whatever JSON value arrives is stored untyped.
     */
    private Object attribution;

    /**
     * Separate from user.username, and GridAdapter shows only the nested user's name, prefixed
     * with "@".
     */
    private String username;

    private Comments comments;

    /**
     * A null user makes GridAdapter's username lookup throw, which hides that cell's pictures.
     */
    private User user;

    private Likes likes;

    /**
     * A primitive, so it is false unless setPlay is called or the JSON carries the key.
     */
    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setType(String type){
        this.type = type;
    }
    public String getType(){
        return this.type;
    }
    public void setCaption(Caption caption){
        this.caption = caption;
    }
    public Caption getCaption(){
        return this.caption;
    }
    public void setProfile_picture(String profile_picture){
        this.profile_picture = profile_picture;
    }
    public String getProfile_picture(){
        return this.profile_picture;
    }
    public void setLocation(Location location){
        this.location = location;
    }
    public Location getLocation(){
        return this.location;
    }
    public void setLink(String link){
        this.link = link;
    }
    public String getLink(){
        return this.link;
    }
    public void setUsers_in_photo(Object[] users_in_photo){
        this.users_in_photo = users_in_photo;
    }
    public Object[] getUsers_in_photo(){
        return this.users_in_photo;
    }
    public void setVideos(Videos videos){
        this.videos = videos;
    }
    public Videos getVideos(){
        return this.videos;
    }
    public void setImages(Images images){
        this.images = images;
    }
    public Images getImages(){
        return this.images;
    }
    public void setCreated_time(String created_time){
        this.created_time = created_time;
    }
    public String getCreated_time(){
        return this.created_time;
    }
    public void setFull_name(String full_name){
        this.full_name = full_name;
    }
    public String getFull_name(){
        return this.full_name;
    }
    public void setFilter(String filter){
        this.filter = filter;
    }
    public String getFilter(){
        return this.filter;
    }
    public void setTags(String[] tags){
        this.tags = tags;
    }
    public String[] getTags(){
        return this.tags;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return this.id;
    }
    public void setAttribution(Object attribution){
        this.attribution = attribution;
    }
    public Object getAttribution(){
        return this.attribution;
    }
    public void setUsername(String username){
        this.username = username;
    }
    public String getUsername(){
        return this.username;
    }
    public void setComments(Comments comments){
        this.comments = comments;
    }
    public Comments getComments(){
        return this.comments;
    }
    public void setUser(User user){
        this.user = user;
    }
    public User getUser(){
        return this.user;
    }
    public void setLikes(Likes likes){
        this.likes = likes;
    }
    public Likes getLikes(){
        return this.likes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
