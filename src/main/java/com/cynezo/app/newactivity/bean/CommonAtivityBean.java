/*
 * Serializable holder shared by several list kinds, so a given entry may fill only some fields and
 * leave the rest null. The getters and setters store and return values unchanged, and
 * XRefreshAdapter reads title and inputtime from it to build its rows. Counts and dates are
 * strings, so callers parse them before doing arithmetic or comparisons.
 */
package com.cynezo.app.newactivity.bean;

import com.cynezo.app.other.bean.ACPpt;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An activity, brand, circle or trailer entry of the activity lists.
 */
public class CommonAtivityBean implements Serializable {
    /**
     * All fields but ppt are Strings with no defaults, so any field the source omits reads back as
     * null.
     */
    private String id;
    private String catid;
    private String catname;
    private String title;
    private String thumb;
    private String image;
    private String url;
    private String reglink;
    private String description;
    private String introduce;
    private String type;
    /**
     * input_date and inputtime are separate fields; XRefreshAdapter shows only inputtime and hides
     * the time line when it is empty.
     */
    private String input_date;
    private String inputtime;
    /**
     * file_count and new_count are text; Integer.parseInt on a null or non-digit value throws
     * NumberFormatException, so readers guard before parsing.
     */
    private String file_count;
    private String new_count;
    /**
     * Serializing the bean serializes this list too, so ACPpt must be Serializable; the getter
     * returns the list itself, so changes through it alter the bean.
     */
    private ArrayList<ACPpt> ppt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReglink() {
        return reglink;
    }

    public void setReglink(String reglink) {
        this.reglink = reglink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInput_date() {
        return input_date;
    }

    public void setInput_date(String input_date) {
        this.input_date = input_date;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getFile_count() {
        return file_count;
    }

    public void setFile_count(String file_count) {
        this.file_count = file_count;
    }

    public String getNew_count() {
        return new_count;
    }

    public void setNew_count(String new_count) {
        this.new_count = new_count;
    }

    public ArrayList<ACPpt> getPpt() {
        return ppt;
    }

    public void setPpt(ArrayList<ACPpt> ppt) {
        this.ppt = ppt;
    }
}
