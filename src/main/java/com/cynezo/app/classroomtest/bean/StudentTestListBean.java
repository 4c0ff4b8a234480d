/*
 * Serializable holder for one list row with getters and setters for id, title, add_time, end_time,
 * is_state and open.
 */
package com.cynezo.app.classroomtest.bean;

import java.io.Serializable;

/**
 * One evaluation row in the student and teacher lists. Times are unix seconds as text.
 */
public class StudentTestListBean implements Serializable {
    private String id;
    private String title;
    /**
     * The times are strings, so they must be converted before comparing: as text, "999" sorts
     * after "1000".
     */
    private String add_time;
    private String end_time;
    /**
     * is_state is an int that reads 0 when unset, while open is text, so the two flags need
     * different checks.
     */
    private int is_state;
    private String open;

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

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getIs_state() {
        return is_state;
    }

    public void setIs_state(int is_state) {
        this.is_state = is_state;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
