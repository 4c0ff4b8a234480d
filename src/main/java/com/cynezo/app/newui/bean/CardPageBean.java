/*
 * Carries three string values and a UserBean list for one card page through plain setters and
 * getters with no checks. Each field is null until its setter runs.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.invest.bean.UserBean;

import java.util.List;

public class CardPageBean {

    private String yh_data;
    private String wait_data;
    private String get_data;
    /**
     * The setter keeps the caller's list reference, so later edits to that list show through
     * getApply_data.
     */
    private List<UserBean> apply_data;

    public String getYh_data() {
        return yh_data;
    }

    public void setYh_data(String yh_data) {
        this.yh_data = yh_data;
    }

    public String getWait_data() {
        return wait_data;
    }

    public void setWait_data(String wait_data) {
        this.wait_data = wait_data;
    }

    public String getGet_data() {
        return get_data;
    }

    public void setGet_data(String get_data) {
        this.get_data = get_data;
    }

    public List<UserBean> getApply_data() {
        return apply_data;
    }

    public void setApply_data(List<UserBean> apply_data) {
        this.apply_data = apply_data;
    }
}
