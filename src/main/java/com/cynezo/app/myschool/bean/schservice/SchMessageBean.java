/*
 * Holds a message response: admin_id and is_teacher strings plus a list of ListBean entries.
 * is_teacher is a String, not a boolean, so callers compare its text. The list reference is stored
 * exactly as given. The nested ListBean is static, so its entries can be created without an outer
 * SchMessageBean.
 */
package com.cynezo.app.myschool.bean.schservice;

import java.util.List;

public class SchMessageBean {
    private String admin_id;
    private String is_teacher;
    /**
     * getList returns null when no list was set, not an empty list.
     */
    private List<ListBean> list;

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getIs_teacher() {
        return is_teacher;
    }

    public void setIs_teacher(String is_teacher) {
        this.is_teacher = is_teacher;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message entry: id, type, content, add_time, data_id, contract_id, and the intview_type
     * and intview_nickname pair. All of these are raw strings, so add_time is not parsed into a
     * date and type is not checked against any set of values.
     */
    public static class ListBean {
        private String id;
        private String type;
        private String content;
        private String add_time;
        private String data_id;
        private String contract_id;
        private String intview_type;
        private String intview_nickname;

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

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getData_id() {
            return data_id;
        }

        public void setData_id(String data_id) {
            this.data_id = data_id;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public String getIntview_type() {
            return intview_type;
        }

        public void setIntview_type(String intview_type) {
            this.intview_type = intview_type;
        }

        public String getIntview_nickname() {
            return intview_nickname;
        }

        public void setIntview_nickname(String intview_nickname) {
            this.intview_nickname = intview_nickname;
        }
    }
}
