/*
 * Holds a courseware file's name and its URL; being Serializable, it can be passed in Intent or
 * Bundle extras.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 活动/资讯附带的课件文件
 */
public class ACPpt implements Serializable {
    private String filename;
    private String fileurl;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }
}
