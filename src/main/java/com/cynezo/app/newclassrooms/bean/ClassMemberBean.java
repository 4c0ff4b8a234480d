/*
 * Carries a class or enterprise member list together with its header data, both as plain settable
 * fields. Members have a natural order by their pinyin string through ListBean's compareTo, so any
 * sort that uses natural ordering arranges them alphabetically regardless of letter case.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member list of a class or enterprise with its header (name, logo, count).
 */
public class ClassMemberBean implements Serializable {
    private HeaderInfosBean header_infos;
    private List<ListBean> list;

    public HeaderInfosBean getHeader_infos() {
        return header_infos;
    }

    public void setHeader_infos(HeaderInfosBean header_infos) {
        this.header_infos = header_infos;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class HeaderInfosBean implements Serializable {
        private String cmy_name;
        /**
         * The member count is held as text, so a caller needing a number must parse it and cope
         * with null or non-numeric values.
         */
        private String count;
        private String cmy_logo;

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCmy_logo() {
            return cmy_logo;
        }

        public void setCmy_logo(String cmy_logo) {
            this.cmy_logo = cmy_logo;
        }
    }

    /**
     * Natural order looks only at pinyin, so two members with the same pinyin compare equal even
     * when all their other fields differ.
     */
    public static class ListBean implements Serializable, Comparable<ListBean> {
        private String pinyin;
        private String userid;
        private String nickname;
        private String avatar;
        private String compnay;
        private String position;

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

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

        @Override
        public int compareTo(ListBean another) {
            // Both pinyin values are upper-cased before comparing, so "zhang" and "Zhang" give 0
            // and "li" sorts before "Wang". A null pinyin on either side throws
            // NullPointerException, so every member needs pinyin set before sorting.
            return getPinyin().toUpperCase().compareTo(another.getPinyin().toUpperCase());
        }
    }
}
