/*
 * Serializable company record: id, name, logo, address and a list of JobBean, each holding only a
 * job name. All members are plain getters and setters with no checks, and getJob returns the
 * stored list itself, null until set.
 */
package com.cynezo.app.recruit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A company of the recruit list with its open positions.
 */
public class Enterprise implements Serializable {
    private String id;
    private String cmy_name;
    private String cmy_logo;
    private String cmy_address;
    private List<JobBean> job;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }

    public String getCmy_address() {
        return cmy_address;
    }

    public void setCmy_address(String cmy_address) {
        this.cmy_address = cmy_address;
    }

    public List<JobBean> getJob() {
        return job;
    }

    public void setJob(List<JobBean> job) {
        this.job = job;
    }

    /**
     * Static and Serializable so it is written along with its company; a non-serializable job
     * would make serializing an Enterprise with jobs fail.
     */
    public static class JobBean implements Serializable {
        private String job_name;

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }
    }
}
