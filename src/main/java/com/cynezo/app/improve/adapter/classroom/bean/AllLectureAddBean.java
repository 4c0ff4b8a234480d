/*
 * Serializable record of one lecture entry with only String fields and plain getters and setters;
 * nothing is parsed, checked or defaulted, so every field is null until it is set.
 */
package com.cynezo.app.improve.adapter.classroom.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, an instance can be put whole into an Intent extra or a Bundle.
 */
public class AllLectureAddBean implements Serializable {
    private String id;
    private String title;
    private String type;
    private String lecturer_id;
    private String nickname;
    private String avatar;
    /**
     * gs and zy are plain strings with no behavior attached to them.
     */
    private String gs;
    private String zy;
    /**
     * Held as text like every field here; a caller that needs a count has to convert it and handle
     * null or non-numeric values.
     */
    private String peo_number;
    private String condition;
    /**
     * Stored as given; no date or time parsing happens in this class.
     */
    private String begin_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(String lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getPeo_number() {
        return peo_number;
    }

    public void setPeo_number(String peo_number) {
        this.peo_number = peo_number;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }
}
