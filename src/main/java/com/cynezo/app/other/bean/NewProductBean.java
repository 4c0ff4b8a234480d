/*
 * Holds a product home page: a category list and, for each category, its products. Cate carries
 * only an id and a name, while Product repeats both and adds the products, so the two lists can be
 * matched by catid. Java serialization of this object also requires each ProductItem to be
 * Serializable.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品首页：分类与各分类下的产品（会缓存到本地）
 */
public class NewProductBean implements Serializable {
    private List<Cate> cate;
    /**
     * Not tied to cate by index; match entries on catid in case the order differs.
     */
    private List<Product> product;

    public List<Cate> getCate() {
        return cate;
    }

    public void setCate(List<Cate> cate) {
        this.cate = cate;
    }

    public List<Product> getProduct() {
        return product;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public static class Cate implements Serializable {
        private String catid;
        private String catname;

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
    }

    /**
     * 一个分类及其产品
     */
    public static class Product implements Serializable {
        private String catid;
        private String catname;
        /**
         * An ArrayList that is returned by reference and may be null.
         */
        private ArrayList<ProductItem> products;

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

        public ArrayList<ProductItem> getProducts() {
            return products;
        }

        public void setProducts(ArrayList<ProductItem> products) {
            this.products = products;
        }
    }
}
