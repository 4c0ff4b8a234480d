package com.cynezo.app.newclassrooms.bean;

import com.cynezo.app.bean.ReplyInfoBean;

import java.util.List;

/**
 * An interview entry with its author info and replies. The date and count stay strings and are
 * never parsed here.
 */
public class InterViewBean {

    private String discuss_title;
    private String discuss_date;
    /**
     * Stored separately from reply_info. Nothing here ties it to that list's size, so the two can
     * disagree.
     */
    private String reply_count;
    private UserinfoBean userinfo;
    /**
     * Null rather than empty when never set; check before iterating.
     */
    private List<ReplyInfoBean> reply_info;

    public String getDiscuss_title() {
        return discuss_title;
    }

    public void setDiscuss_title(String discuss_title) {
        this.discuss_title = discuss_title;
    }

    public String getDiscuss_date() {
        return discuss_date;
    }

    public void setDiscuss_date(String discuss_date) {
        this.discuss_date = discuss_date;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public List<ReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<ReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }

    /**
     * Static, so it can be created without an enclosing InterViewBean.
     */
    public static class UserinfoBean {

        private String nickname;
        private String avatar;
        private String groupid;
        private String ldentity;
        private String gs;
        private String zy;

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

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getLdentity() {
            return ldentity;
        }

        public void setLdentity(String ldentity) {
            this.ldentity = ldentity;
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
