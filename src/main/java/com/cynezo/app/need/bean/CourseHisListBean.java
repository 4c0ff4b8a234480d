/*
 * Serializable group of three CourseHistoryBean lists under today, seven_day and day_ago. Each
 * list is null until set and is stored by reference, so changes to the passed list show through
 * the getter.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;
import java.util.List;

public class CourseHisListBean implements Serializable {
    List<CourseHistoryBean> today;
    List<CourseHistoryBean> seven_day;
    List<CourseHistoryBean> day_ago;

    public List<CourseHistoryBean> getToday() {
        return today;
    }

    public void setToday(List<CourseHistoryBean> today) {
        this.today = today;
    }

    public List<CourseHistoryBean> getSeven_day() {
        return seven_day;
    }

    public void setSeven_day(List<CourseHistoryBean> seven_day) {
        this.seven_day = seven_day;
    }

    public List<CourseHistoryBean> getDay_ago() {
        return day_ago;
    }

    public void setDay_ago(List<CourseHistoryBean> day_ago) {
        this.day_ago = day_ago;
    }
}
