/*
 * Serializable data holder for one discussion group: its owner record, three string flags and two
 * lists of member records. It has no logic of its own; each field is read and written only through
 * its matching getter and setter.
 */
package com.hyphenate.easeui.model;

import com.cynezo.app.advance.bean.ManInfosBean;

import java.io.Serializable;
import java.util.List;

/**
 *@Description  讨论群人员，房主信息
 */
public class LiveManBean implements Serializable{
    private ManInfosBean discuss_master; //讨论群房主信息
    /**
     * These flags and the status are kept as raw strings. Nothing here parses or checks them, so
     * whatever value the source supplies is stored unchanged.
     */
    private String is_collect; //是否收藏讨论组
    private String is_oppointment; //是否预约群
    private String discuss_status; //讨论组状态
    /**
     * The getters and setters for both lists keep and hand back the same List reference. Changes
     * made through any holder of that list show up here too, and each list stays null until it is
     * set.
     */
    private List<ManInfosBean> discuss_listen; //讨论群旁听人员
    private List<ManInfosBean> discuss_gurst; //讨论群邀请人员

    public ManInfosBean getDiscuss_master() {
        return discuss_master;
    }

    public void setDiscuss_master(ManInfosBean discuss_master) {
        this.discuss_master = discuss_master;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_oppointment() {
        return is_oppointment;
    }

    public void setIs_oppointment(String is_oppointment) {
        this.is_oppointment = is_oppointment;
    }

    public String getDiscuss_status() {
        return discuss_status;
    }

    public void setDiscuss_status(String discuss_status) {
        this.discuss_status = discuss_status;
    }

    public List<ManInfosBean> getDiscuss_listen() {
        return discuss_listen;
    }

    public void setDiscuss_listen(List<ManInfosBean> discuss_listen) {
        this.discuss_listen = discuss_listen;
    }

    public List<ManInfosBean> getDiscuss_gurst() {
        return discuss_gurst;
    }

    public void setDiscuss_gurst(List<ManInfosBean> discuss_gurst) {
        this.discuss_gurst = discuss_gurst;
    }
}
