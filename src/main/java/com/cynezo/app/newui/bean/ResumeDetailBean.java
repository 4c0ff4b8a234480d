/*
 * Pairs one ResumeBean with a list of ProductsBean records behind plain getters and setters. Both
 * stay null until set, and the list is kept by reference rather than copied.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.need.bean.ProductsBean;

import java.util.List;

public class ResumeDetailBean {

    private  ResumeBean cv;

    private List<ProductsBean> td_record;

    public ResumeBean getCv() {
        return cv;
    }

    public void setCv(ResumeBean cv) {
        this.cv = cv;
    }

    public List<ProductsBean> getTd_record() {
        return td_record;
    }

    public void setTd_record(List<ProductsBean> td_record) {
        this.td_record = td_record;
    }
}
