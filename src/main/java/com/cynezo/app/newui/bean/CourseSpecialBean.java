/*
 * Holds a course topic page: the topic info, the topic's course list and its teachers. topics and
 * course_list share need.bean.CourseInfoBean as their element type. Because the topic itself is
 * the first element of topics, callers must check that list is non-null and non-empty before
 * reading index 0.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.need.bean.CourseInfoBean;
import java.io.Serializable;
import java.util.List;

/**
 * 课程专题：专题信息（topics 第一项）、课程列表与导师
 */
public class CourseSpecialBean implements Serializable {
    private List<CourseInfoBean> topics;
    private List<CourseInfoBean> course_list;
    private List<TeacherAllBean> teacher_all;

    public List<CourseInfoBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CourseInfoBean> topics) {
        this.topics = topics;
    }

    public List<CourseInfoBean> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<CourseInfoBean> course_list) {
        this.course_list = course_list;
    }

    public List<TeacherAllBean> getTeacher_all() {
        return teacher_all;
    }

    public void setTeacher_all(List<TeacherAllBean> teacher_all) {
        this.teacher_all = teacher_all;
    }

    /**
     * 专题导师
     */
    public static class TeacherAllBean implements Serializable {
        /**
         * TeacherAllBean keeps the teacher's id as a String userid, plus a display name and an
         * avatar, with no checks on any of them.
         */
        private String userid;
        private String nickname;
        private String avatar;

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
    }
}
