/*
 * A plain Gson model of a feed page's paging block, with one getter and setter per JSON key. Every
 * field is a String and stays null when its key is missing.
 */
package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

/**
 * Paging cursors returned with a feed page. next_max_tag_id is what FeedDataLoader takes to fetch
 * the following page, and passing null there loads the first page again.
 */
public  class Pagination
{
    private String deprecation_warning;

    /**
     * A missing key leaves this null, and FeedDataLoader treats null as "first page". Callers must
     * therefore check it before asking for more, or the first page is fetched again.
     */
    private String next_max_tag_id;

    private String next_max_id;

    private String min_tag_id;

    private String next_url;

    private String next_min_id;

    public void setDeprecation_warning(String deprecation_warning){
        this.deprecation_warning = deprecation_warning;
    }
    public String getDeprecation_warning(){
        return this.deprecation_warning;
    }
    public void setNext_max_tag_id(String next_max_tag_id){
        this.next_max_tag_id = next_max_tag_id;
    }
    public String getNext_max_tag_id(){
        return this.next_max_tag_id;
    }
    public void setNext_max_id(String next_max_id){
        this.next_max_id = next_max_id;
    }
    public String getNext_max_id(){
        return this.next_max_id;
    }
    public void setMin_tag_id(String min_tag_id){
        this.min_tag_id = min_tag_id;
    }
    public String getMin_tag_id(){
        return this.min_tag_id;
    }
    public void setNext_url(String next_url){
        this.next_url = next_url;
    }
    public String getNext_url(){
        return this.next_url;
    }
    public void setNext_min_id(String next_min_id){
        this.next_min_id = next_min_id;
    }
    public String getNext_min_id(){
        return this.next_min_id;
    }
}
