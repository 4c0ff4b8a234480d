/*
 * Plain Serializable holder of one activity's detail, filled only through its setters. Each getter
 * hands back the stored list itself, and a field never set stays null, so readers check for null
 * before iterating.
 */
package com.cynezo.app.newactivity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One activity with its category info, pictures, articles and files; collection_res "1" means collected.
 */
public class ActivityDetailBean implements Serializable {
    /**
     * Kept as text, so it is compared with equals on the string rather than read as a number or
     * boolean.
     */
    private String collection_res;
    private List<CategoryBean> category;
    private List<ImageDataBean> image_data;
    private List<NewDataBean> new_data;
    /**
     * Serializing this bean also serializes every element of these four lists, so each element
     * class must be Serializable too, or writing fails with NotSerializableException.
     */
    private List<FileDataBean> file_data;

    public String getCollection_res() {
        return collection_res;
    }

    public void setCollection_res(String collection_res) {
        this.collection_res = collection_res;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<ImageDataBean> getImage_data() {
        return image_data;
    }

    public void setImage_data(List<ImageDataBean> image_data) {
        this.image_data = image_data;
    }

    public List<NewDataBean> getNew_data() {
        return new_data;
    }

    public void setNew_data(List<NewDataBean> new_data) {
        this.new_data = new_data;
    }

    public List<FileDataBean> getFile_data() {
        return file_data;
    }

    public void setFile_data(List<FileDataBean> file_data) {
        this.file_data = file_data;
    }
}
