/*
 * Holds one flat record: ids, a type string, several image and link strings, sharing fields, a
 * collected flag, a list of ACPpt objects and an optional nested product. The class only stores
 * values. It does no checking, every String field is null until set, and nothing keeps the fields
 * consistent with each other. The nested ProductBean also has a field named ppt, but there it is a
 * single String, while the outer ppt is an ArrayList of ACPpt.
 */
package com.cynezo.app.bean;

import com.cynezo.app.other.bean.ACPpt;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the recommend carousel or list; type tells which screen it opens.
 */
public class RecommendCarouselBean implements Serializable {
    private String id;
    private String catid;
    /**
     * type is a free String, so code that branches on it must compare with equals and handle null
     * and unknown values itself.
     */
    private String type;
    private String title;
    private String image;
    private String thumb;
    private String url;
    /**
     * desc and description are separate fields with no link; setting one leaves the other as it
     * was.
     */
    private String desc;
    private String description;
    private String ex_id;
    /**
     * intercept_url, url, reg_link and share_url are four independent strings. Nothing here picks
     * between them or falls back from one to another.
     */
    private String intercept_url;
    private String live_status;
    private String reg_link;
    private String share_image;
    private String share_url;
    /**
     * An int that defaults to 0 when never set. ZixunSearchBean.InfoBean keeps a field of the same
     * name as a boolean, so code moving the value between the two must convert it.
     */
    private int is_collect;
    /**
     * Declared as ArrayList rather than List, so setPpt callers must pass an ArrayList. When this
     * bean is serialized, every ACPpt element is written too, and the write fails with
     * NotSerializableException if that element type cannot be serialized.
     */
    private ArrayList<ACPpt> ppt;
    private ProductBean product;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEx_id() {
        return ex_id;
    }

    public void setEx_id(String ex_id) {
        this.ex_id = ex_id;
    }

    public String getIntercept_url() {
        return intercept_url;
    }

    public void setIntercept_url(String intercept_url) {
        this.intercept_url = intercept_url;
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

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller's edits show up in this bean.
     */
    public ArrayList<ACPpt> getPpt() {
        return ppt;
    }

    public void setPpt(ArrayList<ACPpt> ppt) {
        this.ppt = ppt;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    /**
     * Nested product block. Its ppt is a plain String, not the list the outer class uses.
     */
    public static class ProductBean implements Serializable {
        private String title;
        private String ppt;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPpt() {
            return ppt;
        }

        public void setPpt(String ppt) {
            this.ppt = ppt;
        }
    }
}
