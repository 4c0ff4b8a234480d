package com.cynezo.app.company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业讲座评论页：评论数、平均分与评论列表
 */
public class ComdiscussLecBean implements Serializable {
    private String count;
    private String average;
    private List<AnswerCommentBean> answer_comment;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<AnswerCommentBean> getAnswer_comment() {
        return answer_comment;
    }

    public void setAnswer_comment(List<AnswerCommentBean> answer_comment) {
        this.answer_comment = answer_comment;
    }

    /**
     * 单条评论
     */
    public static class AnswerCommentBean implements Serializable {
        private String id;
        private String userid;
        private String nickname;
        private String avatar;
        private String groupid;
        private String content;
        private String score;
        private String create_at;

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
    }
}
