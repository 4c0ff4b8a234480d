/*
 * Serializable pair of DiscoveryBean lists, org_type and org_info. Each stays null until set.
 */
package com.cynezo.app.origanzition.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoveryTypeBean implements Serializable {
    /**
     * Both lists share the DiscoveryBean shape, so an entry in either one exposes the same
     * getters.
     */
    private List<DiscoveryBean> org_type;
    private List<DiscoveryBean> org_info;

    public List<DiscoveryBean> getOrg_type() {
        return org_type;
    }

    public void setOrg_type(List<DiscoveryBean> org_type) {
        this.org_type = org_type;
    }

    public List<DiscoveryBean> getOrg_info() {
        return org_info;
    }

    public void setOrg_info(List<DiscoveryBean> org_info) {
        this.org_info = org_info;
    }
}
