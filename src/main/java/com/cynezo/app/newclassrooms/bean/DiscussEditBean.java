package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One block of a rich-text discussion reply: a text and an image url.
 */
public class DiscussEditBean implements Serializable {
    private String title;
    private String titleImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }
}
