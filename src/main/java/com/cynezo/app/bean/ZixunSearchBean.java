/*
 * Holds two independent result lists, info and activity. Each is null until set, and either may be
 * empty while the other is not. InfoBean is a record of string fields plus two boolean flags;
 * ActivityBean is all strings. The two nested types share no base class, so code showing both
 * lists needs separate handling for each.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * News search result: articles and activities.
 */
public class ZixunSearchBean implements Serializable {
    /**
     * Getters return the stored lists, not copies, so a caller's edits change this bean.
     */
    private List<InfoBean> info;
    private List<ActivityBean> activity;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public static class InfoBean implements Serializable {
        private String id;
        private String title;
        private String url;
        /**
         * Here ppt is a single String, unlike the ArrayList of ACPpt in RecommendCarouselBean.
         */
        private String ppt;
        private String inputtime;
        /**
         * commentnum is text. To bump it after a new comment, the caller must parse it, add, and
         * write back a String; the parse fails on null or non-numeric text.
         */
        private String commentnum;
        /**
         * is_collect and is_like are booleans that default to false, while RecommendCarouselBean
         * keeps is_collect as an int.
         */
        private boolean is_collect;
        private boolean is_like;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPpt() {
            return ppt;
        }

        public void setPpt(String ppt) {
            this.ppt = ppt;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public boolean getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public boolean getIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }
    }

    /**
     * This type has no id field. catid and collect_id are separate strings, and nothing links
     * them.
     */
    public static class ActivityBean implements Serializable {
        private String catid;
        private String catname;
        private String image;
        private String type;
        private String input_date;
        /**
         * file_count and new_count are Strings, so summing or comparing them needs a parse that
         * fails on null or non-numeric text.
         */
        private String file_count;
        private String new_count;
        private String collect_id;

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getInput_date() {
            return input_date;
        }

        public void setInput_date(String input_date) {
            this.input_date = input_date;
        }

        public String getFile_count() {
            return file_count;
        }

        public void setFile_count(String file_count) {
            this.file_count = file_count;
        }

        public String getNew_count() {
            return new_count;
        }

        public void setNew_count(String new_count) {
            this.new_count = new_count;
        }

        public String getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(String collect_id) {
            this.collect_id = collect_id;
        }
    }
}
