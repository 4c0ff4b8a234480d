/*
 * Carries a course's slides and notes as two lists of small value objects, filled through setters
 * and read back through getters with no checks or copying. Both lists start null. Serializing an
 * instance also writes every element, so the nested types implement Serializable too.
 */
package com.cynezo.app.need.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The courseware of a course: its PPT pages and its notes.
 */
public class CourseWareBean implements Serializable {
    private List<PptBean> ppt;
    private List<NoteBean> note;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<PptBean> getPpt() {
        return ppt;
    }

    public void setPpt(List<PptBean> ppt) {
        this.ppt = ppt;
    }

    public List<NoteBean> getNote() {
        return note;
    }

    public void setNote(List<NoteBean> note) {
        this.note = note;
    }

    public static class PptBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Note entries carry text and two addresses. None of the four fields is checked, so any of
     * them may be null.
     */
    public static class NoteBean implements Serializable {
        private String title;
        private String avatar;
        private String note_desc;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNote_desc() {
            return note_desc;
        }

        public void setNote_desc(String note_desc) {
            this.note_desc = note_desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
