/*
 * Holds one company document: its id, name, two address fields, size, date, visibility setting and
 * the companies it is shared with, all as Strings or String lists. Unlike CompanyFileBean and
 * CompanyLectureBean, none of its fields carries a name annotation.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业文档。classX 为公开范围（服务端字段 "class"），company 为分享到的企业 id，logo 为这些企业的 logo
 */
public class FileComBean implements Serializable {
    private String id;
    private String file_name;
    private String file_url;
    /**
     * Kept apart from file_url; the two fields are filled independently from separate keys.
     */
    private String url;
    /**
     * Size and date arrive as text, so they must be parsed before sorting or arithmetic.
     */
    private String file_size;
    private String date;
    private String classX;
    private ArrayList<String> company;
    private List<LogoBean> logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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
     * Has the same shape as the LogoBean classes in the other beans but is a distinct type, so a
     * List of one cannot be passed where the other is expected.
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
