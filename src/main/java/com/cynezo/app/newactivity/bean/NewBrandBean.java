package com.cynezo.app.newactivity.bean;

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

    public static class ActInfoBean implements Serializable {
        private String catid;
        private String catname;
        private String image;
        private String input_date;
        private String file_count;
        private String new_count;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInput_date() {
            return input_date;
        }

        public void setInput_date(String input_date) {
            this.input_date = input_date;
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
    }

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
