/*
 * A Serializable answer for a topic page that holds three lists: list of ListBean articles,
 * column_expert of ColumnExpertBean people and lb_list of LBlist entries. Each element type is a
 * static nested class, so it can be created and serialized without an enclosing TopicNewsBean.
 * Nothing here links the lists to one another. Each is read on its own through its getter and
 * stays null until set.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class TopicNewsBean implements Serializable {
    private List<ListBean> list;
    private List<ColumnExpertBean> column_expert;
    private List<LBlist> lb_list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ColumnExpertBean> getColumn_expert() {
        return column_expert;
    }

    public void setColumn_expert(List<ColumnExpertBean> column_expert) {
        this.column_expert = column_expert;
    }

    public List<LBlist> getLb_list() {
        return lb_list;
    }

    public void setLb_list(List<LBlist> lb_list) {
        this.lb_list = lb_list;
    }

    /**
     * ListBean has the same kinds of fields as News, but commentnum and typeid are Strings and
     * is_like and is_collect are primitive booleans that read false when unset. Turning it into
     * News values needs parsing. For example, Integer.parseInt("123") gives typeid 123, while a
     * null or non-digit string throws NumberFormatException.
     */
    public static class ListBean implements Serializable {
        private long id;
        private String title;
        private String url;
        private String thumb;
        private String description;
        private String ppt;
        private String commentnum;
        private String inputtime;
        private String typeid;
        private boolean is_like;
        private boolean is_collect;
        /**
         * multi_image is a list of image URL strings in the same form as News.multi_image.
         */
        private List<String> multi_image;

        public long getId() {
            return id;
        }

        public void setId(long id) {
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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPpt() {
            return ppt;
        }

        public void setPpt(String ppt) {
            this.ppt = ppt;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        /**
         * The getters are named isIs_like and isIs_collect, which is the JavaBean form for boolean
         * properties called is_like and is_collect.
         */
        public boolean isIs_like() {
            return is_like;
        }

        public void setIs_like(boolean is_like) {
            this.is_like = is_like;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public List<String> getMulti_image() {
            return multi_image;
        }

        public void setMulti_image(List<String> multi_image) {
            this.multi_image = multi_image;
        }
    }

    /**
     * ColumnExpertBean is a lighter person record than Expert. Its userid is a String, whereas
     * Expert.userid is an int, so matching the two needs a conversion, for example "15" to 15.
     */
    public static class ColumnExpertBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
        private String groupid;
        /**
         * expert_type is kept as raw text, with no parsing or checking here.
         */
        private String expert_type;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getExpert_type() {
            return expert_type;
        }

        public void setExpert_type(String expert_type) {
            this.expert_type = expert_type;
        }
    }

    /**
     * LBlist keeps url and share_url as two independent strings, alongside a title, an image and
     * content. Neither URL is derived from the other here.
     */
    public static class LBlist implements Serializable {
        private String title;
        private String image;
        private String url;
        private String share_url;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
