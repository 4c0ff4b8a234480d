/*
 * Holds one posted entry: its id, texts, gs, zy, nickname, avatar, post time, type name, a collect
 * flag and picture addresses, all set and read through plain accessors with no checks. Every field
 * but is_collect starts null. is_collect is an int and starts at 0, so an entry whose flag was
 * never set reads the same as one set to 0.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A supply/demand entry of the newest dynamics. is_collect is 0 when I have not collected it.
 */
public class GxDataBean implements Serializable {
    private String id;
    private String title;
    private String content;
    private String nickname;
    private String avatar;
    private String gs;
    private String zy;
    /**
     * Held as text, so any ordering by it compares characters unless it is parsed first.
     */
    private String inputtime;
    private String type_name;
    private String userid;
    private int is_collect;
    /**
     * Declared as ArrayList rather than List, so a setter caller must hand in an ArrayList. The
     * getter returns that same list, not a copy.
     */
    private ArrayList<String> picturearr;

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

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public ArrayList<String> getPicturearr() {
        return picturearr;
    }

    public void setPicturearr(ArrayList<String> picturearr) {
        this.picturearr = picturearr;
    }
}
