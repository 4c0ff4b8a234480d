/*
 * Serializable holder with getters and setters for one evaluation result. ShowBean carries the
 * summary fields, and ListBean carries each question with its options as SelectBean. Every nested
 * type is Serializable as well, so the whole object tree can go through Java serialization; a
 * field of a non-Serializable type added anywhere in the tree would make serialization throw at
 * run time.
 */
package com.cynezo.app.classroomtest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The result of one submitted evaluation: a summary (show) and the answered questions (list).
 */
public class CepingResultBean implements Serializable {
    /**
     * Null when no summary was filled; callers check before reading it.
     */
    private ShowBean show;
    /**
     * Null when no questions were filled, which is not the same as an empty list.
     */
    private List<ListBean> list;

    public ShowBean getShow() {
        return show;
    }

    public void setShow(ShowBean show) {
        this.show = show;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * is_pass, fraction, success, error and study are all kept as text, so callers parse them and
     * handle null or non-numeric values themselves.
     */
    public static class ShowBean implements Serializable {
        private String is_pass;
        private String question_id;
        private String add_time;
        /**
         * have is the only int in the summary, so it reads 0 when unset and a real 0 can't be told
         * apart from a missing value.
         */
        private int have;
        private String title;
        private String fraction;
        private String success;
        private String error;
        private String study;

        public String getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(String is_pass) {
            this.is_pass = is_pass;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getHave() {
            return have;
        }

        public void setHave(int have) {
            this.have = have;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFraction() {
            return fraction;
        }

        public void setFraction(String fraction) {
            this.fraction = fraction;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String getStudy() {
            return study;
        }

        public void setStudy(String study) {
            this.study = study;
        }
    }

    /**
     * One answered question: success and fraction are text, and select holds its options.
     */
    public static class ListBean implements Serializable {
        private String success;
        private String title;
        private String fraction;
        private List<SelectBean> select;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFraction() {
            return fraction;
        }

        public void setFraction(String fraction) {
            this.fraction = fraction;
        }

        public List<SelectBean> getSelect() {
            return select;
        }

        public void setSelect(List<SelectBean> select) {
            this.select = select;
        }

        /**
         * This SelectBean is separate from StudentDaTiDetailBean's, which has selectState instead
         * of user_selected, so the two types can't be passed for each other.
         */
        public static class SelectBean implements Serializable {
            private String id;
            private String title;
            /**
             * An int that reads 0 when unset, so no option can be told apart from an option
             * explicitly marked 0.
             */
            private int user_selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getUser_selected() {
                return user_selected;
            }

            public void setUser_selected(int user_selected) {
                this.user_selected = user_selected;
            }
        }
    }
}
