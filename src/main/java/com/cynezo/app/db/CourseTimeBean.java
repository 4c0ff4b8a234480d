/*
 * Holds one record of a user's study on a course: who studied, which course and its type, the
 * session length, its start and end values, and a date. It only carries values through plain
 * getters and setters, with no checks or derived fields, so keeping study_time consistent with the
 * start and end values is up to whoever fills it.
 */
package com.cynezo.app.db;

import java.util.Date;

public class CourseTimeBean {
    private String nickname;//用户名
    private String course_type;//课程性质
    private double study_time;//学习时长
    private double study_time_start;//学习起始时间段
    private double study_time_end;//学习结束时间段
    /**
     * The same Date object is stored and returned, not a copy, so changing it from outside also
     * changes this bean.
     */
    private Date date;
    private String course_id;//课程序号
    private String course_tile;//课程题目
    private String userid;//用户ID

    /**
     * Assigns every field directly in parameter order; course_id, course_tile and userid come
     * after date, so callers must keep that order.
     */
    public CourseTimeBean(String nickname, String course_type, double study_time, double study_time_start, double study_time_end, Date date, String course_id, String course_tile, String userid) {
        this.nickname = nickname;
        this.course_type = course_type;
        this.study_time = study_time;
        this.study_time_start = study_time_start;
        this.study_time_end = study_time_end;
        this.date = date;
        this.course_id = course_id;
        this.course_tile = course_tile;
        this.userid = userid;
    }

    /**
     * Leaves every String and the Date null and the three doubles at 0.0 until setters are called.
     */
    public CourseTimeBean() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public double getStudy_time() {
        return study_time;
    }

    public void setStudy_time(double study_time) {
        this.study_time = study_time;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_tile() {
        return course_tile;
    }

    public void setCourse_tile(String course_tile) {
        this.course_tile = course_tile;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public double getStudy_time_start() {
        return study_time_start;
    }

    public void setStudy_time_start(double study_time_start) {
        this.study_time_start = study_time_start;
    }

    public double getStudy_time_end() {
        return study_time_end;
    }

    public void setStudy_time_end(double study_time_end) {
        this.study_time_end = study_time_end;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
