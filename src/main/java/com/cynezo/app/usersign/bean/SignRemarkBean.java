/*
 * Holds one student record as plain String fields with a getter and setter for each, implementing
 * Serializable so it can be written out as a whole. TeacherSignBean keeps two lists of it,
 * sign_student and no_sign_student, so the same shape serves both lists. No field is checked or
 * converted: each getter returns whatever was set, or null if nothing was.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;

public class SignRemarkBean implements Serializable {

    /**
     * Ids are kept as Strings, so code comparing or sorting them numerically must parse them
     * first.
     */
    private String no_sign_id, class_id ,sign_id,cmy_id,remark,userid,nickname ;

    /**
     * add_time is a String rather than a number or date, so any formatting is up to the caller.
     */
    private String add_time;

    /**
     * teacher_remark is held apart from remark, so the two can carry different texts for the same
     * record.
     */
    private String teacher_remark,eat;

    private String avatar;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEat() {
        return eat;
    }

    public void setEat(String eat) {
        this.eat = eat;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getNo_sign_id() {
        return no_sign_id;
    }

    public void setNo_sign_id(String no_sign_id) {
        this.no_sign_id = no_sign_id;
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

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTeacher_remark() {
        return teacher_remark;
    }

    public void setTeacher_remark(String teacher_remark) {
        this.teacher_remark = teacher_remark;
    }
}
