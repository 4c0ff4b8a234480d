/*
 * Groups one discuss_master with two lists of ManInfosBean and three text flags, each with a plain
 * getter and setter. The class implements Serializable, so Java serialization writes these fields
 * too; that succeeds only when the ManInfosBean objects and the list implementations held here are
 * themselves serializable.
 */
package com.cynezo.app.advance.bean;

import java.io.Serializable;
import java.util.List;

public class LiveManBean implements Serializable {
    private ManInfosBean discuss_master;
    private List<ManInfosBean> discuss_listen;
    private List<ManInfosBean> discuss_gurst;
    /**
     * discuss_status, is_collect and is_oppointment are Strings passed through unchanged; no
     * serialVersionUID is declared, so the runtime derives one from the class shape and it changes
     * when fields change.
     */
    private String discuss_status;
    private String is_collect;
    private String is_oppointment;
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
