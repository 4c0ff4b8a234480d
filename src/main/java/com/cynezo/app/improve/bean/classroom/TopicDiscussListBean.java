/*
 * Holds one discussion topic and its replies. The nested DiscussBean is separate from
 * ClassRoomDiscussBean.DiscussBean and adds counters, a collect flag, author fields and a date,
 * all as Strings. Replies reuse the reply type of ClassRoomDiscussBean through ReplyBean.
 */
package com.cynezo.app.improve.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class TopicDiscussListBean implements Serializable {
    /**
     * A single object, not a list; it is null until set.
     */
    private DiscussBean discuss;
    private List<ReplyBean> reply;

    public DiscussBean getDiscuss() {
        return discuss;
    }

    public void setDiscuss(DiscussBean discuss) {
        this.discuss = discuss;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    public static class DiscussBean implements Serializable {
        private String id;
        private String titles;
        /**
         * reply_num, collect_num and reply_count are Strings, so callers must parse them. Nothing
         * here relates reply_num to reply_count or to the size of the reply list.
         */
        private String reply_num;
        private String collect_num;
        private String reply_count;
        /**
         * is_collect is a String, not a boolean, so callers compare its text rather than test it.
         */
        private String is_collect;
        private String avatar;
        private String nickname;
        private String date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getReply_num() {
            return reply_num;
        }

        public void setReply_num(String reply_num) {
            this.reply_num = reply_num;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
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

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Adds nothing to ClassRoomDiscussBean.ReplyDiscussBean, including its class-key mapping on
     * classX.
     */
    public static class ReplyBean extends ClassRoomDiscussBean.ReplyDiscussBean {
    }
}
