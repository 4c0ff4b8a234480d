/*
 * A Serializable news item that NewsAdapter binds into list rows. typeid selects the row layout
 * and decides which images are filled: thumb for 121 and 124, and the first three multi_image URLs
 * for 123. url, description, ppt and reg_link are not read by NewsAdapter.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class News implements Serializable {
    private long id;
    private String title;
    private String url;
    private String thumb;
    private String description;
    /**
     * NewsAdapter shows body, not description, in the row's description text.
     */
    private String body;
    private String inputtime;
    private int typeid;
    /**
     * commentnum is an int shown through String.valueOf, so an unset count appears as "0".
     */
    private int commentnum;
    /**
     * is_like and is_collect are Boolean objects, so they are null when never set, and unboxing a
     * null one into a boolean throws NullPointerException.
     */
    private Boolean is_like;
    private Boolean is_collect;
    private String ppt;
    private String reg_link;
    private List<String> multi_image;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public Boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(Boolean is_like) {
        this.is_like = is_like;
    }

    public Boolean getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(Boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getReg_link() {
        return reg_link;
    }

    public void setReg_link(String reg_link) {
        this.reg_link = reg_link;
    }

    public List<String> getMulti_image() {
        return multi_image;
    }

    public void setMulti_image(List<String> multi_image) {
        this.multi_image = multi_image;
    }
}
