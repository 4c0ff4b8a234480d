package com.cynezo.app.classroomtest.bean;

/**
 * 刷新进度的bean
 */
public class JdRefreshBean {
    /**
     * Both values are stored as strings exactly as set; nothing is parsed or checked here.
     */
    private String study_time;
    private String jd;

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }
}
