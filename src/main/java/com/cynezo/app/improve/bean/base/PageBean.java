package com.cynezo.app.improve.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list, with the tokens that ask for the page before and after it.
 */
public class PageBean<T> implements Serializable {
    private List<T> items;
    private String nextPageToken;
    private String prevPageToken;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public void setPrevPageToken(String prevPageToken) {
        this.prevPageToken = prevPageToken;
    }
}
