/*
 * Plain Serializable holder for one project page, with a getter and setter per field and no logic
 * of its own. All flags and identity values are strings, so they must be compared by text; the
 * four lists stay null until they are set, and an unset list is not empty. The owner's id,
 * nickname and avatar sit directly on the page rather than in a UserBean as in the other beans.
 */
package com.cynezo.app.invest.bean;

import com.cynezo.app.company.bean.FileComBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;

import java.io.Serializable;
import java.util.List;

/**
 * A project page: the project, its owner, its BP rooms and files, the evaluations, and what I
 * may do (is_apply, is_pj, user_identity, my_groupid).
 */
public class InvestDetailBean implements Serializable {
    private String id;
    private String title;
    private String logo;
    private String info;
    private String introduce;
    private String city;
    private String financing;
    private String stage;
    /**
     * A single string, held apart from the file and bp_info lists; nothing here links it to them.
     */
    private String bp;
    private String userid;
    private String nickname;
    private String avatar;
    /**
     * Like my_groupid, is_apply and is_pj, this is a string: compare it with equals and allow for
     * null.
     */
    private String user_identity;
    private String my_groupid;
    private String is_apply;
    private String is_pj;
    /**
     * The project's tags as plain strings.
     */
    private List<String> field;
    /**
     * The element types come from other packages; each one must be Serializable for the whole page
     * to serialize.
     */
    private List<FileComBean> file;
    private List<ClassRoomLectureBean> bp_info;
    /**
     * Holds the same EvaluateBean as a single evaluation, so each entry carries its own is_pay and
     * author.
     */
    private List<EvaluateBean> assess;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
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

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getMy_groupid() {
        return my_groupid;
    }

    public void setMy_groupid(String my_groupid) {
        this.my_groupid = my_groupid;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public String getIs_pj() {
        return is_pj;
    }

    public void setIs_pj(String is_pj) {
        this.is_pj = is_pj;
    }

    public List<String> getField() {
        return field;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * show here too; the other list setters work the same way.
     */
    public void setField(List<String> field) {
        this.field = field;
    }

    public List<FileComBean> getFile() {
        return file;
    }

    public void setFile(List<FileComBean> file) {
        this.file = file;
    }

    public List<ClassRoomLectureBean> getBp_info() {
        return bp_info;
    }

    public void setBp_info(List<ClassRoomLectureBean> bp_info) {
        this.bp_info = bp_info;
    }

    public List<EvaluateBean> getAssess() {
        return assess;
    }

    public void setAssess(List<EvaluateBean> assess) {
        this.assess = assess;
    }
}
