/*
 * Holds one notification: its id, target user and article ids, text content, a column string and
 * an integer type. It also keeps a creation time as an unparsed String and an attached User. The
 * accessors are plain pass-throughs with no validation.
 */
package com.cynezo.app.improve.bean;

import com.cynezo.app.bean.User;

import java.io.Serializable;

public class Notice implements Serializable{
    private User user_info;
    /**
     * The notification id is a String, while the target and article ids are longs.
     */
    private String id;
    /**
     * Unset numeric fields default to 0, so a target user or article id of 0 cannot be told apart
     * from a missing one.
     */
    private long target_userid;
    private long article_id;
    private String content;
    private String columns;
    private int notification_type;
    private String create_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTarget_userid() {
        return target_userid;
    }

    public void setTarget_userid(long target_userid) {
        this.target_userid = target_userid;
    }

    public long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColumns() {
        return columns;
    }

    public void setColumns(String columns) {
        this.columns = columns;
    }

    public int getNotification_type() {
        return notification_type;
    }

    public void setNotification_type(int notification_type) {
        this.notification_type = notification_type;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public User getUser_info() {
        return user_info;
    }

    public void setUser_info(User user_info) {
        this.user_info = user_info;
    }
}
