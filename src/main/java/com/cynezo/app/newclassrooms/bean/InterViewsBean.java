/*
 * Holds an interview's title, date and reply count with two lists, author info as
 * InterViewBean.UserinfoBean entries and replies as ReplyInfoBean entries, all with plain getters
 * and setters.
 */
package com.cynezo.app.newclassrooms.bean;

import com.cynezo.app.bean.ReplyInfoBean;
import java.io.Serializable;
import java.util.List;

/**
 * An interview whose author info comes as a list (empty when there is none), with its replies.
 */
public class InterViewsBean implements Serializable {
    private String discuss_title;
    private String discuss_date;
    /**
     * reply_count is text and set apart from reply_info, so it need not match reply_info's size.
     */
    private String reply_count;
    /**
     * A reader wanting the author takes element 0, and must first check that the list is non-null
     * and non-empty.
     */
    private List<InterViewBean.UserinfoBean> userinfo;
    private List<ReplyInfoBean> reply_info;

    public String getDiscuss_title() {
        return discuss_title;
    }

    public void setDiscuss_title(String discuss_title) {
        this.discuss_title = discuss_title;
    }

    public String getDiscuss_date() {
        return discuss_date;
    }

    public void setDiscuss_date(String discuss_date) {
        this.discuss_date = discuss_date;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public List<InterViewBean.UserinfoBean> getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(List<InterViewBean.UserinfoBean> userinfo) {
        this.userinfo = userinfo;
    }

    public List<ReplyInfoBean> getReply_info() {
        return reply_info;
    }

    public void setReply_info(List<ReplyInfoBean> reply_info) {
        this.reply_info = reply_info;
    }
}
