package com.cynezo.app.newclassrooms.bean;

import java.util.List;

/**
 * Enterprise page data: a company list, contract lists, a header block and members. Every count is
 * a string kept apart from the lists it describes.
 */
public class MyEnterpriseBean {

    private List<CmyInfo> cmy_info;
    /**
     * contract_info and contract_infos are separate lists of the same type; setting one leaves the
     * other untouched.
     */
    private List<ContractInfoBean> contract_info;
    private List<ContractInfoBean> contract_infos;
    /**
     * Not computed from either contract list. Nothing here keeps it equal to either list's size.
     */
    private String contract_count;


    /**
     * A single object, unlike member_infos, which is a list.
     */
    private HerderInfosBean herder_infos;
    private List<MemberInfosBean> member_infos;

    public List<CmyInfo> getCmy_info() {
        return cmy_info;
    }

    public void setCmy_info(List<CmyInfo> cmy_info) {
        this.cmy_info = cmy_info;
    }

    public HerderInfosBean getHerder_infos() {
        return herder_infos;
    }

    public void setHerder_infos(HerderInfosBean herder_infos) {
        this.herder_infos = herder_infos;
    }

    public String getContract_count() {
        return contract_count;
    }

    public void setContract_count(String contract_count) {
        this.contract_count = contract_count;
    }

    public List<ContractInfoBean> getContract_info() {
        return contract_info;
    }

    public void setContract_info(List<ContractInfoBean> contract_info) {
        this.contract_info = contract_info;
    }

    public List<ContractInfoBean> getContract_infos() {
        return contract_infos;
    }

    public void setContract_infos(List<ContractInfoBean> contract_infos) {
        this.contract_infos = contract_infos;
    }

    public List<MemberInfosBean> getMember_infos() {
        return member_infos;
    }

    public void setMember_infos(List<MemberInfosBean> member_infos) {
        this.member_infos = member_infos;
    }

    /**
     * Nested types are static so they can be built without a MyEnterpriseBean instance.
     */
    public static class CmyInfo {
        /**
         * A plain string; no set of allowed values is enforced here.
         */
        private  String type;
        private String cmy_name;
        private String cmy_id;

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class HerderInfosBean {
        /**
         * Held as a string and not tied to staff_avatar's size.
         */
        private String count;

        private String cmy_name;
        private String cmy_logo;
        private String userid;
        /**
         * Null when never set; check before iterating.
         */
        private List<String> staff_avatar;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getCmy_logo() {
            return cmy_logo;
        }

        public void setCmy_logo(String cmy_logo) {
            this.cmy_logo = cmy_logo;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public List<String> getStaff_avatar() {
            return staff_avatar;
        }

        public void setStaff_avatar(List<String> staff_avatar) {
            this.staff_avatar = staff_avatar;
        }
    }

    public static class MemberInfosBean {

        private String userid;
        private String nickname;
        private String avatar;
        private String groupid;
        private String ldentity;
        private String myjob;
        private String office;

        public String getMyjob() {
            return myjob;
        }

        public void setMyjob(String myjob) {
            this.myjob = myjob;
        }

        public String getOffice() {
            return office;
        }

        public void setOffice(String office) {
            this.office = office;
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
    }
}
