/*
 * Holds one application record as flat strings plus a list of image strings, with getters and
 * setters only. id and userid are separate fields with no link between them, so code must pick the
 * one it needs and not swap them. Every field is null until set, and the class keeps no rule tying
 * any field to another.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An identity-certification application waiting for review.
 */
public class SfshListBean implements Serializable {
    /**
     * Both ids are strings, so comparisons must use equals, not ==.
     */
    private String id;
    private String userid;
    private String username;
    private String avatar;
    /**
     * Stored exactly as given; nothing here checks or reformats it.
     */
    private String telephone;
    private String gs;
    private String zy;
    private String tag_name;
    private String introduction;
    /**
     * apply_time is text, so sorting by it or showing it as a date requires parsing it first.
     */
    private String apply_time;
    /**
     * Null until set. A null list and an empty one are different states, and code showing the
     * images should handle both.
     */
    private List<String> image_arr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public List<String> getImage_arr() {
        return image_arr;
    }

    public void setImage_arr(List<String> image_arr) {
        this.image_arr = image_arr;
    }
}
