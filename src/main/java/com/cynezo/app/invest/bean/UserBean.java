/*
 * Flat, mutable record used across many screens, carrying feed-post, comment, profile, banner,
 * tutor and system-message fields in one type. It nests itself through reply, user_info,
 * first_integral and integral, so one instance can hold a whole comment thread or profile tree.
 * Nearly every field is a String with a plain getter and setter; setUserid is the exception, since
 * it also keeps uiUserid in step unless the id is "0". Java serialization of an instance needs any
 * list assigned to reply to be a serializable implementation as well.
 */
package com.cynezo.app.invest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {

    /**
     * 动态列表
     */

    private String userid;
    /**
     * Display copy of userid that only setUserid writes. It is left unchanged when the id is "0",
     * so it can keep the last nonzero id after userid is reset.
     */
    private String uiUserid;
    private String nickname;
    /**
     * 头像
     */
    private String avatar;
    private String id;
    private String add_time;
    /**
     * static is a Java keyword and cannot name a field, so this annotation makes Gson map the JSON
     * key "static" onto staticX. Serializing writes the value back under "static".
     */
    @SerializedName("static")
    private String staticX;
    private String content;
    /**
     * 评论数量
     */
    private String reply_num;
    private String groupid;
    private String is_investor;

    /**
     * This field is package-private and not transient, so Gson and Java serialization both include
     * it alongside the data fields; it starts as false.
     */
    boolean expand;//布局伸展

    //评论用户信息
    private List<UserBean> reply;

    /**
     * 对……回复 后面跟 任务id
     */
    private String tar_userid;
    /**
     * 用户姓名靠右 需要展开
     */
    private String tar_nickname;

    //与融资详情时 判断是否提交订单
    private String is_submit;

    //个人详情参数
    private String email;
    private String telephone;//验证码电话号码

    private String apply_status;//1：审核通过，2：审核不通过，0：审核中

    /**
     * Holds another UserBean rather than strings, so callers reach the nested values through
     * getUser_info() and must handle null when the key is absent.
     */
    private UserBean user_info;//个人详情中的基本信息
    private UserBean first_integral;//加入时间

    private String zf;//总分
    private String jj;//介绍
    private String sf;//审核

    /**
     * perfect_info : 是否完善信息 补充信息
     */
    private String perfect_info;
    private String introduction;//补充资料 介绍信息
    private String identity_list;//地位
    /**
     * Also a nested UserBean, like user_info and first_integral, so one profile response can carry
     * several sub-records of the same type.
     */
    private UserBean integral;//补充资料 积分
    private String background;//签名

    //专家推荐
    private String expert_type;//专家类别
    //banner sort
    private String sort;
    private String catid;
    private String catname;

    //导师列表
    private String ldentity;
    //身份详情
    private String gs;//供施
    private String zy;//专业

    /**
     * The code is stored as the raw string, so checks against the listed values must use string
     * equality such as "1".equals(type), not ==.
     */
    private String type;//系统消息类型:1,被邀约2,回复我3，任务审核4，商业信息5，系统通知

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNotice_id() {
        return notice_id;
    }

    public void setNotice_id(String notice_id) {
        this.notice_id = notice_id;
    }

    /**
     * Declared after its accessors; Java resolves fields anywhere in the class body, so the order
     * has no effect.
     */
    private String notice_id;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getTar_nickname() {
        return tar_nickname;
    }

    public void setTar_nickname(String tar_nickname) {
        this.tar_nickname = tar_nickname;
    }

    public String getTar_userid() {
        return tar_userid;
    }

    public void setTar_userid(String tar_userid) {
        this.tar_userid = tar_userid;
    }

    public List<UserBean> getReply() {
        return reply;
    }

    public void setReply(List<UserBean> reply) {
        this.reply = reply;
    }

    public String getIs_submit() {
        return is_submit;
    }

    public void setIs_submit(String is_submit) {
        this.is_submit = is_submit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApply_status() {
        return apply_status;
    }

    public void setApply_status(String apply_status) {
        this.apply_status = apply_status;
    }

    public UserBean getFirst_integral() {
        return first_integral;
    }

    public void setFirst_integral(UserBean first_integral) {
        this.first_integral = first_integral;
    }

    public UserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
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

    public UserBean getIntegral() {
        return integral;
    }

    public void setIntegral(UserBean integral) {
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

    public String getStaticX() {
        return staticX;
    }

    public void setStaticX(String staticX) {
        this.staticX = staticX;
    }

    /**
     * logo and identity are declared down here among the accessors but behave like the fields
     * above: they are null until set.
     */
    private String logo;
    private String identity;

    public String getUserid() {
        return userid;
    }

    public String getUiUserid() {
        return uiUserid;
    }

    /**
     * Always stores the raw id, then copies it to uiUserid unless it equals "0". For example,
     * setUserid("15") sets both to "15", and a later setUserid("0") sets userid to "0" while
     * uiUserid stays "15". A null id passes the check, because "0".equals(null) is false, and
     * clears uiUserid. Gson fills fields by reflection without calling setters, so after parsing,
     * uiUserid holds only a JSON key of that exact name.
     */
    public void setUserid(String userid) {
        this.userid = userid;
        if (!"0".equals(userid)) {
            this.uiUserid = userid;
        }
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

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }


}
