/*
 * Holds one notice: its kind, its content column, and the item it refers to, both by id and as an
 * embedded ArticleBean. It also carries the text, target user, time, a flag and two nested info
 * objects. All scalar fields are Strings, so the numeric kind needs parsing or string comparison
 * before code branches on it.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 一条通知。notification_type 为通知类型（数字），columns 为内容栏目，article 为通知所指的内容
 */
public class MyNoticeBean implements Serializable {
    private String id;
    /**
     * Numeric but stored as text. Integer.parseInt gives an int for a switch, turning "2" into 2,
     * and throws on null.
     */
    private String notification_type;
    private String columns;
    /**
     * Kept alongside article, so the referenced id is still available when article is null.
     */
    private String article_id;
    private ArticleBean article;
    private String content;
    private String target_userid;
    private String create_at;
    /**
     * A String flag; compare it with equals against the expected text rather than parsing it.
     */
    private String is_start;
    /**
     * Held by reference and may be null when not set, so check it before reading its fields; the
     * same holds for discuss_info.
     */
    private user_infoBean user_info;
    private discuss_infoBean discuss_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(String notification_type) {
        this.notification_type = notification_type;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public ArticleBean getArticle() {
        return article;
    }

    public void setArticle(ArticleBean article) {
        this.article = article;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget_userid() {
        return target_userid;
    }

    public void setTarget_userid(String target_userid) {
        this.target_userid = target_userid;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getIs_start() {
        return is_start;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public user_infoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(user_infoBean user_info) {
        this.user_info = user_info;
    }

    public discuss_infoBean getDiscuss_info() {
        return discuss_info;
    }

    public void setDiscuss_info(discuss_infoBean discuss_info) {
        this.discuss_info = discuss_info;
    }

    /**
     * Holds only title and ask_desc, both Strings that may be null.
     */
    public static class ArticleBean implements Serializable {
        private String title;
        private String ask_desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAsk_desc() {
            return ask_desc;
        }

        public void setAsk_desc(String ask_desc) {
            this.ask_desc = ask_desc;
        }
    }
}
