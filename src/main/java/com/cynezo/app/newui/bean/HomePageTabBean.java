/*
 * Holds a count string and two ChannelBean lists as a Serializable value.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the fields breaks reading older serialized copies.
 * The ChannelBean elements must be serializable too.
 */
public class HomePageTabBean implements Serializable {
    private String count;
    private List<ChannelBean> special;
    private List<ChannelBean> hy;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ChannelBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<ChannelBean> special) {
        this.special = special;
    }

    public List<ChannelBean> getHy() {
        return hy;
    }

    public void setHy(List<ChannelBean> hy) {
        this.hy = hy;
    }
}
