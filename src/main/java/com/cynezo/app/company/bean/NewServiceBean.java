/*
 * Groups three lists, namely User records, ServiceNotice items and AdviseBean advisers, behind
 * plain getters and setters with no further logic.
 */
package com.cynezo.app.company.bean;

import com.cynezo.app.bean.User;
import com.cynezo.app.improve.bean.classroom.AdviseBean;

import java.util.List;

public class NewServiceBean {

    /**
     * Each list is held by the reference passed to its setter, and an unset list stays null.
     */
    private List<User> user_data;
    private List<ServiceNotice> notice;
    private List<AdviseBean> adviser;

    public List<User> getUser_data() {
        return user_data;
    }

    public void setUser_data(List<User> user_data) {
        this.user_data = user_data;
    }

    public List<ServiceNotice> getNotice() {
        return notice;
    }

    public void setNotice(List<ServiceNotice> notice) {
        this.notice = notice;
    }

    public List<AdviseBean> getAdviser() {
        return adviser;
    }

    public void setAdviser(List<AdviseBean> adviser) {
        this.adviser = adviser;
    }
}
