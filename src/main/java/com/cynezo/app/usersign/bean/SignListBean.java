/*
 * Holds one sign-in record as four strings: the add time, the eat value and two notes. The remark
 * and the teacher remark are kept apart in separate fields.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;

/**
 * One sign-in record.
 */
public class SignListBean implements Serializable {
    /**
     * The time stays a string, so any ordering or formatting must parse it first.
     */
    private String add_time;
    private String eat;
    private String remark;
    private String teacher_remark;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getEat() {
        return eat;
    }

    public void setEat(String eat) {
        this.eat = eat;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTeacher_remark() {
        return teacher_remark;
    }

    public void setTeacher_remark(String teacher_remark) {
        this.teacher_remark = teacher_remark;
    }
}
