/*
 * The outer object pairs two int counters with the page of ListBean entries. count and surplus
 * read as 0 when never set, but list stays null rather than empty, so iterate only after a null
 * check. ListBean also implements Serializable, which is needed because serializing the outer bean
 * writes every list element with it.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Teachers' applications to tutor a school: the page of applications, how many there are and
 * how many places are left.
 */
public class ServiceApplyListBean implements Serializable {
    /**
     * count and surplus are set independently, so nothing here keeps surplus in step with count or
     * with the size of list.
     */
    private int count;
    private int surplus;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each of its eight fields is a String with a plain accessor, add_time included, so no date
     * parsing or ordering happens in this class.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String cmy_id;
        private String student_id;
        private String nickname;
        private String avatar;
        private String class_name;
        private String content;
        private String add_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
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

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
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
    }
}
