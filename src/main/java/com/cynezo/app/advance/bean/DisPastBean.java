/*
 * Serializable data holder for a past discussion, with plain getters and setters and no logic. It
 * holds a count, a collect flag and an average, plus lists of session entries, guests, hosts and
 * content entries. The guest and host entries reuse every field of DisscussGrustBean.
 */
package com.cynezo.app.advance.bean;

import java.io.Serializable;
import java.util.List;

public class DisPastBean implements Serializable {
    /**
     * Held as a String, so callers must parse it before doing any arithmetic.
     */
    private String ping_count;
    private String is_collect;
    /**
     * This is a primitive double, so it reads 0.0 when it was never set.
     */
    private double average;
    /**
     * DiscussPastHeadView reads only element 0 of this list, for the background image and the
     * start time, and it accepts null or empty here.
     */
    private List<DiscussInfosBean> discuss_infos;
    private List<DiscussGurstBean> discuss_gurst;
    /**
     * DiscussPastHeadView takes element 0 of this list as the host, so the list must be non-null
     * and non-empty before that view is bound.
     */
    private List<DiscussMasterBean> discuss_master;
    private List<Contents> content;

    public String getPing_count() {
        return ping_count;
    }

    public void setPing_count(String ping_count) {
        this.ping_count = ping_count;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public List<DiscussInfosBean> getDiscuss_infos() {
        return discuss_infos;
    }

    public void setDiscuss_infos(List<DiscussInfosBean> discuss_infos) {
        this.discuss_infos = discuss_infos;
    }

    public List<DiscussGurstBean> getDiscuss_gurst() {
        return discuss_gurst;
    }

    public void setDiscuss_gurst(List<DiscussGurstBean> discuss_gurst) {
        this.discuss_gurst = discuss_gurst;
    }

    public List<DiscussMasterBean> getDiscuss_master() {
        return discuss_master;
    }

    public void setDiscuss_master(List<DiscussMasterBean> discuss_master) {
        this.discuss_master = discuss_master;
    }

    public List<Contents> getContent() {
        return content;
    }

    public void setContent(List<Contents> content) {
        this.content = content;
    }

    /**
     * One session entry of discuss_infos: text, image and media URLs, and a list of strings in
     * dis_discuss.
     */
    public static class DiscussInfosBean implements Serializable {
        private String dis_title;
        private String dis_img;
        private String dis_desc;
        private String play_url;
        /**
         * DiscussPastHeadView passes a non-empty value to Long.parseLong, so it must be a plain
         * integer string or binding throws NumberFormatException.
         */
        private String begin_date;
        private String length;
        private List<String> dis_discuss;

        public String getDis_title() {
            return dis_title;
        }

        public void setDis_title(String dis_title) {
            this.dis_title = dis_title;
        }

        public String getDis_img() {
            return dis_img;
        }

        public void setDis_img(String dis_img) {
            this.dis_img = dis_img;
        }

        public String getDis_desc() {
            return dis_desc;
        }

        public void setDis_desc(String dis_desc) {
            this.dis_desc = dis_desc;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public String getBegin_date() {
            return begin_date;
        }

        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public List<String> getDis_discuss() {
            return dis_discuss;
        }

        public void setDis_discuss(List<String> dis_discuss) {
            this.dis_discuss = dis_discuss;
        }
    }

    /**
     * These empty subclasses give the guest and host lists their own element types while sharing
     * every field of DisscussGrustBean.
     */
    public static class DiscussGurstBean extends DisscussGrustBean {
    }

    public static class DiscussMasterBean extends DisscussGrustBean {
    }

    /**
     * One element of the content list: a nickname, a URL and an int is_guest flag that defaults to
     * 0.
     */
    public static class Contents implements Serializable {
        private String nickname;
        private String url;
        private int is_guest;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIs_guest() {
            return is_guest;
        }

        public void setIs_guest(int is_guest) {
            this.is_guest = is_guest;
        }
    }
}
