/*
 * Holds one current News activity and a list of finished ones. The accessors store and return the
 * same references, with no copying or null checks.
 */
package com.cynezo.app.improve.bean;

import java.util.List;

public class ActivityList{

    private News activity;
    private List<News> finished_activity;

    public News getActivity() {
        return activity;
    }

    public void setActivity(News activity) {
        this.activity = activity;
    }

    public List<News> getFinished_activity() {
        return finished_activity;
    }

    public void setFinished_activity(List<News> finished_activity) {
        this.finished_activity = finished_activity;
    }

}
