/*
 * Holds one record that carries a company's id, name and logo, two parallel groups of product_ and
 * recruit_ fields, an add time and the is_td flag. All twelve fields are Strings that start null.
 * The accessors store and return values with no checks, so nothing ties which group is filled to
 * any other field.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;

/**
 * A product or a job of an exhibition company; is_td is "1" once my resume was sent to it.
 */
public class ProductsBean implements Serializable {
    private String id;
    private String company_id;
    private String company_name;
    private String logo;
    /**
     * The add time is text, so sorting by it compares characters unless it is parsed first.
     */
    private String add_time;
    /**
     * Kept as text, so test it with String.equals against a known value. A null here means unset,
     * and calling equals on the field itself would then throw.
     */
    private String is_td;
    private String product_name;
    private String product_desc;
    private String product_img;
    /**
     * The recruit_ trio mirrors product_name, product_desc and product_img field for field.
     * Nothing here stops both groups from being filled, or both from being empty, at once.
     */
    private String recruit_name;
    private String recruit_desc;
    private String recruit_img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getIs_td() {
        return is_td;
    }

    public void setIs_td(String is_td) {
        this.is_td = is_td;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public String getRecruit_name() {
        return recruit_name;
    }

    public void setRecruit_name(String recruit_name) {
        this.recruit_name = recruit_name;
    }

    public String getRecruit_desc() {
        return recruit_desc;
    }

    public void setRecruit_desc(String recruit_desc) {
        this.recruit_desc = recruit_desc;
    }

    public String getRecruit_img() {
        return recruit_img;
    }

    public void setRecruit_img(String recruit_img) {
        this.recruit_img = recruit_img;
    }
}
