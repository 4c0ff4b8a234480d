/*
 * Holds one product category: its id, its name and the products in it. The fields are public, so
 * callers can read them directly as well as through the accessors.
 */
package com.cynezo.app.bean;

import com.cynezo.app.need.bean.Product;

import java.io.Serializable;
import java.util.List;

public class ProductBean implements Serializable {
    public String catid ; //产品分类
    public String catname ; //产品分类
    public List<Product> products ;

    public String getCatid () {
        return catid ;
    }

    public void setCatid (String catid) {
        this.catid = catid ;
    }

    /**
     * The getter and setter are named for a single product, but they read and write the products
     * list reference as stored, with no copy made.
     */
    public List<Product> getProduct () {
        return products ;
    }

    public void setProduct (List<Product> product) {
        this.products = product ;
    }

    public String getCatname () {
        return catname ;
    }

    public void setCatname (String catname) {
        this.catname = catname ;
    }
}
