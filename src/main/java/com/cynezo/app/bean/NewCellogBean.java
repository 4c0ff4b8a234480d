/*
 * Holds three lists for the home tab's college section, CIO, BBS and BDR. All three item types
 * share CioRegBean's eight string fields: BbsRegBean and BdrRegBean extend it and add nothing.
 * CellogListBean's item classes extend CioRegBean too, so adding or changing a field here changes
 * every one of those types. Each list is null until set and is stored by reference without
 * copying.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The college section of the home tab: the newest CIO, BBS and BDR items.
 */
public class NewCellogBean implements Serializable {
    /**
     * Each of the three lists may be null, independently of the others.
     */
    private List<CioRegBean> cio_reg;
    private List<BbsRegBean> bbs_reg;
    private List<BdrRegBean> bdr_reg;

    public List<CioRegBean> getCio_reg() {
        return cio_reg;
    }

    public void setCio_reg(List<CioRegBean> cio_reg) {
        this.cio_reg = cio_reg;
    }

    public List<BbsRegBean> getBbs_reg() {
        return bbs_reg;
    }

    public void setBbs_reg(List<BbsRegBean> bbs_reg) {
        this.bbs_reg = bbs_reg;
    }

    public List<BdrRegBean> getBdr_reg() {
        return bdr_reg;
    }

    public void setBdr_reg(List<BdrRegBean> bdr_reg) {
        this.bdr_reg = bdr_reg;
    }

    /**
     * Shared item shape: a type id, text, images and links, an sk_address and a kx_time, all held
     * as Strings.
     */
    public static class CioRegBean implements Serializable {
        /**
         * The type id is a String; compare it with equals.
         */
        private String typeid;
        private String title;
        private String thumb;
        private String url;
        private String description;
        private String reg_link;
        private String sk_address;
        /**
         * Held as text; no date parsing happens here.
         */
        private String kx_time;

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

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

        public String getSk_address() {
            return sk_address;
        }

        public void setSk_address(String sk_address) {
            this.sk_address = sk_address;
        }

        public String getKx_time() {
            return kx_time;
        }

        public void setKx_time(String kx_time) {
            this.kx_time = kx_time;
        }
    }

    /**
     * Same fields as CioRegBean; it exists only to give the BBS list its own element type.
     */
    public static class BbsRegBean extends CioRegBean {
    }

    /**
     * Same fields as CioRegBean; it exists only to give the BDR list its own element type.
     */
    public static class BdrRegBean extends CioRegBean {
    }
}
