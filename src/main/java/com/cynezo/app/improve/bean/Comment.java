/*
 * A Serializable comment holding its id, the author's userid, the text, create_at as a long, the
 * author's Expert profile and its Comment_Reply replies. replies is the one public field and has
 * no accessor, so callers read and assign it directly.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论，replies是它的回复
 */
public class Comment implements Serializable {
    private long id;
    private long userid;
    private String content;
    private long create_at;
    private Expert user;
    public List<Comment_Reply> replies;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreate_at() {
        return create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public Expert getUser() {
        return user;
    }

    public void setUser(Expert user) {
        this.user = user;
    }
}
