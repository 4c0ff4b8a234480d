/*
 * Serializable holder with a selected_class string, yes_pass, no_pass and no_have lists of people,
 * and a class_list of ClassListBean. YesPassBean extends NoPassBean without adding anything, so
 * both pass lists share fraction, nickname, add_time, avatar and have. NoHaveBean has only
 * nickname and avatar. NewClassIndexBean also uses ClassListBean for its own class_list.
 */
package com.cynezo.app.classroomtest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Statistics of an evaluation for one class: who passed, who failed, who has not taken it, and the class list.
 */
public class TongjiBean implements Serializable {
    /**
     * selected_class is text and is separate from the selected flag on each ClassListBean.
     */
    private String selected_class;
    private List<YesPassBean> yes_pass;
    private List<NoPassBean> no_pass;
    private List<NoHaveBean> no_have;
    private List<ClassListBean> class_list;

    public String getSelected_class() {
        return selected_class;
    }

    public void setSelected_class(String selected_class) {
        this.selected_class = selected_class;
    }

    public List<YesPassBean> getYes_pass() {
        return yes_pass;
    }

    public void setYes_pass(List<YesPassBean> yes_pass) {
        this.yes_pass = yes_pass;
    }

    public List<NoPassBean> getNo_pass() {
        return no_pass;
    }

    public void setNo_pass(List<NoPassBean> no_pass) {
        this.no_pass = no_pass;
    }

    public List<NoHaveBean> getNo_have() {
        return no_have;
    }

    public void setNo_have(List<NoHaveBean> no_have) {
        this.no_have = no_have;
    }

    public List<ClassListBean> getClass_list() {
        return class_list;
    }

    public void setClass_list(List<ClassListBean> class_list) {
        this.class_list = class_list;
    }

    /**
     * An empty subclass: every YesPassBean is also a NoPassBean, so code typed to NoPassBean
     * accepts entries of either list, and instanceof NoPassBean is true for both.
     */
    public static class YesPassBean extends NoPassBean {
    }

    public static class NoPassBean implements Serializable {
        private String fraction;
        private String nickname;
        private String add_time;
        private String avatar;
        /**
         * have is an int that reads 0 when unset, while fraction and add_time stay text.
         */
        private int have;

        public String getFraction() {
            return fraction;
        }

        public void setFraction(String fraction) {
            this.fraction = fraction;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getHave() {
            return have;
        }

        public void setHave(int have) {
            this.have = have;
        }
    }

    /**
     * Has no fraction, add_time or have, so it can't share display code typed to NoPassBean.
     */
    public static class NoHaveBean implements Serializable {
        private String nickname;
        private String avatar;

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
    }

    public static class ClassListBean implements Serializable {
        /**
         * selected defaults to false, and nothing in this class keeps it in step with
         * selected_class.
         */
        private boolean selected;
        private String class_id;
        private String class_name;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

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
}
