/*
 * Holds one user's profile as mutable fields, each with a getter and setter, and no logic beyond
 * storing and returning values. Most values are Strings, including counts such as news_num,
 * collect_num and notice_count, so numbers are neither parsed nor range-checked here and callers
 * must convert them. The class is Serializable, so Java serialization succeeds only if every
 * object reachable from it is serializable as well, including the TubiaoBean entries and whatever
 * the identity list holds.
 */
package com.cynezo.app.advance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息实体类
 */

public class MyInfosBean  implements Serializable{
    private String userid;
    private String username;
    private String nickname;
    private String avatar;
    private String telephone;
    /**
     * ldentity is a String field separate from the identity list and the identity_list String
     * below; each has its own getter and setter, and nothing keeps them in sync.
     */
    private String ldentity;
    private String gs;
    private String zy;
    private String groupid;
    private String introduction;
    private String background;
    private String point;
    private String news_num;
    /**
     * Declared as List<?>, so setIdentity accepts a list of any element type, but code reading
     * through this type gets Object elements and cannot add anything but null without a cast.
     */
    private List<?> identity;
    /**
     * Each TubiaoBean carries its own list of Company entries, so this list forms a two-level
     * tree; the getter returns the stored list, not a copy.
     */
    private List<TubiaoBean> tubiao;
    private String collect_num;
    private String friend_num;
    /**
     * identity_list is plain text, unlike identity above; this class does not split or parse it.
     */
    private String identity_list;
    private String show_teacher; //是否显示教师认证
    private String group_maxid;//教师圈最新 id
    private String is_adviser;//是否是顾问
    /**
     * Kept as a String, so callers see a count of zero and an absent count (null) as distinct
     * values.
     */
    private String notice_count;//未读顾问消息的条数
    private String adviser_notice_max_id;//顾问消息最大的 id
    private String share_imgurl;//分享用到的图片的 url
    private TubiaoBean member_user; //会员显示信息
    private String personal_image;
    private String first_integral_sf;
    private String browse_count;
    /**
     * This is the only primitive field: it defaults to false and, unlike the String flags, can
     * never be null.
     */
    private boolean showRed;
    private String is_org;
    private String area;
    /**
     * distance is stored as text, so no unit or numeric range is enforced here.
     */
    private String distance;
    /**
     * is_student, is_vip and is_friend, like the other is_ fields, are Strings whose values this
     * class never inspects.
     */
    private String is_student;
    private String is_vip;
    private String is_friend;

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getIs_student() {
        return is_student;
    }

    public void setIs_student(String is_student) {
        this.is_student = is_student;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIs_org() {
        return is_org;
    }

    public void setIs_org(String is_org) {
        this.is_org = is_org;
    }

    /**
     * Bean-style introspection sees a property named showRed, read by isShowRed and written by
     * setShowRed.
     */
    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getFirst_integral_sf() {
        return first_integral_sf;
    }

    public void setFirst_integral_sf(String first_integral_sf) {
        this.first_integral_sf = first_integral_sf;
    }

    public String getPersonal_image() {
        return personal_image;
    }

    public void setPersonal_image(String personal_image) {
        this.personal_image = personal_image;
    }

    public TubiaoBean getMember_user() {
        return member_user;
    }

    public void setMember_user(TubiaoBean member_user) {
        this.member_user = member_user;
    }

    public String getAdviser_notice_max_id() {
        return adviser_notice_max_id;
    }

    public void setAdviser_notice_max_id(String adviser_notice_max_id) {
        this.adviser_notice_max_id = adviser_notice_max_id;
    }

    public String getShare_imgurl() {
        return share_imgurl;
    }

    public void setShare_imgurl(String share_imgurl) {
        this.share_imgurl = share_imgurl;
    }




    public String getIs_adviser() {
        return is_adviser;
    }

    public void setIs_adviser(String is_adviser) {
        this.is_adviser = is_adviser;
    }

    public String getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(String notice_count) {
        this.notice_count = notice_count;
    }



    public String getGroup_maxid() {
        return group_maxid;
    }

    public void setGroup_maxid(String group_maxid) {
        this.group_maxid = group_maxid;
    }


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getNews_num() {
        return news_num;
    }

    public void setNews_num(String news_num) {
        this.news_num = news_num;
    }

    /**
     * Counts such as collect_num and friend_num come back as exactly the text that was set, or
     * null if it never was.
     */
    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getFriend_num() {
        return friend_num;
    }

    public void setFriend_num(String friend_num) {
        this.friend_num = friend_num;
    }

    public String getIdentity_list() {
        return identity_list;
    }

    public void setIdentity_list(String identity_list) {
        this.identity_list = identity_list;
    }

    public String getShow_teacher() {
        return show_teacher;
    }

    public void setShow_teacher(String show_teacher) {
        this.show_teacher = show_teacher;
    }

    /**
     * Returns the stored list itself, whose element type is unknown here; callers must cast
     * elements to the type they expect.
     */
    public List<?> getIdentity() {
        return identity;
    }

    public void setIdentity(List<?> identity) {
        this.identity = identity;
    }

    public List<TubiaoBean> getTubiao() {
        return tubiao;
    }

    public void setTubiao(List<TubiaoBean> tubiao) {
        this.tubiao = tubiao;
    }



}
