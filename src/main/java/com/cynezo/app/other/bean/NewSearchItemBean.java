/*
 * Holds one classroom search result in a single flat shape wide enough for several kinds of
 * result. It carries content fields, counts, a linked discussion id and title, and user profile
 * fields. Which fields are filled depends on what was set, so unfilled ones stay null and a view
 * must null-check every field it shows. LectrueBean extends it without adding anything.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 课堂搜索的一条结果（用户、讲座、回答、讨论或话题）
 */
public class NewSearchItemBean implements Serializable {
    private String id;
    private String title;
    /**
     * title and titles are separate fields, and neither is derived from the other.
     */
    private String titles;
    private String ask_desc;
    /**
     * This and listents_count are counts held as text; parse them with Integer.parseInt and guard
     * against null first.
     */
    private String reply_count;
    /**
     * dis_id and dis_title describe a linked discussion, kept apart from this result's own id and
     * title.
     */
    private String dis_id;
    private String dis_title;
    private String listents_count;
    /**
     * The profile fields from here down are independent of id, so a result can carry a userid
     * while id stays null.
     */
    private String userid;
    private String nickname;
    private String avatar;
    private String gs;
    private String zy;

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

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getAsk_desc() {
        return ask_desc;
    }

    public void setAsk_desc(String ask_desc) {
        this.ask_desc = ask_desc;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getDis_id() {
        return dis_id;
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    public String getDis_title() {
        return dis_title;
    }

    public void setDis_title(String dis_title) {
        this.dis_title = dis_title;
    }

    public String getListents_count() {
        return listents_count;
    }

    public void setListents_count(String listents_count) {
        this.listents_count = listents_count;
    }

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
}
