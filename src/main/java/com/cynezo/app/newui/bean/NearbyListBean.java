/*
 * Holds the nearby-people result: bz and a list of DataBean, one per person, with an id, name,
 * avatar, group, area, distance and two int flags. Every class here is a plain holder with getters
 * and setters and no logic.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 附近的人。bz 为说明文字
 */
public class NearbyListBean implements Serializable {
    private String bz;
    private List<DataBean> data;

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One person in the list. Nothing is set in a constructor, so String fields start null and the
     * flags start 0.
     */
    public static class DataBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
        /**
         * groupid is a String; compare it with equals.
         */
        private String groupid;
        private String area;
        /**
         * distance is text, so sorting by it as text orders "10" before "9" because '1' < '9';
         * compare parsed numbers when ordering by value.
         */
        private String distance;
        /**
         * Ints rather than booleans, and both default to 0 when never set.
         */
        private int is_student;
        private int is_vip;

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

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getIs_student() {
            return is_student;
        }

        public void setIs_student(int is_student) {
            this.is_student = is_student;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }
}
