/*
 * A Serializable demand record with a long id, a title, content and inputtime. NeedAdapter shows
 * the title and content as they are and passes inputtime, kept as a String, through
 * StringUtils.convertTime_cio.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;
import java.util.List;

public class Demand implements Serializable {
    private long id;
    private String title;
    private String content;
    private String inputtime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }
}
