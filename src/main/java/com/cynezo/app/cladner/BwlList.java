/*
 * Models one day's entry as a date string, a have string and a list of items. Each item holds an
 * id, a type, content and three time strings. All values are strings or lists, so any date math,
 * sorting or check of have is left to the caller.
 */
package com.cynezo.app.cladner;

import java.io.Serializable;
import java.util.List;

/**
 * One day of the memo calendar: the date (ymd), whether it has memos ("1") and the memos.
 */
public class BwlList implements Serializable {
    private String ymd;
    /**
     * have is text, not a boolean. Compare it with equals, and treat null (never set) as its own
     * case.
     */
    private String have;
    /**
     * Set separately from have, so a have value does not guarantee that this list is non-null or
     * non-empty.
     */
    private List<ListBean> list;

    public String getYmd() {
        return ymd;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String type;
        private String content;
        /**
         * start_time, end_time and start_time_date are three independent strings. Nothing keeps
         * them consistent, and this class would accept an end_time earlier than start_time.
         */
        private String start_time;
        private String end_time;
        private String start_time_date;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStart_time_date() {
            return start_time_date;
        }

        public void setStart_time_date(String start_time_date) {
            this.start_time_date = start_time_date;
        }
    }
}
