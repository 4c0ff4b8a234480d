/*
 * Carries two lists of CompanyContactBean, company members and contract lists, behind plain
 * getters and setters.
 */
package com.cynezo.app.company.bean;

import java.util.List;

public class ComInviteBean {
    /**
     * These fields are package-private, so code in this package can also read them directly. An
     * unset list stays null.
     */
    List<CompanyContactBean> company_members;
    List<CompanyContactBean> contract_lists;

    public List<CompanyContactBean> getCompany_members() {
        return company_members;
    }

    public void setCompany_members(List<CompanyContactBean> company_members) {
        this.company_members = company_members;
    }

    public List<CompanyContactBean> getContract_lists() {
        return contract_lists;
    }

    public void setContract_lists(List<CompanyContactBean> contract_lists) {
        this.contract_lists = contract_lists;
    }
}
