package com.cynezo.app.newui.bean;

import java.io.Serializable;

/**
 * 展会分类下的企业
 */
public class ClassifyBean implements Serializable {
    private String company_id;
    private String name;
    private String description;
    private String logo;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
