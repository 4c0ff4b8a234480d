/*
 * Holds one submitted resume file's name, address and time as Strings with getters and setters;
 * nothing checks the address or parses the time.
 */
package com.cynezo.app.newui.bean;

import java.io.Serializable;

/**
 * 展会上投递的简历文件
 */
public class ResumeBean implements Serializable {
    private String file_name;
    private String file_url;
    /**
     * add_time is text; compare or sort it only after parsing.
     */
    private String add_time;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
