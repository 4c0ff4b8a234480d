package com.cynezo.app.bean;

import com.cynezo.app.other.bean.ACPpt;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A live news page with its files.
 */
public class NewsLive implements Serializable {
    private String title;
    private String thumb;
    private String url;
    private String description;
    private String reg_link;
    private String is_collect;
    private String live_status;
    private ArrayList<ACPpt> ppt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReg_link() {
        return reg_link;
    }

    public void setReg_link(String reg_link) {
        this.reg_link = reg_link;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public ArrayList<ACPpt> getPpt() {
        return ppt;
    }

    public void setPpt(ArrayList<ACPpt> ppt) {
        this.ppt = ppt;
    }
}
