/*
 * A Serializable reply tied to an article through article_id and to a comment through
 * target_comment_id. It also holds the replier's userid and the replied-to tar_user_id. Both
 * people are carried as Expert profiles: user through accessors, and target_users as a public
 * field with no accessor.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;

/**
 * 评论的回复，target_users是被回复的人
 */
public class Comment_Reply implements Serializable {
    private long id;
    private long article_id;
    private long target_comment_id;
    private long userid;
    /**
     * Ids here are long while Expert.userid is an int, so comparing tar_user_id with
     * target_users.getUserid() widens the int.
     */
    private long tar_user_id;
    private String content;
    private Expert user;
    public Expert target_users;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getArticle_id() {
        return article_id;
    }

    public void setArticle_id(long article_id) {
        this.article_id = article_id;
    }

    public long getTarget_comment_id() {
        return target_comment_id;
    }

    public void setTarget_comment_id(long target_comment_id) {
        this.target_comment_id = target_comment_id;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getTar_user_id() {
        return tar_user_id;
    }

    public void setTar_user_id(long tar_user_id) {
        this.tar_user_id = tar_user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Expert getUser() {
        return user;
    }

    public void setUser(Expert user) {
        this.user = user;
    }
}
