/*
 * Holds five strings (project, identity, tutor_agree, alert, type) and a list of ListBean entries.
 * The names are kept in snake_case, and the bean itself has no logic beyond getters and setters.
 */
package com.cynezo.app.myschool.bean;

import com.cynezo.app.myschool.bean.group.DataBean;
import java.util.List;

public class ApplyMessBean {
    private String project;
    private String identity;
    private String tutor_agree;
    private String alert;
    private String type;
    private List<ListBean> list;

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getTutor_agree() {
        return tutor_agree;
    }

    public void setTutor_agree(String tutor_agree) {
        this.tutor_agree = tutor_agree;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Adds no members, so each entry carries exactly the userid, nickname, avatar, gs and zy
     * fields it inherits from DataBean.
     */
    public static class ListBean extends DataBean {
    }
}
