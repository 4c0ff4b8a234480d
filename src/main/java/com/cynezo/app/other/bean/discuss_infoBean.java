/*
 * Serializable holder for one discussion live room: id, group, name, two stream addresses, owner
 * user id, guest flag, image and start date. Every field is a String with a plain getter and
 * setter, so the flag and the date are raw text that callers parse or compare themselves.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 通知所指的讨论直播间
 */
public class discuss_infoBean implements Serializable {
    private String id;
    private String group_id;
    private String room_name;
    /**
     * stream_url and rtmp_url are stored separately; nothing here checks that either is a valid
     * address or that they agree.
     */
    private String stream_url;
    private String rtmp_url;
    private String userid;
    /**
     * Guest flag kept as text; compare it with equals.
     */
    private String is_guest;
    private String dis_img;
    /**
     * Start date stays as the raw string; no format is enforced here.
     */
    private String begin_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getIs_guest() {
        return is_guest;
    }

    public void setIs_guest(String is_guest) {
        this.is_guest = is_guest;
    }

    public String getDis_img() {
        return dis_img;
    }

    public void setDis_img(String dis_img) {
        this.dis_img = dis_img;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }
}
