/*
 * Holds one discussion record as plain mutable fields, each with a getter and setter and no logic
 * of its own. Values are stored exactly as set: strings are never parsed or checked, and lists are
 * kept and returned by reference, so a caller that changes a returned list changes the one this
 * object holds. Every field stays null until its setter runs.
 */
package com.cynezo.app.advance.bean;

import java.util.List;

public class DisAdvanceBean {
    private String begin_date;
    private String dis_desc;
    /**
     * Has the same element type as discuss_gurst below, but it is a separate field; setting one
     * list leaves the other untouched.
     */
    private List<DisscussGrustBean> guest_infos;
    private List<String> dis_discuss;
    private String dis_title;
    private List<DisscussGrustBean> discuss_gurst;
    /**
     * This single DisscussGrustBean is held apart from the two lists; nothing here keeps it
     * consistent with their contents.
     */
    private DisscussGrustBean discuss_master;
    private String dis_img;
    /**
     * Kept as a String rather than a boolean, so whatever text is set is returned unchanged; this
     * class never interprets it.
     */
    private String is_oppointment;
    private String is_collect;
    private String preview_date;

    public String getPreview_date() {
        return preview_date;
    }

    public void setPreview_date(String preview_date) {
        this.preview_date = preview_date;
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

    public List<DisscussGrustBean> getDiscuss_gurst() {
        return discuss_gurst;
    }

    public void setDiscuss_gurst(List<DisscussGrustBean> discuss_gurst) {
        this.discuss_gurst = discuss_gurst;
    }

    public DisscussGrustBean getDiscuss_master() {
        return discuss_master;
    }

    public void setDiscuss_master(DisscussGrustBean discuss_master) {
        this.discuss_master = discuss_master;
    }

    public String getDis_img() {
        return dis_img;
    }

    public void setDis_img(String dis_img) {
        this.dis_img = dis_img;
    }

    public String getDis_title() {
        return dis_title;
    }

    public void setDis_title(String dis_title) {
        this.dis_title = dis_title;
    }

    public String getDis_desc() {
        return dis_desc;
    }

    public void setDis_desc(String dis_desc) {
        this.dis_desc = dis_desc;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public List<DisscussGrustBean> getGuest_infos() {
        return guest_infos;
    }

    public void setGuest_infos(List<DisscussGrustBean> guest_infos) {
        this.guest_infos = guest_infos;
    }

    public List<String> getDis_discuss() {
        return dis_discuss;
    }

    public void setDis_discuss(List<String> dis_discuss) {
        this.dis_discuss = dis_discuss;
    }
}
