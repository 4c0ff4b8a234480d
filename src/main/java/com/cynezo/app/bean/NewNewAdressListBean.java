package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school with its members, for the classmates address list.
 */
public class NewNewAdressListBean implements Serializable {
    private String cmy_name;
    private List<MemberBean> member;

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public List<MemberBean> getMember() {
        return member;
    }

    public void setMember(List<MemberBean> member) {
        this.member = member;
    }

    public static class MemberBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
        private String cmy_id;
        private String compnay;
        private String position;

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

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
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
    }
}
