/*
 * Serializable holder of one brand page, with two lists that stay null until set and whose getters
 * return the stored lists themselves.
 */
package com.cynezo.app.newactivity.bean;

import com.cynezo.app.bean.ZixunSearchBean;
import java.io.Serializable;
import java.util.List;

/**
 * A brand page: its activities and its seminars.
 */
public class NewBrandBean implements Serializable {
    private List<ActInfoBean> act_info;
    private List<SeminarBean> seminar;

    public List<ActInfoBean> getAct_info() {
        return act_info;
    }

    public void setAct_info(List<ActInfoBean> act_info) {
        this.act_info = act_info;
    }

    public List<SeminarBean> getSeminar() {
        return seminar;
    }

    public void setSeminar(List<SeminarBean> seminar) {
        this.seminar = seminar;
    }

    /**
     * Adds no members, so it carries exactly the fields of ZixunSearchBean.ActivityBean under a
     * type of its own.
     */
    public static class ActInfoBean extends ZixunSearchBean.ActivityBean {
    }

    /**
     * Static, so it holds no reference to an enclosing NewBrandBean and is serialized on its own
     * when the seminar list is written.
     */
    public static class SeminarBean implements Serializable {
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
