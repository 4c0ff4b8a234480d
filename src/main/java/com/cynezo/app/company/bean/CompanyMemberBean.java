/*
 * Holds a company member listing: an administrator string, a HeaderInfosBean with the company's
 * logo, name, count and user id, and two separate lists of CompanyContactBean, all reached through
 * plain getters and setters.
 */
package com.cynezo.app.company.bean;

import java.util.List;

/**
 * 公司成员返回的mode
 */

public class CompanyMemberBean {

    private String administrator;
    /**
     * Stays null when it was never set, and its getter returns it without any check.
     */
    private HeaderInfosBean header_infos;
    private List<CompanyContactBean> company_members;
    /**
     * Kept apart from company_members, and nothing in this class merges or compares the two lists.
     */
    private List<CompanyContactBean> personinfos;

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

    public List<CompanyContactBean> getCompany_members() {
        return company_members;
    }

    public void setCompany_members(List<CompanyContactBean> company_members) {
        this.company_members = company_members;
    }

    public List<CompanyContactBean> getPersoninfos() {
        return personinfos;
    }

    public void setPersoninfos(List<CompanyContactBean> personinfos) {
        this.personinfos = personinfos;
    }

    /**
     * Static, so it can be created without an outer CompanyMemberBean. Its count is kept as a
     * String and is not parsed here.
     */
    public static class HeaderInfosBean {

        private String cmy_logo;
        private String cmy_name;
        private String count;
        private String userid;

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

    }


}
