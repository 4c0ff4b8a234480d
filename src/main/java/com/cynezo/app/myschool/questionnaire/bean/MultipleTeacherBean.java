/*
 * Holds an item's id, title and add_time strings and an int open. Unlike the strings, open
 * defaults to 0 rather than null when never set, in the same way as MultipleStudentBean's
 * is_answer.
 */
package com.cynezo.app.myschool.questionnaire.bean;

public class MultipleTeacherBean {
    private String id;
    private String title;
    private String add_time;
    private int open;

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

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
