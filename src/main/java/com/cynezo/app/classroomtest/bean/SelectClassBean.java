/*
 * Serializable holder for a list of classes: set_num plus RangeBean entries, each with a class id,
 * a name and an is_share int.
 */
package com.cynezo.app.classroomtest.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The classes an evaluation can be shared with (range) and how many are set.
 */
public class SelectClassBean implements Serializable {
    private int set_num;
    /**
     * Declared as ArrayList rather than List, so setRange only accepts an ArrayList.
     */
    private ArrayList<RangeBean> range;

    public int getSet_num() {
        return set_num;
    }

    public void setSet_num(int set_num) {
        this.set_num = set_num;
    }

    public ArrayList<RangeBean> getRange() {
        return range;
    }

    public void setRange(ArrayList<RangeBean> range) {
        this.range = range;
    }

    public static class RangeBean implements Serializable {
        /**
         * is_share is an int flag that reads 0 when never set.
         */
        private int is_share;
        private String class_id;
        private String class_name;

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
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
