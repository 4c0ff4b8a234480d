/*
 * Holds one company booth's id, name, logo, description and video, with a getter and setter for
 * each and no checks. ClassifyBean extends it without adding anything, and ExhibitionCompanyBean
 * and ExhibitionIndexBean both hold lists of it.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;

/**
 * 展会上的企业展位
 */
public class CompanyBean implements Serializable {
    /**
     * Every field is a String, the id included, so compare ids with equals rather than ==.
     */
    private String company_id;
    private String name;
    private String logo;
    private String description;
    private String video;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
