/*
 * Holds a lecture's id, its visibility setting and the companies it is shared with, parsed with
 * Gson. The SerializedName annotation maps the server's "class" key onto classX, because class is
 * reserved in Java.
 */
package com.cynezo.app.company.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业讲座。classX 为公开范围（服务端字段 "class"），company 为分享到的企业 id，logo 为这些企业的 logo
 */
public class CompanyLectureBean implements Serializable {
    private String id;
    @SerializedName("class")
    private String classX;
    private ArrayList<String> company;
    private List<LogoBean> logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public ArrayList<String> getCompany() {
        return company;
    }

    public void setCompany(ArrayList<String> company) {
        this.company = company;
    }

    public List<LogoBean> getLogo() {
        return logo;
    }

    public void setLogo(List<LogoBean> logo) {
        this.logo = logo;
    }

    /**
     * Has the same shape as the LogoBean classes in the other beans but is a distinct type, so
     * their lists cannot be assigned to one another.
     */
    public static class LogoBean implements Serializable {
        private String cmy_logo;

        public String getCmy_logo() {
            return cmy_logo;
        }

        public void setCmy_logo(String cmy_logo) {
            this.cmy_logo = cmy_logo;
        }
    }
}
