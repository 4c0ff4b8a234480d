/*
 * Serializable container for the seminar, past_lecture and being_cio lists of one response. Each
 * getter hands back the stored list itself, which stays null until its setter runs.
 */
package com.cynezo.app.improve.adapter.classroom.bean;

import java.io.Serializable;
import java.util.List;

public class AllLectureBean implements Serializable {
    private List<SeminarBean> seminar;
    private List<AllLectureAddBean> past_lecture;
    private List<AllLectureAddBean> being_cio;

    public List<SeminarBean> getSeminar() {
        return seminar;
    }

    public void setSeminar(List<SeminarBean> seminar) {
        this.seminar = seminar;
    }

    public List<AllLectureAddBean> getPast_lecture() {
        return past_lecture;
    }

    public void setPast_lecture(List<AllLectureAddBean> past_lecture) {
        this.past_lecture = past_lecture;
    }

    public List<AllLectureAddBean> getBeing_cio() {
        return being_cio;
    }

    public void setBeing_cio(List<AllLectureAddBean> being_cio) {
        this.being_cio = being_cio;
    }

    /**
     * Static, and Serializable in its own right, because serializing the outer list also
     * serializes each SeminarBean element; it carries id, title and image strings.
     */
    public static class SeminarBean implements Serializable {
        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
