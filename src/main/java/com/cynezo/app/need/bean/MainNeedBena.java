/*
 * Serializable container for seven lists: one of DemandBean under demand_class and six of
 * NeedContentBean, both types from this package. Each setter stores the given list reference and
 * each getter returns it, so every list is null until set.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;
import java.util.List;

public class MainNeedBena implements Serializable{
    /**
     * Only this list holds DemandBean; the other six share NeedContentBean, so code written for
     * that type accepts any of them. Java serialization of this object also needs both element
     * types to be Serializable, and this class does not enforce that.
     */
    private List<DemandBean> demand_class;
    private List<NeedContentBean> zj_hd;
    private List<NeedContentBean> zx_dt;
    private List<NeedContentBean> jx_hd;
    private List<NeedContentBean> hot_sup;
    private List<NeedContentBean> jx_kc;
    private List<NeedContentBean> zx_demand;

    public List<DemandBean> getDemand_class() {
        return demand_class;
    }

    public void setDemand_class(List<DemandBean> demand_class) {
        this.demand_class = demand_class;
    }

    public List<NeedContentBean> getZj_hd() {
        return zj_hd;
    }

    public void setZj_hd(List<NeedContentBean> zj_hd) {
        this.zj_hd = zj_hd;
    }

    public List<NeedContentBean> getZx_dt() {
        return zx_dt;
    }

    public void setZx_dt(List<NeedContentBean> zx_dt) {
        this.zx_dt = zx_dt;
    }

    public List<NeedContentBean> getJx_hd() {
        return jx_hd;
    }

    public void setJx_hd(List<NeedContentBean> jx_hd) {
        this.jx_hd = jx_hd;
    }

    public List<NeedContentBean> getHot_sup() {
        return hot_sup;
    }

    public void setHot_sup(List<NeedContentBean> hot_sup) {
        this.hot_sup = hot_sup;
    }

    public List<NeedContentBean> getJx_kc() {
        return jx_kc;
    }

    public void setJx_kc(List<NeedContentBean> jx_kc) {
        this.jx_kc = jx_kc;
    }

    public List<NeedContentBean> getZx_demand() {
        return zx_demand;
    }

    public void setZx_demand(List<NeedContentBean> zx_demand) {
        this.zx_demand = zx_demand;
    }
}
