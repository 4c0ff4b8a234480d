/*
 * Holds two lists, gx_data of GxDataBean and zp_data of ZpDataBean, both types from this package.
 * Each list is null until set and is stored by reference.
 */
package com.cynezo.app.need.bean;

import java.util.List;

public class NewestDynamicBean {
    private List<GxDataBean> gx_data;
    private List<ZpDataBean> zp_data;

    public List<ZpDataBean> getZp_data() {
        return zp_data;
    }

    public void setZp_data(List<ZpDataBean> zp_data) {
        this.zp_data = zp_data;
    }

    public List<GxDataBean> getGx_data() {
        return gx_data;
    }

    public void setGx_data(List<GxDataBean> gx_data) {
        this.gx_data = gx_data;
    }
}
