/*
 * Wraps one page of booth comments as a list of invest.bean.UserBean; the list is null until
 * setData runs.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.invest.bean.UserBean;
import java.io.Serializable;
import java.util.List;

/**
 * 展位评论页
 */
public class CommentPageBean implements Serializable {
    private List<UserBean> data;

    public List<UserBean> getData() {
        return data;
    }

    public void setData(List<UserBean> data) {
        this.data = data;
    }
}
