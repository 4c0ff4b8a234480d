/*
 * Holds one category entry: an id, an image, a name, two counts and two text values. It can be
 * sorted by the pinyin of its upper-cased name. Setting the name also stores its pinyin.
 * getPinyin, however, recomputes the pinyin from the name on every call.
 */
package com.cynezo.app.newactivity.bean;

import android.support.annotation.NonNull;

import com.cynezo.app.util.PinyinUtil;

public class ActivityAddressBean implements Comparable<ActivityAddressBean> {

    private String catid;
    private String min_image;
    private String catname;

    /**
     * Written by setCatname and setPinyin, but getPinyin never reads it.
     */
    private String pinyin;
    private int news_count;
    private int file_count;
    private String screenings;
    private String lately;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.pinyin = PinyinUtil.getPinyin(catname);
        this.catname = catname;
    }

    /**
     * Converts the current catname each time instead of returning the stored field, so a value
     * given to setPinyin is never what this returns.
     */
    public String getPinyin() {
        return PinyinUtil.getPinyin(getCatname());
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getMin_image() {
        return min_image;
    }

    public void setMin_image(String min_image) {
        this.min_image = min_image;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public int getFile_count() {
        return file_count;
    }

    public void setFile_count(int file_count) {
        this.file_count = file_count;
    }

    public String getScreenings() {
        return screenings;
    }

    public void setScreenings(String screenings) {
        this.screenings = screenings;
    }

    public String getLately() {
        return lately;
    }

    public void setLately(String lately) {
        this.lately = lately;
    }

    @Override
    public int compareTo(@NonNull ActivityAddressBean another) {
        return PinyinUtil.getPinyin(catname.toUpperCase()).compareTo(PinyinUtil.getPinyin(another.getCatname().toUpperCase()));
    }
}
