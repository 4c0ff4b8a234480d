/*
 * Groups users under a class_name. Each UserBean is StudentAdvisBean.StudentListBean with nothing
 * added, so its fields and parsing come entirely from that class.
 */
package com.cynezo.app.myschool.questionnaire.bean;

import com.cynezo.app.myschool.bean.StudentAdvisBean;
import java.util.List;

public class NoStudentBean {
    private String class_name;
    private List<UserBean> user;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public static class UserBean extends StudentAdvisBean.StudentListBean {
    }
}
