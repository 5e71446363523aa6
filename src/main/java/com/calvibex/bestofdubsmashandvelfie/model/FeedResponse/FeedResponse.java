package com.calvibex.bestofdubsmashandvelfie.model.FeedResponse;

import java.util.List;

/**
 * One page of a tag's feed: the items, the cursor to the next page and the status.
 */
public class FeedResponse
{
    private List<DataElement> data;

    private Pagination pagination;

    private Meta meta;

    public List<DataElement> getData(){
        return this.data;
    }
    public void setPagination(Pagination pagination){
        this.pagination = pagination;
    }
    public Pagination getPagination(){
        return this.pagination;
    }
    public void setMeta(Meta meta){
        this.meta = meta;
    }
    public Meta getMeta(){
        return this.meta;
    }
}
