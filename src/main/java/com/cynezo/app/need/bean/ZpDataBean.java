/*
 * Holds one job posting as eleven Strings: job_name, a low and a high pay figure, two coded
 * fields, area, nickname, avatar, cmy_zw and cmy_name. The accessors store and return each value
 * unchanged, with no parsing or range checks.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * A job posting of the newest dynamics. education_id and job_experience are indexes into the
 * education and experience names.
 */
public class ZpDataBean implements Serializable {
    private String id;
    private String job_name;
    /**
     * The pay bounds are text and unchecked, so a low above the high is stored as given. Compare
     * them only after parsing, since as text "800" sorts after "1000".
     */
    private String job_low_price;
    private String job_high_price;
    /**
     * Both codes are text. To use one as an index, parse it with Integer.parseInt, which throws
     * NumberFormatException on null or non-digits, then check that it lies within the array before
     * indexing.
     */
    private String education_id;
    private String job_experience;
    private String area;
    private String nickname;
    private String avatar;
    private String cmy_zw;
    private String cmy_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getJob_low_price() {
        return job_low_price;
    }

    public void setJob_low_price(String job_low_price) {
        this.job_low_price = job_low_price;
    }

    public String getJob_high_price() {
        return job_high_price;
    }

    public void setJob_high_price(String job_high_price) {
        this.job_high_price = job_high_price;
    }

    public String getEducation_id() {
        return education_id;
    }

    public void setEducation_id(String education_id) {
        this.education_id = education_id;
    }

    public String getJob_experience() {
        return job_experience;
    }

    public void setJob_experience(String job_experience) {
        this.job_experience = job_experience;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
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

    public String getCmy_zw() {
        return cmy_zw;
    }

    public void setCmy_zw(String cmy_zw) {
        this.cmy_zw = cmy_zw;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }
}
