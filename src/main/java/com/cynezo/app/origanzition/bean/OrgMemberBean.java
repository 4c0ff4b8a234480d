/*
 * Serializable record with two string flags, is_have_org and is_admin, and two lists of
 * CompanyContactBean, one under user_info and one under org_info.
 */
package com.cynezo.app.origanzition.bean;

import com.cynezo.app.company.bean.CompanyContactBean;
import java.io.Serializable;
import java.util.List;

public class OrgMemberBean implements Serializable {
    /**
     * The flags are strings rather than booleans, so callers compare their text values.
     */
    private String is_have_org;
    private String is_admin;
    /**
     * Both lists reuse CompanyContactBean from the company package and are null until set.
     */
    private List<CompanyContactBean> user_info;
    private List<CompanyContactBean> org_info;

    public String getIs_have_org() {
        return is_have_org;
    }

    public void setIs_have_org(String is_have_org) {
        this.is_have_org = is_have_org;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public List<CompanyContactBean> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<CompanyContactBean> user_info) {
        this.user_info = user_info;
    }

    public List<CompanyContactBean> getOrg_info() {
        return org_info;
    }

    public void setOrg_info(List<CompanyContactBean> org_info) {
        this.org_info = org_info;
    }
}
