/*
 * Holds one search result entry as mutable fields with getters and setters, plus a nested User
 * object and a list of picture strings. typestr is reachable through two accessor pairs,
 * getTypestr/setTypestr and getTyperstr/setTyperstr, which read and write the same field.
 */
package com.cynezo.app.advance.bean;

import com.cynezo.app.bean.User;

import java.util.ArrayList;

public class SearchSuppliersBena {
    private String id;
    private String title;
    private String thumb;
    private String url;
    private String content;
    private String inputtime;
    private String typeid;
    /**
     * picturearr has no private modifier, so code in the same package can read or replace it
     * directly without the setter; its type is the concrete ArrayList, so setPicturearr rejects
     * other List kinds at compile time.
     */
    ArrayList<String> picturearr;
    private String typestr;
    /**
     * The User comes from another package; this class only holds the reference and never copies or
     * inspects it.
     */
    private User user;
    /**
     * likenum is text, so any counting arithmetic has to parse it first.
     */
    private String likenum;
    private String is_collect;
    private String username;
    private String description;
    private String is_cmy;

    public String getIs_cmy() {
        return is_cmy;
    }

    public void setIs_cmy(String is_cmy) {
        this.is_cmy = is_cmy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTypestr() {
        return typestr;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A second getter for typestr, returning the same value as getTypestr.
     */
    public String getTyperstr() {
        return typestr;
    }

    /**
     * Overwrites typestr exactly as setTypestr does, so whichever of the two runs later wins.
     */
    public void setTyperstr(String typestr) {
        this.typestr = typestr;
    }

    public ArrayList<String> getPicturearr() {
        return picturearr;
    }

    public void setPicturearr(ArrayList<String> picturearr) {
        this.picturearr = picturearr;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
