/*
 * A Product that also carries a username; every other field is inherited from Product unchanged.
 */
package com.cynezo.app.other.bean;

import com.cynezo.app.need.bean.Product;

/**
 * 一个产品
 */
public class ProductItem extends Product {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
