/*
 * Serializable holder for two option lists of a project: fields and stages, each entry with a
 * string id and a title. FieldBean also carries a check flag. ProjectDetailsBean and
 * ProjectListBean reuse FieldBean for a project's own fields.
 */
package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The choices for a project: the fields it may belong to and the stages it may be in.
 */
public class FieldBeans implements Serializable {
    /**
     * Both lists stay null until set, and the getters return the stored list itself, not a copy.
     */
    private List<FieldBean> field;
    private List<StageBean> stage;

    public List<FieldBean> getField() {
        return field;
    }

    public void setField(List<FieldBean> field) {
        this.field = field;
    }

    public List<StageBean> getStage() {
        return stage;
    }

    public void setStage(List<StageBean> stage) {
        this.stage = stage;
    }

    public static class FieldBean implements Serializable {
        private String id;
        private String field_title;
        /**
         * Defaults to false, and only setCheck changes it, so any selection state is kept by
         * whoever calls that setter.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getField_title() {
            return field_title;
        }

        public void setField_title(String field_title) {
            this.field_title = field_title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    public static class StageBean implements Serializable {
        private String id;
        private String title;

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
    }
}
