package com.cynezo.app.bean;

import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * A company discussion answer with its rating and the comments on it.
 */
public class FirmWriteDisBean implements Serializable {
    private String average;
    private List<ClassRoomItemDataBean> answer_info;
    private List<AnswerCommentBean> answer_comment;

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public List<ClassRoomItemDataBean> getAnswer_info() {
        return answer_info;
    }

    public void setAnswer_info(List<ClassRoomItemDataBean> answer_info) {
        this.answer_info = answer_info;
    }

    public List<AnswerCommentBean> getAnswer_comment() {
        return answer_comment;
    }

    public void setAnswer_comment(List<AnswerCommentBean> answer_comment) {
        this.answer_comment = answer_comment;
    }

    public static class AnswerCommentBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
        private String groupid;
        private String content;
        private String create_at;
        private String score;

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
