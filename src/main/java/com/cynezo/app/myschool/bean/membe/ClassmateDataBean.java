/*
 * Holds one classmate's details as strings, including a pinyin field that defines the sort order.
 * Serializable lets it go through Java serialization, and Comparable lets Collections.sort or a
 * sorted collection order entries without a comparator. Besides getters and setters, compareTo is
 * its only logic.
 */
package com.cynezo.app.myschool.bean.membe;

import java.io.Serializable;

/**
 * Sorted by pinyin, ignoring case.
 */
public class ClassmateDataBean implements Serializable, Comparable<ClassmateDataBean> {
    private String userid;
    private String nickname;
    private String avatar;
    private String compnay;
    private String position;
    /**
     * Used only by compareTo; it must be non-null on both objects before sorting.
     */
    private String pinyin;
    private String class_id;
    private String cmy_id;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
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

    public String getCompnay() {
        return compnay;
    }

    public void setCompnay(String compnay) {
        this.compnay = compnay;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    @Override
    public int compareTo(ClassmateDataBean another) {
        // Both pinyin strings are uppercased and then compared by char value: "ab" and "AC" become
        // "AB" and "AC" and give a negative result, and "ab" against "AB" gives zero. A null
        // pinyin on either side throws NullPointerException.
        return getPinyin().toUpperCase().compareTo(another.getPinyin().toUpperCase());
    }
}
