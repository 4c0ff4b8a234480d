/*
 * Serializable text holder for one category header, filled and read only through getters and
 * setters that do no checks. Every field, the dates included, is a String kept exactly as set,
 * with no parsing or formatting here.
 */
package com.cynezo.app.newactivity.bean;

import java.io.Serializable;

/**
 * The category (activity) header: name, picture, description and dates.
 */
public class CategoryBean implements Serializable {
    private String catid;
    private String catname;
    /**
     * catname and category_name are separate fields; setting one leaves the other unchanged.
     */
    private String category_name;
    private String image;
    private String description;
    /**
     * input_date and action_new are plain text; any date handling happens in the code that reads
     * them.
     */
    private String input_date;
    private String action_new;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInput_date() {
        return input_date;
    }

    public void setInput_date(String input_date) {
        this.input_date = input_date;
    }

    public String getAction_new() {
        return action_new;
    }

    public void setAction_new(String action_new) {
        this.action_new = action_new;
    }
}
