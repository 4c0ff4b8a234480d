/*
 * Holds user profile data parsed by Gson from JSON, one field per JSON key of the same name, and
 * is Serializable so it can be passed around whole. Besides plain strings and string lists, three
 * fields hold nested objects of this same class, so one type covers both an outer response and the
 * sub-objects inside it; only keys present in a given object are filled and the rest stay null.
 * Each accessor simply reads or replaces one field, with no checks or conversion.
 */
package com.cynezo.app.personal.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalUserBean implements Serializable {
    /**
     * The JSON key is "static", a Java keyword that cannot be a field name, so the field is
     * renamed and mapped back by this annotation.
     */
    @SerializedName("static")
    private String staticX;
    private String id;
    private String logo;
    private String userid;
    private String avatar;
    private String nickname;
    private String groupid;
    /**
     * Flag-like values such as this one and perfect_info are kept as the raw strings from the
     * JSON; no conversion to boolean happens here, so callers compare the text.
     */
    private String is_investor;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList from a JSON array; a missing key leaves
     * null rather than an empty list.
     */
    private ArrayList<String> identity;
    private ArrayList<String> identity_id;
    private String expert_type;//专家用户类型
    private String sort;//序号
    private String catid;//目录ID
    private String catname;//目录名称
    private String ldentity;//身份标识
    private String email;//邮箱
    private String gs;
    private String zy;

    /**
     * Typed as the List interface, unlike identity and identity_id, so the setters accept any List
     * implementation.
     */
    private List<String> cio_tag;//CIO认证的身份
    private List<String> teacher_tag;//导师认证的身份
    private List<String> expert_tag;//专家认证的身份
    /**
     * Nested objects of this class, parsed with the same field mapping, so their own nested fields
     * may nest again.
     */
    private PersonalUserBean first_integral;//搜我们获取积分弹窗
    private PersonalUserBean user_info;

    private String zf;
    private String jj;
    private String sf;
    private String perfect_info;// 是否完善信息
    private String introduction;//自我介绍导师填写
    /**
     * A single string, unlike the identity list, so a JSON array under this key would not fit it.
     */
    private String identity_list;//身份列表
    private PersonalUserBean integral;//金币数量

    private String background;//背景图片
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<String> getCio_tag() {
        return cio_tag;
    }

    public void setCio_tag(List<String> cio_tag) {
        this.cio_tag = cio_tag;
    }

    public List<String> getTeacher_tag() {
        return teacher_tag;
    }

    public void setTeacher_tag(List<String> teacher_tag) {
        this.teacher_tag = teacher_tag;
    }

    public List<String> getExpert_tag() {
        return expert_tag;
    }

    public void setExpert_tag(List<String> expert_tag) {
        this.expert_tag = expert_tag;
    }

    public PersonalUserBean getFirst_integral() {
        return first_integral;
    }

    public void setFirst_integral(PersonalUserBean first_integral) {
        this.first_integral = first_integral;
    }

    /**
     * Null when the parsed object had no user_info key.
     */
    public PersonalUserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(PersonalUserBean user_info) {
        this.user_info = user_info;
    }

    public String getZf() {
        return zf;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }

    public String getJj() {
        return jj;
    }

    public void setJj(String jj) {
        this.jj = jj;
    }

    public String getSf() {
        return sf;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public String getPerfect_info() {
        return perfect_info;
    }

    public void setPerfect_info(String perfect_info) {
        this.perfect_info = perfect_info;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIdentity_list() {
        return identity_list;
    }

    public void setIdentity_list(String identity_list) {
        this.identity_list = identity_list;
    }

    public PersonalUserBean getIntegral() {
        return integral;
    }

    public void setIntegral(PersonalUserBean integral) {
        this.integral = integral;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getExpert_type() {
        return expert_type;
    }

    public void setExpert_type(String expert_type) {
        this.expert_type = expert_type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getLdentity() {
        return ldentity;
    }

    public void setLdentity(String ldentity) {
        this.ldentity = ldentity;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Value of the JSON "static" key.
     */
    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getIs_investor() {
        return is_investor;
    }

    public void setIs_investor(String is_investor) {
        this.is_investor = is_investor;
    }

    /**
     * Like the other list getters, this returns the live list, or null if the key was absent.
     */
    public ArrayList<String> getIdentity() {
        return identity;
    }

    public void setIdentity(ArrayList<String> identity) {
        this.identity = identity;
    }

    public ArrayList<String> getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(ArrayList<String> identity_id) {
        this.identity_id = identity_id;
    }
}
