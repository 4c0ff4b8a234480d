/*
 * Holds the data behind a student's sign-in page. It has two string flags, a share picture value,
 * one UserDataBean, records grouped by unit as SignSuListBean, and the selectable classes as
 * ClassList entries. Every reference field stays null until its setter runs.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The student's sign-in page: today's state, records, user data and classes.
 */
public class SignUserBean implements Serializable {
    /**
     * Both flags are strings, so they are compared as text rather than as booleans.
     */
    private String is_sign;
    private String set_class;
    private String share_pic;
    private UserDataBean user_data;
    private List<SignSuListBean> list;
    private List<ClassList> class_list;

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getSet_class() {
        return set_class;
    }

    public void setSet_class(String set_class) {
        this.set_class = set_class;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = share_pic;
    }

    public UserDataBean getUser_data() {
        return user_data;
    }

    public void setUser_data(UserDataBean user_data) {
        this.user_data = user_data;
    }

    public List<SignSuListBean> getList() {
        return list;
    }

    public void setList(List<SignSuListBean> list) {
        this.list = list;
    }

    public List<ClassList> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassList> class_list) {
        this.class_list = class_list;
    }

    /**
     * A lighter class entry than SignClassListBean, carrying only the id and the name. It is
     * static and Serializable, so a list of it can be serialized with the outer bean and needs no
     * enclosing instance.
     */
    public static class ClassList implements Serializable {
        private String class_id;
        private String class_name;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }
}
