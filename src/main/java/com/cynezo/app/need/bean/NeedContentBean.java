/*
 * Holds the union of fields that several kinds of entry need, stored and returned unchanged by
 * plain accessors with no checks. Its fields repeat other beans: id, title, content, nickname,
 * avatar, gs, zy, inputtime, type_name and picturearr match GxDataBean; course_id, course_name,
 * course_thumb, nickname, price and point match RecCourseBean; id, title, description, thumb, url,
 * ppt and video match Product, which is also nested whole in the product field. Every field but
 * picturearr, demand and product is a String, including the flags and amounts.
 */
package com.cynezo.app.need.bean;

import com.cynezo.app.other.bean.DemandItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the service home lists (courses, activities, supplies, demands, news): each list
 * fills the fields of its own kind and leaves the others null.
 */
public class NeedContentBean implements Serializable {
    private String id;
    private String type;
    private String title;
    private String url;
    private String image;
    private String thumb;
    private String introduce;
    private String description;
    private String share_desc;
    /**
     * course_id sits beside id, and neither setter touches the other. The two can hold different
     * values, so code must read the one its list filled.
     */
    private String course_id;
    private String course_name;
    private String course_title;
    private String course_thumb;
    private String course_type;
    /**
     * Both are text, so any arithmetic needs parsing first, and parsing throws for null or
     * non-numeric values. Check them before converting.
     */
    private String price;
    private String point;
    private String ppt;
    private String video;
    /**
     * The is_ flags and up_new are text too, unlike GxDataBean's int is_collect. Test them with
     * String.equals on a known value rather than ==, and allow for null, their starting value.
     */
    private String is_buy;
    private String is_have;
    private String is_team_user;
    private String up_new;
    private String nickname;
    private String avatar;
    private String gs;
    private String zy;
    private String content;
    /**
     * Post time kept as text, as in GxDataBean, so ordering by it compares characters unless it is
     * parsed.
     */
    private String inputtime;
    private String catid;
    private String type_name;
    private String ex_id;
    /**
     * Declared as ArrayList, so setPicturearr accepts only that class. getPicturearr hands back
     * the stored list itself, so edits through it change this bean.
     */
    private ArrayList<String> picturearr;
    /**
     * Serializing this bean writes this object too, so whatever it holds must be serializable at
     * run time, as must the product.
     */
    private DemandItem demand;
    /**
     * Product repeats several top-level fields (title, thumb, url, ppt, video), and no code here
     * keeps the two in step. A reader must know whether an entry filled the nested object or the
     * flat fields.
     */
    private Product product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_thumb() {
        return course_thumb;
    }

    public void setCourse_thumb(String course_thumb) {
        this.course_thumb = course_thumb;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public String getIs_team_user() {
        return is_team_user;
    }

    public void setIs_team_user(String is_team_user) {
        this.is_team_user = is_team_user;
    }

    public String getUp_new() {
        return up_new;
    }

    public void setUp_new(String up_new) {
        this.up_new = up_new;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getEx_id() {
        return ex_id;
    }

    public void setEx_id(String ex_id) {
        this.ex_id = ex_id;
    }

    public ArrayList<String> getPicturearr() {
        return picturearr;
    }

    public void setPicturearr(ArrayList<String> picturearr) {
        this.picturearr = picturearr;
    }

    /**
     * Returns the nested object itself, not a copy, so changes made through it alter this entry.
     */
    public DemandItem getDemand() {
        return demand;
    }

    public void setDemand(DemandItem demand) {
        this.demand = demand;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
