/*
 * Holds one content record as plain mutable state: nearly every value is a String reference, a few
 * are lists of nested bean types, and one flag is an int. Each field is read and written only
 * through its own getter and setter pair, which store and return the reference as given, with no
 * checks, copying or conversion. Nothing is required at construction, so any field never set stays
 * null, except is_collect, which stays 0. Because the class is Serializable, Java serialization of
 * an instance writes every field, including the contents of the lists.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if each non-null list held here, and every
 * element in it, is itself serializable; a list holding beans that are not fails with
 * NotSerializableException when it is written.
 */
public class ContentDataBean implements Serializable {
    private String cat_name;
    private String description;
    private String keywords;
    private String id;
    private String title;
    private String gs;
    private String zy;
    private String nickname;
    private String avatar;
    private String voice_url;
    private String voice_len;
    /**
     * Counts and lengths such as this one are kept as Strings, so a caller that needs a number
     * must parse it and handle null or non-numeric text itself.
     */
    private String listen_num;
    private String url;
    private String share_id;
    private String presente_avatar;
    private String recommend_type;
    private String lecturer_id;

    private String groupid;
    private String active_type;
    private String course_id;
    /**
     * The list fields hold whatever List object their setter receives, so a list never set or set
     * to null stays null, and callers must check before iterating.
     */
    private List<RecommendCarouselBean> recommend_carousel;
    /**
     * Unlike the other list fields, this one is typed as ArrayList, so its setter accepts only an
     * ArrayList or a subclass, not an arbitrary List.
     */
    private ArrayList<String> picturearr;
    private List<CioSpecialBean> cio_special;
    private List<PptBean> ppt;
    private List<String> multi_image;
    private String answer_url;
    private String answer_len;
    private String inputtime;
    private String typeid;
    private String userid;
    private String content;
    private String thumb;
    private String ask_id;
    private String answer_id;
    private String heat;
    private String catid;
    private String reply_count;
    private String date;
    private String dis_discuss;
    private String is_buy;
    /**
     * An int rather than a String, so it reads 0 when never set, while is_buy beside it reads null
     * in the same case.
     */
    private int is_collect;
    private String discuss_id;
    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }
    public List<PptBean> getPpt() {
        // Returns the stored list itself, not a copy, so adding or removing items through the
        // result changes this bean's contents.
        return ppt;
    }

    public void setPpt(List<PptBean> ppt) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here; passing null clears the field.
        this.ppt = ppt;
    }

    public String getDiscuss_id() {
        return discuss_id;
    }

    public void setDiscuss_id(String discuss_id) {
        this.discuss_id = discuss_id;
    }
    public String getActive_type() {
        return active_type;
    }

    public void setActive_type(String active_type) {
        this.active_type = active_type;
    }
    public List<String> getMulti_image() {
        return multi_image;
    }

    public void setMulti_image(List<String> multi_image) {
        this.multi_image = multi_image;
    }

    public List<CioSpecialBean> getCio_special() {
        return cio_special;
    }

    public void setCio_special(List<CioSpecialBean> cio_special) {
        this.cio_special = cio_special;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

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

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(String lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public String getPresente_avatar() {
        return presente_avatar;
    }

    public void setPresente_avatar(String presente_avatar) {
        this.presente_avatar = presente_avatar;
    }

    public String getRecommend_type() {
        return recommend_type;
    }

    public void setRecommend_type(String recommend_type) {
        this.recommend_type = recommend_type;
    }

    public String getAsk_id() {
        return ask_id;
    }

    public void setAsk_id(String ask_id) {
        this.ask_id = ask_id;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getAnswer_url() {
        return answer_url;
    }

    public void setAnswer_url(String answer_url) {
        this.answer_url = answer_url;
    }

    public String getAnswer_len() {
        return answer_len;
    }

    public void setAnswer_len(String answer_len) {
        this.answer_len = answer_len;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }
    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
    /**
     * The image field it reads is declared below these accessors; Java lets an instance field be
     * used in methods written above its declaration, so this order has no effect.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String image;
    public String getDis_discuss() {
        return dis_discuss;
    }

    public void setDis_discuss(String dis_discuss) {
        this.dis_discuss = dis_discuss;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getHeat() {
        return heat;
    }

    public void setHeat(String heat) {
        this.heat = heat;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getListen_num() {
        return listen_num;
    }

    public void setListen_num(String listen_num) {
        this.listen_num = listen_num;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public List<RecommendCarouselBean> getRecommend_carousel() {
        return recommend_carousel;
    }

    public void setRecommend_carousel(List<RecommendCarouselBean> recommend_carousel) {
        this.recommend_carousel = recommend_carousel;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    /**
     * Both picturearr accessors pass the concrete ArrayList through unchanged, so a caller can
     * modify the returned list in place.
     */
    public ArrayList<String> getPicturearr() {
        return picturearr;
    }

    public void setPicturearr(ArrayList<String> picturearr) {
        this.picturearr = picturearr;
    }

    public String getVoice_len() {
        return voice_len;
    }

    public void setVoice_len(String voice_len) {
        this.voice_len = voice_len;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

}
