/*
 * Serves both as one category of exhibition companies, with an id, a name and its company list,
 * and as a row of a sticky-header list through itemType and stickyHeadName. The two-argument
 * constructor builds a list row and leaves id, type_name and company null. The no-argument
 * constructor leaves itemType at 0, which is neither of the two documented row types, until
 * setItemType runs.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 展会的一个企业分类。itemType 与 stickyHeadName 只在列表里用：2 为吸顶分类标题（名称为分类名），1 为分类下的企业
 */
public class ExhibitionCompanyBean implements Serializable {
    private String id;
    private String type_name;
    private List<CompanyBean> company;
    private int itemType;
    private String stickyHeadName;

    public ExhibitionCompanyBean() {
    }

    public ExhibitionCompanyBean(int itemType, String stickyHeadName) {
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<CompanyBean> getCompany() {
        return company;
    }

    public void setCompany(List<CompanyBean> company) {
        this.company = company;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }

    public void setStickyHeadName(String stickyHeadName) {
        this.stickyHeadName = stickyHeadName;
    }
}
