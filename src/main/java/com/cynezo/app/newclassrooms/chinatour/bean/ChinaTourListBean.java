/*
 * Holds one row of the China tour list as plain fields with getters and setters. Rows are ordered
 * by the string PinyinUtil returns for the category name, so a list of these beans can be sorted
 * through Comparable.
 */
package com.cynezo.app.newclassrooms.chinatour.bean;

import android.support.annotation.NonNull;

import com.cynezo.app.util.PinyinUtil;

/**
 * 中国行列表展示数据实体类
 */

public class ChinaTourListBean implements Comparable<ChinaTourListBean>{
    private String catid;
    private String catname;
    private String news_count;
    private String file_count;
    private String screenings;
    private int lately;
    private String pinyin;

    /**
     * Computed from the current catname through PinyinUtil on each call, so it follows later
     * setCatname changes.
     */
    public String getPinyin() {
        return PinyinUtil.getPinyin(getCatname());
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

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
        this.catname = catname;
    }

    public String getNews_count() {
        return news_count;
    }

    public void setNews_count(String news_count) {
        this.news_count = news_count;
    }

    public String getFile_count() {
        return file_count;
    }

    public void setFile_count(String file_count) {
        this.file_count = file_count;
    }

    public String getScreenings() {
        return screenings;
    }

    public void setScreenings(String screenings) {
        this.screenings = screenings;
    }

    public int getLately() {
        return lately;
    }

    public void setLately(int lately) {
        this.lately = lately;
    }

    /**
     * 按名称拼音排序
     */
    @Override
    public int compareTo(@NonNull ChinaTourListBean bean) {
        // Both names are upper-cased, passed through PinyinUtil and compared with
        // String.compareTo. A negative result puts this bean first, and equal strings count as
        // equal. Both beans need a non-null catname, since toUpperCase is called on each.
        return PinyinUtil.getPinyin(this.catname.toUpperCase()).compareTo(PinyinUtil.getPinyin(bean.getCatname().toUpperCase()));
    }
}
