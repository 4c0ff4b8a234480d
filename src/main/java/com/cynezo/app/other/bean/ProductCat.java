/*
 * Serializable holder for one product or need category: its ids and names, a list of ProductItem
 * and a selected flag. Every member is a plain getter or setter with no checks, so getProducts
 * hands back the stored list itself.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 产品/需求分类及其产品。selected 只在选择列表里用
 */
public class ProductCat implements Serializable {
    private String catid;
    private String catname;
    private String typeid;
    private String name;
    /**
     * Null until setProducts is called; a caller that changes the returned list changes this
     * category's list.
     */
    private ArrayList<ProductItem> products;
    /**
     * Starts false until setSelected is called.
     */
    private boolean selected;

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

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ProductItem> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<ProductItem> products) {
        this.products = products;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
