/*
 * Holds a listing: the user's identity, the one class currently selected, the classes available to
 * choose from, and the file entries as ListBean rows. Classes reuse TongjiBean.ClassListBean from
 * the classroom-test package, so any change to that type changes how class_list is read. Every
 * value is a String kept exactly as received, with no conversion of sizes, dates or ids.
 */
package com.cynezo.app.myschool.newaty.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynezo.app.classroomtest.bean.TongjiBean;
import java.util.List;

public class NewSchBean {
    private String identity;
    /**
     * The chosen class, with its class_id and class_name held together in the nested
     * SelectClassBean.
     */
    private SelectClassBean select_class;
    private List<TongjiBean.ClassListBean> class_list;
    private List<ListBean> list;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public SelectClassBean getSelect_class() {
        return select_class;
    }

    public void setSelect_class(SelectClassBean select_class) {
        this.select_class = select_class;
    }

    public List<TongjiBean.ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<TongjiBean.ClassListBean> class_list) {
        this.class_list = class_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * This is not the classroomtest SelectClassBean; this nested type holds only class_id and
     * class_name.
     */
    public static class SelectClassBean {
        private String class_id;
        private String class_name;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }
    }

    /**
     * One file entry: its own id and parent_id, the uploader's userid and nickname, its class, a
     * type, and the file name, url, size and date.
     */
    public static class ListBean {
        private String id;
        /**
         * parent_id is only stored; nothing here links an entry to its parent or builds a tree.
         */
        private String parent_id;
        private String userid;
        private String nickname;
        /**
         * class is a Java keyword and cannot name a field, so the field is called classX and this
         * fastjson annotation maps it to the JSON key "class". Gson ignores this annotation and
         * would look for a key named "classX".
         */
        @JSONField(name = "class")
        private String classX;
        private String type;
        private String file_name;
        private String file_url;
        /**
         * file_size and the date below are raw strings; no unit or format is fixed here.
         */
        private String file_size;
        private String date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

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

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_url() {
            return file_url;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
