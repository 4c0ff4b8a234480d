/*
 * Holds one Q&A comment, its author and its replies, as plain fields with getters and setters. The
 * author type and the reply target type are empty subclasses of classes nested in
 * improve.bean.classroom.ScoreBean, so they carry exactly the fields defined there. score and
 * create_at are Strings that nothing here parses.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.improve.bean.classroom.ScoreBean;
import java.io.Serializable;
import java.util.List;

/**
 * 问答的一条评论及其回复
 */
public class DiscussListBean implements Serializable {
    private String id;
    private String userid;
    private String content;
    private String score;
    private String create_at;
    /**
     * Neither user nor replies is set in a constructor, so both are null until their setters run;
     * replies can also be an empty list.
     */
    private UserBean user;
    private List<RepliesBean> replies;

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

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<RepliesBean> getReplies() {
        return replies;
    }

    public void setReplies(List<RepliesBean> replies) {
        this.replies = replies;
    }

    /**
     * 评论或回复的作者
     */
    public static class UserBean extends ScoreBean.UserBean {
    }

    /**
     * 一条回复；target_user 为被回复的人（为空时是直接回复评论）
     */
    public static class RepliesBean implements Serializable {
        private String id;
        private String content;
        /**
         * Uses this file's UserBean, so a reply's author has the same fields as a comment's
         * author.
         */
        private UserBean user;
        /**
         * A list rather than a single user; check it is non-null and non-empty before indexing it.
         */
        private List<TargetUserBean> target_user;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<TargetUserBean> getTarget_user() {
            return target_user;
        }

        public void setTarget_user(List<TargetUserBean> target_user) {
            this.target_user = target_user;
        }

        /**
         * Adds nothing to ScoreBean.RepliesBean.TargetUserBean.
         */
        public static class TargetUserBean extends ScoreBean.RepliesBean.TargetUserBean {
        }
    }
}
