/*
 * Holds a list of titles and a list of DataBean lists. Nothing here requires data to have one
 * inner list per title, so indexes that pair the two must be checked by the caller.
 */
package com.cynezo.app.myschool.bean.group;

import java.util.List;

public class CreateQuizBean {
    private List<String> title;
    private List<List<DataBean>> data;

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public void setData(List<List<DataBean>> data) {
        this.data = data;
    }
}
