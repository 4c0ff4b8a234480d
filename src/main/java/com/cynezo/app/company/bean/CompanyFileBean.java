/*
 * Holds one shared document as parsed with fastjson: who uploaded it, the file itself, its dates,
 * its visibility setting and the companies it is shared with. The JSONField annotation reads the
 * server's "class" key into classX, because class cannot be a Java field name. It also accepts a
 * key written as "classX".
 */
package com.cynezo.app.company.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业/学校共享的文档。classX 为公开范围（服务端字段 "class"），company 为分享到的企业 id，logo 为这些企业的 logo
 */
public class CompanyFileBean implements Serializable {
    private String id;
    private String userid;
    private String nickname;
    private String avatar;
    private String file_name;
    private String file_url;
    /**
     * The size arrives as a String, so any size arithmetic or sorting needs parsing first.
     */
    private String file_size;
    /**
     * Two separate timestamps, both kept as the server's text. No conversion or ordering between
     * them is done here.
     */
    private String date;
    private String share_date;
    @JSONField(name = "class", alternateNames = "classX")
    private String classX;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     */
    private ArrayList<String> company;
    private List<LogoBean> logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getShare_date() {
        return share_date;
    }

    public void setShare_date(String share_date) {
        this.share_date = share_date;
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
     * Each logo sits inside an object because the server sends the logos as objects with a
     * cmy_logo key rather than as bare strings.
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
