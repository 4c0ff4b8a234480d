/*
 * Holds the scores of one question detail: a count, an average and a list of score entries. The
 * list uses the nested ScoreBean declared below, because inside this file a member class hides the
 * same-named top-level class of the package. Its entries therefore carry article_id but have no
 * user or replies.
 */
package com.cynezo.app.improve.bean.classroom;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailDiscussBean implements Serializable {
    /**
     * count is a String while average is a double, so a missing count is null but a missing
     * average is 0.0.
     */
    private String count;
    private double average;
    private List<ScoreBean> score;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public List<ScoreBean> getScore() {
        return score;
    }

    public void setScore(List<ScoreBean> score) {
        this.score = score;
    }

    /**
     * Every value here, score included, is a String, so callers must parse score before comparing
     * or averaging it.
     */
    public static class ScoreBean implements Serializable {
        private String id;
        private String article_id;
        private String userid;
        private String groupid;
        private String nickname;
        private String avatar;
        private String content;
        /**
         * create_at is kept as received; no date parsing happens here.
         */
        private String create_at;
        private String score;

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
    }
}
