/*
 * Groups a class attendance result: a count object, the list of classes, and the two student
 * lists, both holding SignRemarkBean records. It is Serializable, so all four fields go with it.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 老师签到bean
 */

public class TeacherSignBean implements Serializable {


    /**
     * count uses SignClassListBean, the same type as the entries of class_list.
     */
    SignClassListBean count;
    List<com.cynezo.app.usersign.bean.SignClassListBean> class_list;
    List<com.cynezo.app.usersign.bean.SignRemarkBean> sign_student;


    List<com.cynezo.app.usersign.bean.SignRemarkBean> no_sign_student;

    /**
     * Each getter returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<SignRemarkBean> getNo_sign_student() {
        return no_sign_student;
    }

    public void setNo_sign_student(List<SignRemarkBean> no_sign_student) {
        this.no_sign_student = no_sign_student;
    }


    public List<SignRemarkBean> getSign_student() {
        return sign_student;
    }

    public void setSign_student(List<SignRemarkBean> sign_student) {
        this.sign_student = sign_student;
    }

    public List<SignClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<SignClassListBean> class_list) {
        this.class_list = class_list;
    }

    public SignClassListBean getCount() {
        return count;
    }

    public void setCount(SignClassListBean count) {
        this.count = count;
    }

}
