/*
 * Gathers three kinds of share target: one SchoolArrBean, a list of Schoollist entries and a list
 * of OrgArrBean. is_school_adviser is an int, so it reads as 0 when never set. Every nested class
 * implements Serializable, which is required because serializing the outer bean writes these
 * objects with it. Both lists stay null until set, so check them before reading their size.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Where I may share: as a school adviser (is_school_adviser 1), to my school (school_arr),
 * the schools I serve (school_list) and my organisations (org_arr).
 */
public class SharePowerBean implements Serializable {
    private int is_school_adviser;
    /**
     * school_arr is a single object rather than a list, unlike school_list and org_arr, and it
     * stays null when unset.
     */
    private SchoolArrBean school_arr;
    private List<Schoollist> school_list;
    private List<OrgArrBean> org_arr;

    public int getIs_school_adviser() {
        return is_school_adviser;
    }

    public void setIs_school_adviser(int is_school_adviser) {
        this.is_school_adviser = is_school_adviser;
    }

    public SchoolArrBean getSchool_arr() {
        return school_arr;
    }

    public void setSchool_arr(SchoolArrBean school_arr) {
        this.school_arr = school_arr;
    }

    public List<Schoollist> getSchool_list() {
        return school_list;
    }

    public void setSchool_list(List<Schoollist> school_list) {
        this.school_list = school_list;
    }

    public List<OrgArrBean> getOrg_arr() {
        return org_arr;
    }

    public void setOrg_arr(List<OrgArrBean> org_arr) {
        this.org_arr = org_arr;
    }

    public static class SchoolArrBean implements Serializable {
        private String cmy_id;
        private String contract_id;
        private String type;

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Schoollist has cmy_name, which SchoolArrBean lacks, and SchoolArrBean has type, which
     * Schoollist lacks. Both share cmy_id and contract_id as strings.
     */
    public static class Schoollist implements Serializable {
        private String cmy_id;
        private String cmy_name;
        private String contract_id;

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }
    }

    /**
     * An organisation I may share to; only how many there are is read.
     */
    public static class OrgArrBean implements Serializable {
    }
}
