/*
 * Holds type, title, class_id and count as strings, with getters and setters only; count is text,
 * so numeric use needs parsing.
 */
package com.cynezo.app.myschool.bean.quiz;

public class QuizBean {
    private String type;
    private String title;
    private String class_id;
    private String count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
