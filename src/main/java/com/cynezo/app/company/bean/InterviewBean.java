/*
 * Holds the interview screen's data as two lists of the same StandardDiscussBean type, one for the
 * ongoing interviews and one for the standard ones. Each list stays null until it is set, so
 * callers must check it before reading.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 访谈列表：进行中的与标准访谈
 */
public class InterviewBean implements Serializable {
    private List<StandardDiscussBean> discuss_list;
    private List<StandardDiscussBean> standard_discuss;

    public List<StandardDiscussBean> getDiscuss_list() {
        return discuss_list;
    }

    public void setDiscuss_list(List<StandardDiscussBean> discuss_list) {
        this.discuss_list = discuss_list;
    }

    public List<StandardDiscussBean> getStandard_discuss() {
        return standard_discuss;
    }

    public void setStandard_discuss(List<StandardDiscussBean> standard_discuss) {
        this.standard_discuss = standard_discuss;
    }

    /**
     * 单个访谈
     */
    public static class StandardDiscussBean implements Serializable {
        private String id;
        /**
         * A code string; this class does not define what its values mean.
         */
        private String type;
        private String titles;
        private String nickname;
        /**
         * A count sent as a String, such as "12". It must be parsed before numeric comparison,
         * because as text "9" sorts after "12".
         */
        private String reply_count;
        /**
         * A field of the same name also appears in OpenDiscussBean and ServiceNotice.
         */
        private String contract_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitles() {
            return titles;
        }

        public void setTitles(String titles) {
            this.titles = titles;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getReply_count() {
            return reply_count;
        }

        public void setReply_count(String reply_count) {
            this.reply_count = reply_count;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }
    }
}
