/*
 * Holds a user's purchased-course data as plain fields with one getter and setter each: a list of
 * purchase records, a list of EX courses and an int flag. None of the three classes runs any
 * logic, checks values or sets a field in a constructor, so every reference field is null and
 * every int is 0 until its setter is called. DataBean and ExCourseBean are static nested classes
 * that implement Serializable themselves and hold no reference to an AlreadyBean.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已购课程：购买记录、EX 课程，以及是否为 EX 用户（1 是）
 */
public class AlreadyBean implements Serializable {
    /**
     * An int flag rather than a boolean; compare it with 1, since an unset value reads as 0 and
     * looks like a non-EX user.
     */
    private int is_ex_user;
    /**
     * Either list can be null when never set, so check before iterating or reading its size.
     */
    private List<DataBean> data;
    private List<ExCourseBean> ex_course;

    public int getIs_ex_user() {
        return is_ex_user;
    }

    public void setIs_ex_user(int is_ex_user) {
        this.is_ex_user = is_ex_user;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ExCourseBean> getEx_course() {
        return ex_course;
    }

    public void setEx_course(List<ExCourseBean> ex_course) {
        this.ex_course = ex_course;
    }

    /**
     * 一条购买记录。goods_type 为商品类型，is_comment_course_count 为已评价次数（0 为未评价）
     */
    public static class DataBean implements Serializable {
        /**
         * Every DataBean field except the comment count is a String, including prices and counts,
         * so numeric work needs parsing first.
         */
        private String catid;
        private String goods_type;
        private String type;
        private String title;
        private String course_thumb;
        /**
         * pay is text; a value like "9.90" must be parsed before summing or comparing amounts,
         * because text comparison puts "10.00" before "9.90".
         */
        private String pay;
        private String pay_type;
        private String nickname;
        private String add_time;
        private String teacher_count;
        private String course_count;
        /**
         * Primitive int, so a record whose count was never set reads as 0, the same value that
         * marks it as not yet reviewed.
         */
        private int is_comment_course_count;

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourse_thumb() {
            return course_thumb;
        }

        public void setCourse_thumb(String course_thumb) {
            this.course_thumb = course_thumb;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTeacher_count() {
            return teacher_count;
        }

        public void setTeacher_count(String teacher_count) {
            this.teacher_count = teacher_count;
        }

        public String getCourse_count() {
            return course_count;
        }

        public void setCourse_count(String course_count) {
            this.course_count = course_count;
        }

        public int getIs_comment_course_count() {
            return is_comment_course_count;
        }

        public void setIs_comment_course_count(int is_comment_course_count) {
            this.is_comment_course_count = is_comment_course_count;
        }
    }

    /**
     * EX 课程
     */
    public static class ExCourseBean implements Serializable {
        /**
         * ExCourseBean names its id and title course_id and course_name, where DataBean uses catid
         * and title, so the two lists need separate binding code.
         */
        private String course_id;
        private String course_name;
        private String course_thumb;
        private String pay;
        private String nickname;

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

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
