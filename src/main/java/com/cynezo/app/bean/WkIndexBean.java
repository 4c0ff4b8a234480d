/*
 * Holds two independent lists, courses and course topics, each null until set. CourseBean is a
 * flat record of string fields. CourseTopicBean adds no members to ZhuantiListBean and only gives
 * this list its own nested type.
 */
package com.cynezo.app.bean;

import com.cynezo.app.newnet.bean.ZhuantiListBean;
import java.io.Serializable;
import java.util.List;

/**
 * The micro-lecture index: courses and course topics.
 */
public class WkIndexBean implements Serializable {
    private List<CourseBean> course;
    private List<CourseTopicBean> course_topic;

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public List<CourseTopicBean> getCourse_topic() {
        return course_topic;
    }

    public void setCourse_topic(List<CourseTopicBean> course_topic) {
        this.course_topic = course_topic;
    }

    /**
     * All nine fields are strings and are stored as given.
     */
    public static class CourseBean implements Serializable {
        private String course_id;
        private String course_name;
        private String course_thumb;
        /**
         * price is text, so formatting or arithmetic needs a parse, which fails on null or
         * non-numeric text.
         */
        private String price;
        /**
         * is_buy and up_new are Strings. Callers decide which text counts as set, since nothing
         * here converts them to booleans.
         */
        private String is_buy;
        private String nickname;
        private String gs;
        private String zy;
        private String up_new;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_thumb() {
            return course_thumb;
        }

        public void setCourse_thumb(String course_thumb) {
            this.course_thumb = course_thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getUp_new() {
            return up_new;
        }

        public void setUp_new(String up_new) {
            this.up_new = up_new;
        }
    }

    /**
     * As a subclass, it can be passed wherever a ZhuantiListBean is expected, but not the other
     * way round. Whether it serializes depends on what ZhuantiListBean declares.
     */
    public static class CourseTopicBean extends ZhuantiListBean {
    }
}
