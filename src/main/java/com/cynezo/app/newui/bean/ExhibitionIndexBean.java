/*
 * Holds the data behind the cloud exhibition home page: the exhibition id, titles and images,
 * share and advertisement fields, a live forum, partner companies, the company categories and a
 * member record. Each class is a plain holder with a getter and setter per field and no logic.
 * Nothing is set in a constructor, so any field never set stays null. The nested LiveBean holds
 * the forum's id, title, address, image, time, guests and agenda, and each AgendaBean adds its own
 * time, title and people. People anywhere in this tree are invest.bean.UserBean.
 */
package com.cynezo.app.newui.bean;

import com.cynezo.app.invest.bean.UserBean;
import java.io.Serializable;
import java.util.List;

/**
 * 云展会首页（往届展会列表里也是这个结构：ex_id、ex_title、list_img）
 */
public class ExhibitionIndexBean implements Serializable {
    private String ex_id;
    private String ex_title;
    private String list_img;
    /**
     * type is a String, so test it with equals; == can be false for two equal texts.
     */
    private String type;
    private String title;
    private String title_img;
    private String title_background;
    /**
     * is_have_wq is text, not a boolean: a missing value is null rather than false, so check for
     * null before comparing it.
     */
    private String is_have_wq;
    /**
     * share_title and share_img form one share set; ad_share_title, ad_share_img and ad_share_desc
     * below are a separate set tied to the ad fields, and only that set has a description.
     */
    private String share_title;
    private String share_img;
    private String wx_username;
    private String wx_page;
    /**
     * ad_img and ad_url go together with the ad_share_* fields; any of them can be null
     * independently, so each needs its own check.
     */
    private String ad_img;
    private String ad_url;
    private String ad_share_title;
    private String ad_share_img;
    private String ad_share_desc;
    /**
     * get_data, yh_data and wait_data are kept as text; nothing here parses or checks them, so
     * parse them before any arithmetic.
     */
    private String get_data;
    private String yh_data;
    private String wait_data;
    /**
     * A single LiveBean, not a list, so the page holds at most one live forum; it is null if never
     * set.
     */
    private LiveBean live;
    /**
     * partner reuses CompanyBean, the same type as the companies inside each category of list, so
     * both can be shown with the same row code.
     */
    private List<CompanyBean> partner;
    /**
     * Each entry is a category holding its own company list, so reaching every company is a
     * two-level walk: the categories first, then each category's company list.
     */
    private List<ExhibitionCompanyBean> list;
    /**
     * The same UserBean type as the live guests and agenda speakers.
     */
    private UserBean member_info;

    public String getEx_id() {
        return ex_id;
    }

    public void setEx_id(String ex_id) {
        this.ex_id = ex_id;
    }

    public String getEx_title() {
        return ex_title;
    }

    public void setEx_title(String ex_title) {
        this.ex_title = ex_title;
    }

    public String getList_img() {
        return list_img;
    }

    public void setList_img(String list_img) {
        this.list_img = list_img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_img() {
        return title_img;
    }

    public void setTitle_img(String title_img) {
        this.title_img = title_img;
    }

    public String getTitle_background() {
        return title_background;
    }

    public void setTitle_background(String title_background) {
        this.title_background = title_background;
    }

    public String getIs_have_wq() {
        return is_have_wq;
    }

    public void setIs_have_wq(String is_have_wq) {
        this.is_have_wq = is_have_wq;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getWx_username() {
        return wx_username;
    }

    public void setWx_username(String wx_username) {
        this.wx_username = wx_username;
    }

    public String getWx_page() {
        return wx_page;
    }

    public void setWx_page(String wx_page) {
        this.wx_page = wx_page;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_share_title() {
        return ad_share_title;
    }

    public void setAd_share_title(String ad_share_title) {
        this.ad_share_title = ad_share_title;
    }

    public String getAd_share_img() {
        return ad_share_img;
    }

    public void setAd_share_img(String ad_share_img) {
        this.ad_share_img = ad_share_img;
    }

    public String getAd_share_desc() {
        return ad_share_desc;
    }

    public void setAd_share_desc(String ad_share_desc) {
        this.ad_share_desc = ad_share_desc;
    }

    public String getGet_data() {
        return get_data;
    }

    public void setGet_data(String get_data) {
        this.get_data = get_data;
    }

    public String getYh_data() {
        return yh_data;
    }

    public void setYh_data(String yh_data) {
        this.yh_data = yh_data;
    }

    public String getWait_data() {
        return wait_data;
    }

    public void setWait_data(String wait_data) {
        this.wait_data = wait_data;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public List<CompanyBean> getPartner() {
        return partner;
    }

    public void setPartner(List<CompanyBean> partner) {
        this.partner = partner;
    }

    public List<ExhibitionCompanyBean> getList() {
        return list;
    }

    public void setList(List<ExhibitionCompanyBean> list) {
        this.list = list;
    }

    public UserBean getMember_info() {
        return member_info;
    }

    public void setMember_info(UserBean member_info) {
        this.member_info = member_info;
    }

    /**
     * 展会直播（论坛）
     */
    public static class LiveBean implements Serializable {
        private String live_id;
        private String title;
        private String live_url;
        private String live_img;
        /**
         * live_time, like agenda_time below, is plain text; nothing here parses it.
         */
        private String live_time;
        private List<AgendaBean> agenda;
        /**
         * guest is the forum-wide people list; agenda items carry their own user lists rather than
         * indexes into it.
         */
        private List<UserBean> guest;

        public String getLive_id() {
            return live_id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public String getLive_img() {
            return live_img;
        }

        public void setLive_img(String live_img) {
            this.live_img = live_img;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public List<AgendaBean> getAgenda() {
            return agenda;
        }

        public void setAgenda(List<AgendaBean> agenda) {
            this.agenda = agenda;
        }

        public List<UserBean> getGuest() {
            return guest;
        }

        public void setGuest(List<UserBean> guest) {
            this.guest = guest;
        }

        /**
         * 议程
         */
        public static class AgendaBean implements Serializable {
            private String agenda_time;
            private String title;
            /**
             * A list, so one agenda entry can name several people, or none when the list is empty
             * or null.
             */
            private List<UserBean> user;

            public String getAgenda_time() {
                return agenda_time;
            }

            public void setAgenda_time(String agenda_time) {
                this.agenda_time = agenda_time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<UserBean> getUser() {
                return user;
            }

            public void setUser(List<UserBean> user) {
                this.user = user;
            }
        }
    }
}
