/*
 * Holds one discussion reply as nineteen strings with plain getters and setters. It parses nothing
 * and keeps no rule between fields, so counts, flags and the content text come back exactly as
 * they were set.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One discussion reply with its author, voice and the ids of its neighbours. content is a JSON array of DiscussEditBean.
 */
public class DisscussDetailBean implements Serializable {
    private String id;
    private String discuss_id;
    private String userid;
    private String titles;
    /**
     * reply_count and reply_num are separate fields set independently; nothing here keeps them in
     * step.
     */
    private String reply_count;
    private String reply_num;
    private String reply_date;
    private String avatar;
    private String nickname;
    private String classX;
    private String gs;
    /**
     * voice_len is text, so a caller that shows or times the voice must parse it and handle null
     * or empty values.
     */
    private String voice_len;
    private String voice_url;
    /**
     * is_like and like_num are set separately, so changing a like means updating both, or the flag
     * and the count can disagree.
     */
    private String is_like;
    private String like_num;
    /**
     * next_id and before_id are plain strings, and a null or empty value must be checked before
     * either is used as an id.
     */
    private String next_id;
    private String before_id;
    /**
     * content is kept as raw text and is not parsed here, so each reader must turn it into
     * DiscussEditBean blocks itself and handle a null or malformed value.
     */
    private String content;
    private String groupid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_date() {
        return reply_date;
    }

    public void setReply_date(String reply_date) {
        this.reply_date = reply_date;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getVoice_len() {
        return voice_len;
    }

    public void setVoice_len(String voice_len) {
        this.voice_len = voice_len;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getNext_id() {
        return next_id;
    }

    public void setNext_id(String next_id) {
        this.next_id = next_id;
    }

    public String getBefore_id() {
        return before_id;
    }

    public void setBefore_id(String before_id) {
        this.before_id = before_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }
}
