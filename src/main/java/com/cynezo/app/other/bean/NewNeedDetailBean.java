/*
 * Holds the detail view of one demand: its content, pictures, category name, like count, saved
 * flag and time. Poster data sits in two places: nickname and avatar on the outer object, and user
 * holding id, nickname, groupid and the other profile fields. The two nicknames are separate
 * fields, and nothing here keeps them equal. The accessors only read and write fields.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 需求详情。is_collect "1" 为已收藏
 */
public class NewNeedDetailBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * The getter returns the stored list itself, so copy it before editing if the detail must stay
     * unchanged.
     */
    private ArrayList<String> picturearr;
    private String type_name;
    private String likenum;
    /**
     * Saved state as text. "1".equals(is_collect) is true only for "1" and false for null. To mark
     * an item saved locally, set it to "1".
     */
    private String is_collect;
    private String inputtime;
    private String nickname;
    /**
     * avatar exists only on the outer class; UserBean has none. A header that shows the poster's
     * image must read it from here.
     */
    private String avatar;
    /**
     * May be null when not set, so check it before calling getUserid on it.
     */
    private UserBean user;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<String> getPicturearr() {
        return picturearr;
    }

    public void setPicturearr(ArrayList<String> picturearr) {
        this.picturearr = picturearr;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * 发布人
     */
    public static class UserBean implements Serializable {
        /**
         * userid lives only in this nested class, not on the outer object. Identifying the poster
         * therefore needs user to be non-null.
         */
        private String userid;
        private String nickname;
        private String groupid;
        private String gs;
        private String zy;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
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
    }
}
