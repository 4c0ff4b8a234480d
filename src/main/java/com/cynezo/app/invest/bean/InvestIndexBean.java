/*
 * Mutable holder that pairs one UserBean with two string fields and a list of UserBean entries.
 * Each setter stores the reference it is given and each getter returns that same reference, so a
 * list passed to setMy_project stays shared with the caller. Fields that are never set stay null.
 */
package com.cynezo.app.invest.bean;

import java.util.List;

public class InvestIndexBean {

    private UserBean userinfo;
    private String apply_dyn;
    private String apply_maxid;
    private List<UserBean> my_project;

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public String getApply_dyn() {
        return apply_dyn;
    }

    public void setApply_dyn(String apply_dyn) {
        this.apply_dyn = apply_dyn;
    }

    public String getApply_maxid() {
        return apply_maxid;
    }

    public void setApply_maxid(String apply_maxid) {
        this.apply_maxid = apply_maxid;
    }

    public List<UserBean> getMy_project() {
        return my_project;
    }

    public void setMy_project(List<UserBean> my_project) {
        this.my_project = my_project;
    }
}
