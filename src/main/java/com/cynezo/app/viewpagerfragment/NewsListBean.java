/*
 * Serializable holder for two lists of ChannelSelectFragment.ChannelItem, read and written through
 * plain getters and setters, so it can be put into an Intent or Bundle.
 */
package com.cynezo.app.viewpagerfragment;

import com.cynezo.app.fragment.ChannelSelectFragment;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The channel lists of the home page: industry and special channels.
 */
public class NewsListBean implements Serializable {
    /**
     * Both lists stay null until their setter runs, and each getter returns the stored list
     * itself, so changes made through it reach this bean.
     */
    private ArrayList<ChannelSelectFragment.ChannelItem> hy;
    private ArrayList<ChannelSelectFragment.ChannelItem> special;

    public ArrayList<ChannelSelectFragment.ChannelItem> getHy() {
        return hy;
    }

    public void setHy(ArrayList<ChannelSelectFragment.ChannelItem> hy) {
        this.hy = hy;
    }

    public ArrayList<ChannelSelectFragment.ChannelItem> getSpecial() {
        return special;
    }

    public void setSpecial(ArrayList<ChannelSelectFragment.ChannelItem> special) {
        this.special = special;
    }
}
