/*
 * Serializable holder of two lists of CompanyContactBean, company members and contract contacts,
 * so both kinds of people share one row type. The getters return the stored lists themselves, and
 * each list is null until its setter runs.
 */
package com.cynezo.app.newclassrooms.group.bean;

import com.cynezo.app.company.bean.CompanyContactBean;
import java.io.Serializable;
import java.util.List;

/**
 * The people one can add to a group: company members and contract contacts.
 */
public class CorporateMemberBean implements Serializable {
    private List<CompanyContactBean> company_members;
    private List<CompanyContactBean> contract_lists;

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
