/*
 * Holds one demand posted by the user: id, a page address, title, body, time, comment count and
 * pictures. All values are stored as given. The picture list is declared as List, while the other
 * demand types here use ArrayList.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的需求
 */
public class NeedBean implements Serializable {
    private String id;
    private String url;
    private String title;
    private String content;
    private String inputtime;
    /**
     * A text count, so parse it before comparing: in string order, "10" sorts before "9".
     */
    private String commentnum;
    /**
     * Returned by reference and may be null or empty, so check the size before reading the first
     * picture.
     */
    private List<String> picturearr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public List<String> getPicturearr() {
        return picturearr;
    }

    public void setPicturearr(List<String> picturearr) {
        this.picturearr = picturearr;
    }
}
