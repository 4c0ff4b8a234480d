/*
 * Data holder with two int fields, a String sign_num, one SeasonBean and three entry lists under
 * today, seven_day and day_ago. Each nested entry class repeats the ten String fields and the int
 * position of CourseHistoryBean. The three are separate static types, though, so a List<TodayBean>
 * cannot be used where a List<SevenDayBean> or List<CourseHistoryBean> is expected without copying
 * fields across. Unlike CourseHistoryBean and CourseHisListBean, neither this class nor its nested
 * classes implement Serializable, so none can be put into an Intent or Bundle as a Serializable
 * extra.
 */
package com.cynezo.app.need.bean;

import java.util.List;

public class NewCourseHistoryBean {
    /**
     * Both int fields read 0 when never set, so a missing value and a real 0 look the same to
     * callers.
     */
    private int day_time;
    private int total_time;
    /**
     * Held as a String, unlike the two int fields above, so a caller must parse it before doing
     * any arithmetic.
     */
    private String sign_num;
    /**
     * Null until set; callers of getSeason must check it before reading season_url or
     * season_point.
     */
    private SeasonBean season;
    /**
     * Each list field is null until set, so a null list and an empty list stay distinct here.
     */
    private List<TodayBean> today;
    private List<SevenDayBean> seven_day;
    private List<DayAgoBean> day_ago;

    public int getDay_time() {
        return day_time;
    }

    public void setDay_time(int day_time) {
        this.day_time = day_time;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public String getSign_num() {
        return sign_num;
    }

    public void setSign_num(String sign_num) {
        this.sign_num = sign_num;
    }

    public SeasonBean getSeason() {
        return season;
    }

    public void setSeason(SeasonBean season) {
        this.season = season;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this bean's
     * data; the same holds for the other two list getters.
     */
    public List<TodayBean> getToday() {
        return today;
    }

    public void setToday(List<TodayBean> today) {
        this.today = today;
    }

    public List<SevenDayBean> getSeven_day() {
        return seven_day;
    }

    public void setSeven_day(List<SevenDayBean> seven_day) {
        this.seven_day = seven_day;
    }

    public List<DayAgoBean> getDay_ago() {
        return day_ago;
    }

    public void setDay_ago(List<DayAgoBean> day_ago) {
        this.day_ago = day_ago;
    }

    /**
     * Static nested class, so it can be created without an instance of NewCourseHistoryBean. It
     * pairs season_url, a String that is null when unset, with season_point, an int that is 0 when
     * unset.
     */
    public static class SeasonBean {

        private String season_url;
        private int season_point;

        public String getSeason_url() {
            return season_url;
        }

        public void setSeason_url(String season_url) {
            this.season_url = season_url;
        }

        public int getSeason_point() {
            return season_point;
        }

        public void setSeason_point(int season_point) {
            this.season_point = season_point;
        }
    }

    /**
     * Entry type for the today list. It is static, so it stands alone. Each String field reads
     * null and position reads 0 until set.
     */
    public static class TodayBean {

        private String course_id;
        private String data_id;
        /**
         * len and data_len are separate fields here too; writing one never touches the other.
         */
        private String len;
        private String course_name;
        private String course_thumb;
        private String nickname;
        private String data_name;
        private String data_len;
        private String data_url;
        /**
         * update_time is a plain String with no date parsing or format check.
         */
        private String update_time;
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_thumb() {
            return course_thumb;
        }

        public void setCourse_thumb(String course_thumb) {
            this.course_thumb = course_thumb;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getData_name() {
            return data_name;
        }

        public void setData_name(String data_name) {
            this.data_name = data_name;
        }

        public String getData_len() {
            return data_len;
        }

        public void setData_len(String data_len) {
            this.data_len = data_len;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
    /**
     * Same fields and accessors as TodayBean, but a distinct type for the seven_day list, so
     * neither type is assignable to the other.
     */
    public static class SevenDayBean {

        private String course_id;
        private String data_id;
        private String len;
        private String course_name;
        private String course_thumb;
        private String nickname;
        private String data_name;
        private String data_len;
        private String data_url;
        private String update_time;
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_thumb() {
            return course_thumb;
        }

        public void setCourse_thumb(String course_thumb) {
            this.course_thumb = course_thumb;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getData_name() {
            return data_name;
        }

        public void setData_name(String data_name) {
            this.data_name = data_name;
        }

        public String getData_len() {
            return data_len;
        }

        public void setData_len(String data_len) {
            this.data_len = data_len;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Same fields as the other two entry types, for the day_ago list. Here position has a getter
     * and no setter, so these classes give no way to change it after construction, and it reads 0
     * unless something writes the field directly.
     */
    public static class DayAgoBean {

        private String course_id;
        private String data_id;
        private String len;
        private String course_name;
        private String course_thumb;
        private String nickname;
        private String data_name;
        private String data_len;
        private String data_url;
        private String update_time;
        private int position;

        public int getPosition() {
            return position;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getLen() {
            return len;
        }

        public void setLen(String len) {
            this.len = len;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_thumb() {
            return course_thumb;
        }

        public void setCourse_thumb(String course_thumb) {
            this.course_thumb = course_thumb;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getData_name() {
            return data_name;
        }

        public void setData_name(String data_name) {
            this.data_name = data_name;
        }

        public String getData_len() {
            return data_len;
        }

        public void setData_len(String data_len) {
            this.data_len = data_len;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
