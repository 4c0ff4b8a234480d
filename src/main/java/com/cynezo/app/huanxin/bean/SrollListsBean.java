/*
 * Serializable wrapper around the list of scrolled messages; each item has an id, its text, the
 * sender's avatar and a type string. The list field is null until setSroll_list is called.
 */
package com.cynezo.app.huanxin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Messages scrolled over a live lecture (danmaku).
 */
public class SrollListsBean implements Serializable {
    private List<SrollListBean> sroll_list;

    public List<SrollListBean> getSroll_list() {
        return sroll_list;
    }

    public void setSroll_list(List<SrollListBean> sroll_list) {
        this.sroll_list = sroll_list;
    }

    /**
     * Static, so items can be built without an outer instance, and Serializable, so the wrapper
     * can be serialized together with its list.
     */
    public static class SrollListBean implements Serializable {
        private String inter_id;
        private String content;
        private String avatar;
        private String type;

        public String getInter_id() {
            return inter_id;
        }

        public void setInter_id(String inter_id) {
            this.inter_id = inter_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
