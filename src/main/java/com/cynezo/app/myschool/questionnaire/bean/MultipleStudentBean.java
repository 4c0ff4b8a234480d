/*
 * Holds an item's id, title and add_time strings and an is_answer int. Because is_answer is a
 * primitive, it reads as 0 when never set, while the strings read as null.
 */
package com.cynezo.app.myschool.questionnaire.bean;

public class MultipleStudentBean {
    private String id;
    private String title;
    private String add_time;
    private int is_answer;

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

    public int getIs_answer() {
        return is_answer;
    }

    public void setIs_answer(int is_answer) {
        this.is_answer = is_answer;
    }
}
