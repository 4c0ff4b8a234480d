/*
 * Holds one history record as 22 string fields and a list of ACPpt items, mapped by fastjson as
 * its JSONField annotation shows. Counts, times, links and flags all stay raw strings, so any
 * parsing or comparison falls to the caller. Nothing relates one field to another. Every field
 * starts null and is set and read only through its own setter and getter.
 */
package com.cynezo.app.newui.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynezo.app.other.bean.ACPpt;

import java.util.List;

public class UserHistoryInfoBean {

    private String nickname;
    private String type;
    /**
     * Counts such as teacher_count and course_count are strings, so an empty or non-numeric value
     * fails when a caller parses it with Integer.parseInt.
     */
    private String teacher_count;
    private String course_count;
    private String parentid;
    private String gs;
    private String zy;
    private String reply_count;
    /**
     * The JSON key class cannot be a Java field name because class is a reserved word, so the
     * annotation binds that key to clasz. Naming the accessor getClass would clash with the final
     * Object.getClass.
     */
    @JSONField(name = "class")
    private String clasz;
    private String live_id;
    private String title;
    private String thumb;
    private String url;
    /**
     * live_status is a raw string, and nothing here limits it to a fixed set of values, so callers
     * get whatever value the data supplies.
     */
    private String live_status;
    private String reg_link;
    /**
     * inputtime is kept exactly as given, with no parsing into a date and no check of its format.
     */
    private String inputtime;
    private String listen_num;
    private String xy_number;
    private String collect_num;
    private String typeid;
    /**
     * is_collect is a string rather than a boolean, so a caller's test depends on comparing exact
     * text.
     */
    private String is_collect;
    private String browse_desc;

    /**
     * The ppt setter keeps the caller's list reference, so changes to that list show through
     * getPpt.
     */
    private List<ACPpt> ppt;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeacher_count() {
        return teacher_count;
    }

    public void setTeacher_count(String teacher_count) {
        this.teacher_count = teacher_count;
    }

    public String getCourse_count() {
        return course_count;
    }

    public void setCourse_count(String course_count) {
        this.course_count = course_count;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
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

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getClasz() {
        return clasz;
    }

    public void setClasz(String clasz) {
        this.clasz = clasz;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getReg_link() {
        return reg_link;
    }

    public void setReg_link(String reg_link) {
        this.reg_link = reg_link;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getListen_num() {
        return listen_num;
    }

    public void setListen_num(String listen_num) {
        this.listen_num = listen_num;
    }

    public String getXy_number() {
        return xy_number;
    }

    public void setXy_number(String xy_number) {
        this.xy_number = xy_number;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getBrowse_desc() {
        return browse_desc;
    }

    public void setBrowse_desc(String browse_desc) {
        this.browse_desc = browse_desc;
    }

    public List<ACPpt> getPpt() {
        return ppt;
    }

    public void setPpt(List<ACPpt> ppt) {
        this.ppt = ppt;
    }
}
