/*
 * Plain holder of eight String fields with one getter and setter each; no validation or conversion
 * happens here.
 */
package com.cynezo.app.newservice.bean;

public class ServiceNumBean {

    /**
     * The two max-id values are strings too, so comparing them as text differs from numeric order,
     * e.g. "9" sorts after "10".
     */
    private String adviser_notice_max_id;
    private String group_maxid;
    /**
     * Count fields stay null until set; callers that parse them need a null or empty check, since
     * Integer.parseInt throws on both.
     */
    private String notice_count;
    private String apply_count;
    private String service_ing_count;
    private String service_ago_count;
    /**
     * school_count and company_count are set independently of the in-progress and past service
     * counts, so nothing here makes them add up to any total.
     */
    private String school_count;
    private String company_count;

    public String getAdviser_notice_max_id() {
        return adviser_notice_max_id;
    }

    public void setAdviser_notice_max_id(String adviser_notice_max_id) {
        this.adviser_notice_max_id = adviser_notice_max_id;
    }

    public String getGroup_maxid() {
        return group_maxid;
    }

    public void setGroup_maxid(String group_maxid) {
        this.group_maxid = group_maxid;
    }

    public String getNotice_count() {
        return notice_count;
    }

    public void setNotice_count(String notice_count) {
        this.notice_count = notice_count;
    }

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getService_ing_count() {
        return service_ing_count;
    }

    public void setService_ing_count(String service_ing_count) {
        this.service_ing_count = service_ing_count;
    }

    public String getService_ago_count() {
        return service_ago_count;
    }

    public void setService_ago_count(String service_ago_count) {
        this.service_ago_count = service_ago_count;
    }

    public String getSchool_count() {
        return school_count;
    }

    public void setSchool_count(String school_count) {
        this.school_count = school_count;
    }

    public String getCompany_count() {
        return company_count;
    }

    public void setCompany_count(String company_count) {
        this.company_count = company_count;
    }
}
