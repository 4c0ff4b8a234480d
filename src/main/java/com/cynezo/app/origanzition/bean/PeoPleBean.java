/*
 * Holds a list of UserInfoBean members. Each member is Comparable by the pinyin of its nickname,
 * so sorting the list orders members alphabetically by pinyin.
 */
package com.cynezo.app.origanzition.bean;

import com.cynezo.app.util.PinyinUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 组织成员列表，按昵称拼音排序
 */
public class PeoPleBean implements Serializable {
    private List<UserInfoBean> user_info;

    public List<UserInfoBean> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<UserInfoBean> user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean implements Serializable, Comparable<UserInfoBean> {
        private String userid;
        private String nickname;
        private String avatar;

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

        /**
         * 昵称的拼音
         */
        public String getPinyin() {
            // A null nickname is converted as "", so PinyinUtil never receives null. The pinyin is
            // recomputed on every call and never cached.
            return PinyinUtil.getPinyin(nickname == null ? "" : nickname);
        }

        @Override
        public int compareTo(UserInfoBean another) {
            // Both pinyin strings are upper-cased first, so case never changes the order; e.g.
            // "li" and "LI" compare equal. Each comparison converts two nicknames, so sorting
            // repeats that work many times.
            return getPinyin().toUpperCase().compareTo(another.getPinyin().toUpperCase());
        }
    }
}
