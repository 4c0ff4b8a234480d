package com.cynezo.app.myschool.questionnaire.bean;

import java.io.Serializable;
import java.util.List;

public class MultipleScopeBean {
    private List<RangeBean> range;

    public List<RangeBean> getRange() {
        return range;
    }

    public void setRange(List<RangeBean> range) {
        this.range = range;
    }

    public static class RangeBean implements Serializable {
        private String class_id;
        private String class_name;
        private int is_share;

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

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }
    }
}
