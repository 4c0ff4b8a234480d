/*
 * Carries one degree course as twelve string fields: display data (title, image, url, logo), ids
 * linking it to a company, class, contract, course and consult, the is_join flag, and a nickname
 * and avatar. NewNetSchoolBean.DegreeBean extends it without adding fields, so any field added or
 * retyped here changes that type too. Every value, including each id and the is_join flag, is a
 * String that is null until set.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * A degree course entry of the degree list.
 */
public class Degreelist implements Serializable {
    private String title;
    private String image;
    private String url;
    /**
     * Logo string of the entry, separate from the image field above.
     */
    private String logo;
    private String cmy_id;
    private String class_id;
    private String contract_id;
    /**
     * A flag held as a String, not a boolean; compare it as text.
     */
    private String is_join;
    /**
     * Id of the consult entry, distinct from the company, class and contract ids above.
     */
    private String consult_id;
    private String nickname;
    private String avatar;
    /**
     * The course id, held as text like every other id here.
     */
    private String course_id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCmy_id() {
        return cmy_id;
    }

    public void setCmy_id(String cmy_id) {
        this.cmy_id = cmy_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getIs_join() {
        return is_join;
    }

    public void setIs_join(String is_join) {
        this.is_join = is_join;
    }

    public String getConsult_id() {
        return consult_id;
    }

    public void setConsult_id(String consult_id) {
        this.consult_id = consult_id;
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

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
