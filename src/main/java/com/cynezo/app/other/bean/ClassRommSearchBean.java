/*
 * Holds one classroom search response as three result lists plus a user count. Lectures and
 * answers share the LectureBean shape, so one row type can show both, while users get MemberBean.
 * member_count is its own field and is not derived from member, so it can differ from
 * member.size(): for example, a count of "25" next to a shorter list.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课堂搜索结果：讲座、回答与用户（member_count 为用户总数）
 */
public class ClassRommSearchBean implements Serializable {
    /**
     * Text, not a number. Integer.parseInt throws NumberFormatException on null or non-numeric
     * text, so guard it before any arithmetic.
     */
    private String member_count;
    private List<LectureBean> lecture;
    /**
     * Typed as LectureBean as well, so an answer exposes the same id, title and ask_desc fields as
     * a lecture. Which of them are filled depends only on the data set into it.
     */
    private List<LectureBean> answers;
    private List<MemberBean> member;

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public List<LectureBean> getLecture() {
        return lecture;
    }

    public void setLecture(List<LectureBean> lecture) {
        this.lecture = lecture;
    }

    public List<LectureBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<LectureBean> answers) {
        this.answers = answers;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    /**
     * 讲座或回答
     */
    public static class LectureBean implements Serializable {
        /**
         * All three fields are Strings and stay null until their setters run.
         */
        private String id;
        private String title;
        private String ask_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAsk_desc() {
            return ask_desc;
        }

        public void setAsk_desc(String ask_desc) {
            this.ask_desc = ask_desc;
        }
    }

    /**
     * 用户
     */
    public static class MemberBean implements Serializable {
        /**
         * groupid and gs sit alongside the profile fields and are stored with no check of their
         * value.
         */
        private String userid;
        private String nickname;
        private String avatar;
        private String groupid;
        private String gs;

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

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }
    }
}
