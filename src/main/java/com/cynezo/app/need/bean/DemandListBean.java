package com.cynezo.app.need.bean;

import com.cynezo.app.bean.ProductBean;

import java.io.Serializable;
import java.util.List;

/**
 * The supply list: product categories, each with its products.
 */
public class DemandListBean implements Serializable {
    private List<ProductBean> product;

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }
}
