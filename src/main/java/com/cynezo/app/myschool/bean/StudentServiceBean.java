/*
 * Holds a count of agreements, the nicknames of those who agreed, and a list of service entries,
 * each a ServiceListBean. The class has getters and setters only; there is no logic and no check
 * on any value.
 */
package com.cynezo.app.myschool.bean;

import java.util.List;

public class StudentServiceBean {
    /**
     * Stored apart from agree_nickname; nothing here keeps this int equal to that list's size, so
     * either may be null or out of step.
     */
    private int count_agree;
    private List<String> agree_nickname;
    private List<ServiceListBean> service_list;

    public int getCount_agree() {
        return count_agree;
    }

    public void setCount_agree(int count_agree) {
        this.count_agree = count_agree;
    }

    public List<String> getAgree_nickname() {
        return agree_nickname;
    }

    public void setAgree_nickname(List<String> agree_nickname) {
        this.agree_nickname = agree_nickname;
    }

    public List<ServiceListBean> getService_list() {
        return service_list;
    }

    public void setService_list(List<ServiceListBean> service_list) {
        this.service_list = service_list;
    }

    /**
     * One entry with the same seven fields as StudentAdvisBean.TutorListBean minus class_name,
     * plus apply; every field is a String.
     */
    public static class ServiceListBean {
        private String userid;
        private String nickname;
        private String avatar;
        private String gs;
        private String zy;
        private String groupid;
        private String ldentity;
        /**
         * The apply value is kept as a String and is never parsed or checked here.
         */
        private String apply;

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

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getLdentity() {
            return ldentity;
        }

        public void setLdentity(String ldentity) {
            this.ldentity = ldentity;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }
    }
}
