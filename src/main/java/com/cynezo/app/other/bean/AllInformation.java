/*
 * Groups a user's profile and that user's questions into one object: info carries identity and
 * display data, and problem carries the question list. Both nested classes are Serializable like
 * the outer class, which Java serialization needs to write the whole object graph. Every accessor
 * only reads or writes its field, with no checks and no copies.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户主页：用户资料与其提问
 */
public class AllInformation implements Serializable {
    private InfoBean info;
    /**
     * Stored and returned by reference, so a caller that edits the list edits this object's list.
     * It may be null if never set, so check it before iterating.
     */
    private List<ProblemBean> problem;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ProblemBean> getProblem() {
        return problem;
    }

    public void setProblem(List<ProblemBean> problem) {
        this.problem = problem;
    }

    /**
     * Every profile field, including userid, is held as text. avatar and background are kept as
     * given, with no check of their format.
     */
    public static class InfoBean implements Serializable {
        private String userid;
        private String nickname;
        private String avatar;
        private String background;
        private String gs;
        private String zy;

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

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getGs() {
            return gs;
        }

        public void setGs(String gs) {
            this.gs = gs;
        }

        public String getZy() {
            return zy;
        }

        public void setZy(String zy) {
            this.zy = zy;
        }
    }

    /**
     * 一条提问。ask_time 为秒
     */
    public static class ProblemBean implements Serializable {
        private String id;
        private String ask_desc;
        /**
         * Seconds kept as a String. Parse it with Long.parseLong before any arithmetic; for
         * example, "1500000000" times 1000 gives 1500000000000 milliseconds for java.util.Date.
         */
        private String ask_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAsk_desc() {
            return ask_desc;
        }

        public void setAsk_desc(String ask_desc) {
            this.ask_desc = ask_desc;
        }

        public String getAsk_time() {
            return ask_time;
        }

        public void setAsk_time(String ask_time) {
            this.ask_time = ask_time;
        }
    }
}
