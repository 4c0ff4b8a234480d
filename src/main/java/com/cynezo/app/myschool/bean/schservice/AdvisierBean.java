/*
 * Serializable holder of eight string fields about one userid, so a whole record can be passed in
 * an Intent extra or a Bundle. Each getter and setter only reads or writes its own field, with no
 * checks or conversion. Every field is null until set.
 */
package com.cynezo.app.myschool.bean.schservice;

import java.io.Serializable;

public class AdvisierBean implements Serializable {
    private String userid;
    private String student_id;
    private String nickname;
    private String avatar;
    private String gs;
    private String zy;
    private String groupid;
    /**
     * If a name-based JSON binder fills this bean, its key must be spelled ldentity, exactly as
     * the field and its accessors are.
     */
    private String ldentity;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getLdentity() {
        return ldentity;
    }

    public void setLdentity(String ldentity) {
        this.ldentity = ldentity;
    }
}
