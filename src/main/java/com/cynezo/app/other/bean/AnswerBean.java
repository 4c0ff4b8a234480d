/*
 * Holds a flat set of String fields and two user lists, each with a plain setter and getter. Every
 * scalar value is stored as a String, including count- and flag-like ones such as listen_num or
 * is_buy, so callers must parse numbers themselves. A value never set reads as null. The two
 * nested user classes are non-static inner classes, so each instance needs an enclosing
 * AnswerBean.
 */
package com.cynezo.app.other.bean;

import java.util.List;

/**
 * des:
 * 解答bean
 */
public class AnswerBean {

    /**
     * Each String field stays null until its setter runs; no setter checks, trims or converts its
     * input.
     */
    private String id;
    private String ask_id;
    private String ask_desc;
    private String ask_time;
    private String ask_points;
    private String answer_id;
    private String answer_url;
    private String answer_len;
    private String answer_time;
    private String answer_status;
    /**
     * These are Strings despite their count- and flag-like names; numeric use needs parsing, and
     * handling parse errors is the caller's job.
     */
    private String listen_num;
    private String list_order;
    private String is_buy;
    private String is_collect;
    private String collect_count;

    /**
     * getAsk_user returns this same list object rather than a copy, so changes made through it
     * change the bean.
     */
    private List<Ask_user> ask_user;

    /**
     * Same rule as ask_user: the getter exposes the stored list itself.
     */
    private List<Answer_user> answer_user;

    public void setId(String id) {
        this.id = id;
    }

    public void setAsk_id(String ask_id) {
        this.ask_id = ask_id;
    }

    public void setAsk_desc(String ask_desc) {
        this.ask_desc = ask_desc;
    }

    public void setAsk_time(String ask_time) {
        this.ask_time = ask_time;
    }

    public void setAsk_points(String ask_points) {
        this.ask_points = ask_points;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswer_url(String answer_url) {
        this.answer_url = answer_url;
    }

    public void setAnswer_len(String answer_len) {
        this.answer_len = answer_len;
    }

    public void setAnswer_time(String answer_time) {
        this.answer_time = answer_time;
    }

    public void setAnswer_status(String answer_status) {
        this.answer_status = answer_status;
    }

    public void setListen_num(String listen_num) {
        this.listen_num = listen_num;
    }

    public void setList_order(String list_order) {
        this.list_order = list_order;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    /**
     * Stores the caller's list as is; passing null clears the field.
     */
    public void setAsk_user(List<Ask_user> ask_user) {
        this.ask_user = ask_user;
    }

    public void setAnswer_user(List<Answer_user> answer_user) {
        this.answer_user = answer_user;
    }

    public String getId() {
        return id;
    }

    public String getAsk_id() {
        return ask_id;
    }

    public String getAsk_desc() {
        return ask_desc;
    }

    public String getAsk_time() {
        return ask_time;
    }

    public String getAsk_points() {
        return ask_points;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public String getAnswer_url() {
        return answer_url;
    }

    public String getAnswer_len() {
        return answer_len;
    }

    public String getAnswer_time() {
        return answer_time;
    }

    public String getAnswer_status() {
        return answer_status;
    }

    public String getListen_num() {
        return listen_num;
    }

    public String getList_order() {
        return list_order;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public List<Ask_user> getAsk_user() {
        return ask_user;
    }

    public List<Answer_user> getAnswer_user() {
        return answer_user;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing AnswerBean, as in answerBean.new
     * Ask_user().
     */
    public class Ask_user {
        private String userid;
        private String username;
        private String avatar;
        private String groupid;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGroupid() {
            return groupid;
        }
    }

    /**
     * Has every Ask_user field plus gs and zy. The two classes share no supertype, so code
     * handling both must treat them separately.
     */
    public class Answer_user {
        private String userid;
        private String username;
        private String avatar;
        private String gs;
        private String zy;
        private String groupid;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGs() {
            return gs;
        }

        public String getZy() {
            return zy;
        }

        public String getGroupid() {
            return groupid;
        }
    }
}
