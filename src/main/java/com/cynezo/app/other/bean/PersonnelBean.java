/*
 * Holds a company member page: a header object, an administrator value and two member lists of the
 * same Personinfos shape. HeaderInfosBean only extends the classroom member header type, so this
 * page uses that header's fields under its own type name. Personinfos has the same userid, remark,
 * myjob and office fields as ContactsBean, so a caller can copy one into the other field by field.
 */
package com.cynezo.app.other.bean;

import com.cynezo.app.newclassrooms.bean.ClassMemberBean;
import java.io.Serializable;
import java.util.List;

/**
 * 企业成员页：企业信息、成员与管理员
 */
public class PersonnelBean implements Serializable {
    /**
     * A single String that nothing here links to the member lists. Any match against a member's
     * userid is done by the caller with equals.
     */
    private String administrator;
    private HeaderInfosBean header_infos;
    /**
     * company_members and personinfos are separate lists of the same type. Nothing here removes
     * duplicates, so one user can appear in both.
     */
    private List<Personinfos> company_members;
    private List<Personinfos> personinfos;

    public String getAdministrator() {
        return administrator;
    }

    public void setAdministrator(String administrator) {
        this.administrator = administrator;
    }

    public HeaderInfosBean getHeader_infos() {
        return header_infos;
    }

    public void setHeader_infos(HeaderInfosBean header_infos) {
        this.header_infos = header_infos;
    }

    public List<Personinfos> getCompany_members() {
        return company_members;
    }

    public void setCompany_members(List<Personinfos> company_members) {
        this.company_members = company_members;
    }

    public List<Personinfos> getPersoninfos() {
        return personinfos;
    }

    public void setPersoninfos(List<Personinfos> personinfos) {
        this.personinfos = personinfos;
    }

    /**
     * Adds no members, so every field and accessor comes from the parent. Java serialization of
     * this object requires that parent header type to be Serializable.
     */
    public static class HeaderInfosBean extends ClassMemberBean.HeaderInfosBean {
    }

    /**
     * 一个成员
     */
    public static class Personinfos implements Serializable {
        /**
         * All six fields are Strings stored as given, so remark, myjob and office can be null.
         */
        private String userid;
        private String nickname;
        private String avatar;
        private String remark;
        private String myjob;
        private String office;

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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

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
    }
}
