/*
 * Holds a member's profile as seventeen strings, covering identity, group and admin data, contact
 * details and work details. It implements Serializable, so it can go through Java serialization.
 * Apart from getters and setters there is no logic, and nothing checks formats or nulls.
 */
package com.cynezo.app.myschool.bean.membe;

import java.io.Serializable;

public class MySchoolMemberBean implements Serializable {
    private String userid;
    private String nickname;
    private String avatar;
    private String type;
    private String groupid;
    private String admin_id;
    /**
     * Kept as a String, like is_friend and my_identity, so any yes/no meaning is decided by the
     * text compared elsewhere.
     */
    private String is_admin;
    private String my_identity;
    private String is_friend;
    /**
     * phone and email are plain strings with no format check.
     */
    private String phone;
    private String email;
    private String describe;
    private String school;
    private String position;
    /**
     * The field keeps its spelling as compnay, and the getter and setter follow that name.
     */
    private String compnay;
    private String office;
    private String myjob;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getMy_identity() {
        return my_identity;
    }

    public void setMy_identity(String my_identity) {
        this.my_identity = my_identity;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompnay() {
        return compnay;
    }

    public void setCompnay(String compnay) {
        this.compnay = compnay;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getMyjob() {
        return myjob;
    }

    public void setMyjob(String myjob) {
        this.myjob = myjob;
    }
}
