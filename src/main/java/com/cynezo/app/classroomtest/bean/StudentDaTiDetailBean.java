/*
 * Serializable holder for an evaluation's questions: evaluation is text, and list holds ListBean
 * questions, each with type, title, fraction and SelectBean options. The option type carries
 * selectState, a plain field with a setter. Code can therefore record a choice on the object
 * itself, and the choice is kept through serialization.
 */
package com.cynezo.app.classroomtest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of one evaluation with their options, as shown to the student answering it.
 */
public class StudentDaTiDetailBean implements Serializable {
    private String evaluation;
    private List<ListBean> list;

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private List<SelectBean> select;
        /**
         * type and fraction are strings, so callers compare or parse them as text.
         */
        private String type;
        private String title;
        private String fraction;

        public List<SelectBean> getSelect() {
            return select;
        }

        public void setSelect(List<SelectBean> select) {
            this.select = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public static class SelectBean implements Serializable {
            private String id;
            private String title;
            /**
             * selectState starts at 0 on every new option and isn't tied to any other option;
             * keeping one choice per question is left to whoever sets it.
             */
            private int selectState;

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

            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }
        }
    }
}
