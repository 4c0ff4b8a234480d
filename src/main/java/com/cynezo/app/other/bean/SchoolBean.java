/*
 * Holds three ArrayLists, of News, ActivityData and StudentStyle, behind getters and setters in a
 * Serializable object.
 */
package com.cynezo.app.other.bean;

import com.cynezo.app.improve.bean.News;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件描述：课程bean
 */
public class SchoolBean implements Serializable{

    /**
     * These fields are package-private. Serializing a bean whose lists hold elements that are not
     * Serializable throws NotSerializableException.
     */
    ArrayList<News> dynamic;
    ArrayList<ActivityData> recruit;
    ArrayList<StudentStyle> cio_style;



    public ArrayList<ActivityData> getRecruit() {
        return recruit;
    }

    public void setRecruit(ArrayList<ActivityData> recruit) {
        this.recruit = recruit;
    }



    public ArrayList<StudentStyle> getCio_style() {
        return cio_style;
    }

    public void setCio_style(ArrayList<StudentStyle> cio_style) {
        this.cio_style = cio_style;
    }

    public ArrayList<News> getDynamic() {
        return dynamic;
    }

    public void setDynamic(ArrayList<News> dynamic) {
        this.dynamic = dynamic;
    }



}
