/*
 * Holds points data, a total and several per-item figures, and every one is a String. Nothing here
 * ties the figures together, so any sum or progress ratio must be parsed and computed by the
 * caller.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 我的积分：总积分及各项已得/上限
 */
public class GradeBean implements Serializable {
    private String point;
    private String comment;
    private String share;
    private String number;
    /**
     * A parsed value such as "30" gives 30, but a null or non-numeric value makes Integer.parseInt
     * throw NumberFormatException. Guard this field and user_integral_count before doing math.
     */
    private String have_integral;
    private String user_integral_count;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHave_integral() {
        return have_integral;
    }

    public void setHave_integral(String have_integral) {
        this.have_integral = have_integral;
    }

    public String getUser_integral_count() {
        return user_integral_count;
    }

    public void setUser_integral_count(String user_integral_count) {
        this.user_integral_count = user_integral_count;
    }
}
