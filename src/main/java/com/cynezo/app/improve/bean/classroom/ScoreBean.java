/*
 * Holds one score entry, with its author and a thread of replies, as plain data for JSON binding.
 * The author appears twice: as flat userid, groupid, nickname and avatar fields on the entry, and
 * as the same four fields in the nested UserBean. Nothing here keeps the two in step, so a reader
 * must choose which one to use. Each reply holds its own UserBean and a list of TargetUserBean
 * entries. ClassRoomDiscussBean and NewScoreBean both hold lists of this type, while
 * QuestionDetailDiscussBean uses its own nested ScoreBean instead.
 */
package com.cynezo.app.improve.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class ScoreBean implements Serializable {
    private String id;
    private String userid;
    private String groupid;
    private String nickname;
    private String avatar;
    private String content;
    private String create_at;
    /**
     * score stays a String: numeric use needs parsing, and a null or empty value has to be handled
     * by the caller.
     */
    private String score;
    /**
     * May be null when the answer has no user object; the flat fields above never fall back to it.
     */
    private UserBean user;
    /**
     * Null, not empty, when not set, so iterate only after a null check.
     */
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

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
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

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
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
     * Shared by ScoreBean and RepliesBean, so a change here affects both the entry's author and
     * each reply's author.
     */
    public static class UserBean implements Serializable {
        private String userid;
        private String groupid;
        private String nickname;
        private String avatar;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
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
    }

    /**
     * One reply under a score entry. target_user is a list, so a reply can name any number of
     * users, zero included.
     */
    public static class RepliesBean implements Serializable {
        private String id;
        private String content;
        private UserBean user;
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
         * Holds only an id and a nickname, less than UserBean; there is no avatar or groupid.
         */
        public static class TargetUserBean implements Serializable {
            private String userid;
            private String nickname;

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
        }
    }
}
