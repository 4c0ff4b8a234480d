/*
 * Holds a list of titles and a list of ListBean lists, with a check flag on each entry. Both the
 * outer and the nested class implement Serializable, so the whole structure can be written by Java
 * serialization.
 */
package com.cynezo.app.myschool.bean.group;

import java.io.Serializable;
import java.util.List;

public class GroupListsBean implements Serializable {
    private List<String> title;
    /**
     * A nested list, one inner list per group; nothing here ties its length to title's, so callers
     * that pair the two by index must check both sizes.
     */
    private List<List<ListBean>> list;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<List<ListBean>> getList() {
        return list;
    }

    public void setList(List<List<ListBean>> list) {
        this.list = list;
    }

    /**
     * Must stay Serializable: serializing GroupListsBean writes every entry in list, and a
     * non-serializable entry would throw NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String userid;
        private String nickname;
        private String comm_nickname;
        private String avatar;
        private String gs;
        private String zy;
        /**
         * The field keeps its spelling as compnay, and the getter and setter follow that name.
         */
        private String compnay;
        private String position;
        private String identity;
        private String class_name;
        private String discuss_query;
        /**
         * Defaults to false, so every entry starts unchecked until setCheck is called.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getComm_nickname() {
            return comm_nickname;
        }

        public void setComm_nickname(String comm_nickname) {
            this.comm_nickname = comm_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getCompnay() {
            return compnay;
        }

        public void setCompnay(String compnay) {
            this.compnay = compnay;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getDiscuss_query() {
            return discuss_query;
        }

        public void setDiscuss_query(String discuss_query) {
            this.discuss_query = discuss_query;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
