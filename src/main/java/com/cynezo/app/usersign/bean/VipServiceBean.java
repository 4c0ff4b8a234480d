/*
 * Holds everything the VIP service page reads: the member's name, avatar and status, a notice
 * count, two url strings, a tel string and a member type. It also holds a list of schedule
 * activities, lists of XxArrBean and XsArrBean entries, one chat entry and a list of company
 * entries. All nested types are static Serializable classes. Serializing this bean also writes
 * every element of its lists and the chat entry, and Java serialization fails with
 * NotSerializableException on any element that is not Serializable.
 */
package com.cynezo.app.usersign.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The VIP service page: member state, notices, schedule, services and contacts.
 */
public class VipServiceBean implements Serializable {
    private String nickname;
    private String avatar;
    private String status;
    /**
     * The notice count is a string, so showing it as a number or comparing it needs a parse. It is
     * null when it was never set.
     */
    private String noitce_num;
    private String hy_url;
    private String it_url;
    private String tel;
    /**
     * This is the only numeric scalar here. An unset member type reads as 0 rather than null, and
     * that 0 cannot be told apart from an explicit zero.
     */
    private int member_type;
    /**
     * List fields stay null when never set, so check them before iterating or taking a size.
     */
    private List<ActListBean> act;
    private List<XxArrBean> xx_arr;
    private List<XsArrBean> xs_arr;
    private ChatInfoBean chat_info;
    private List<CompanyArrBean> company_arr;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNoitce_num() {
        return noitce_num;
    }

    public void setNoitce_num(String noitce_num) {
        this.noitce_num = noitce_num;
    }

    public String getHy_url() {
        return hy_url;
    }

    public void setHy_url(String hy_url) {
        this.hy_url = hy_url;
    }

    public String getIt_url() {
        return it_url;
    }

    public void setIt_url(String it_url) {
        this.it_url = it_url;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public List<ActListBean> getAct() {
        return act;
    }

    public void setAct(List<ActListBean> act) {
        this.act = act;
    }

    public List<XxArrBean> getXx_arr() {
        return xx_arr;
    }

    public void setXx_arr(List<XxArrBean> xx_arr) {
        this.xx_arr = xx_arr;
    }

    public List<XsArrBean> getXs_arr() {
        return xs_arr;
    }

    public void setXs_arr(List<XsArrBean> xs_arr) {
        this.xs_arr = xs_arr;
    }

    public ChatInfoBean getChat_info() {
        return chat_info;
    }

    public void setChat_info(ChatInfoBean chat_info) {
        this.chat_info = chat_info;
    }

    public List<CompanyArrBean> getCompany_arr() {
        return company_arr;
    }

    public void setCompany_arr(List<CompanyArrBean> company_arr) {
        this.company_arr = company_arr;
    }

    /**
     * An entry with title, content, images and prize strings, plus an is_hs value that is kept as
     * text rather than as a boolean.
     */
    public static class XxArrBean implements Serializable {
        private String title;
        private String content;
        private String images;
        private String is_hs;
        private String prize;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getIs_hs() {
            return is_hs;
        }

        public void setIs_hs(String is_hs) {
            this.is_hs = is_hs;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }

    /**
     * Shares title, content, images and prize with XxArrBean, but adds an id and has a lock string
     * in place of is_hs. The two types cannot be swapped for one another.
     */
    public static class XsArrBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String images;
        /**
         * The lock value is text, so checks against it must compare strings.
         */
        private String lock;
        private String prize;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }
    }

    /**
     * Carries two distinct identifiers, id and chat_id, plus a display name. They are separate
     * fields, so reading one in place of the other gives a different value.
     */
    public static class ChatInfoBean implements Serializable {
        private String id;
        private String chat_id;
        private String chat_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChat_id() {
            return chat_id;
        }

        public void setChat_id(String chat_id) {
            this.chat_id = chat_id;
        }

        public String getChat_name() {
            return chat_name;
        }

        public void setChat_name(String chat_name) {
            this.chat_name = chat_name;
        }
    }

    /**
     * Pairs a cmy_id with a type string; this class puts no constraint on either value.
     */
    public static class CompanyArrBean implements Serializable {
        private String cmy_id;
        private String type;

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
