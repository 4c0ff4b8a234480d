/*
 * Serializable wrapper for member_list, a list of members each holding userid, nickname and
 * avatar.
 */
package com.cynezo.app.origanzition.bean;

import java.io.Serializable;
import java.util.List;

public class SearchInOrgBean implements Serializable {
    private List<MemberListBean> member_list;

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<MemberListBean> member_list) {
        this.member_list = member_list;
    }

    /**
     * Same three fields as PeoPleBean.UserInfoBean but not Comparable, so no ordering is defined
     * for it.
     */
    public static class MemberListBean implements Serializable {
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
    }
}
