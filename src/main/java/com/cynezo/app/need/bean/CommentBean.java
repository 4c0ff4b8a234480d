/*
 * Serializable record of one comment. It holds who wrote it, as flat userid, nickname and avatar
 * fields and also as the nested Expert in user, together with its text, score, two time fields and
 * its replies. It has no logic: every value except user and replies is a string as sent, and any
 * field the response omits stays null.
 */
package com.cynezo.app.need.bean;

import com.cynezo.app.improve.bean.Comment_Reply;
import com.cynezo.app.improve.bean.Expert;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a course with its score and replies; the watch-time answer uses study_time.
 */
public class CommentBean implements Serializable {
    private String id;
    private String article_id;
    private String groupid;
    private String userid;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * The score is text, so callers parse it before drawing a rating.
     */
    private String score;
    /**
     * add_time and create_at are two separate time fields taken as sent. Neither is derived from
     * the other, and either one may be null.
     */
    private String add_time;
    private String create_at;
    /**
     * study_time carries the watch time when the comment list is used for that answer.
     */
    private String study_time;
    /**
     * The author as a nested object, held alongside the flat userid, nickname and avatar fields.
     * The class keeps both forms without reconciling them.
     */
    private Expert user;
    /**
     * Replies to this comment. The field stays null unless the response or a caller sets it, so
     * check it before iterating.
     */
    private List<Comment_Reply> replies;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public Expert getUser() {
        return user;
    }

    public void setUser(Expert user) {
        this.user = user;
    }

    public List<Comment_Reply> getReplies() {
        return replies;
    }

    public void setReplies(List<Comment_Reply> replies) {
        this.replies = replies;
    }
}
