/*
 * Serializable bundle for one project under edit, in three parts: its editable data in ListBean,
 * its field tags as FieldBeans.FieldBean entries, and a BpExplainBean. Each part is a plain field
 * with a getter and setter, and each is null until set. ListBean holds every value as a string,
 * including stage_id and financing, so callers parse any numbers themselves.
 */
package com.cynezo.app.venturecapital.bean;

import java.io.Serializable;
import java.util.List;

/**
 * My project while I edit it: its data (list), its fields and its BP explanation room.
 */
public class ProjectDetailsBean implements Serializable {
    /**
     * Named list, but it holds a single ListBean, not a collection.
     */
    private ListBean list;
    private BpExplainBean bp_explain;
    /**
     * Shares FieldBean with FieldBeans, so each field of this project carries the same check flag.
     */
    private List<FieldBeans.FieldBean> project_field;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public BpExplainBean getBp_explain() {
        return bp_explain;
    }

    public void setBp_explain(BpExplainBean bp_explain) {
        this.bp_explain = bp_explain;
    }

    public List<FieldBeans.FieldBean> getProject_field() {
        return project_field;
    }

    public void setProject_field(List<FieldBeans.FieldBean> project_field) {
        this.project_field = project_field;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String title;
        private String logo;
        private String info;
        private String introduce;
        private String stage;
        /**
         * stage keeps its own value beside stage_id; setting one here leaves the other as it was.
         */
        private String stage_id;
        private String financing;
        private String province;
        private String city;
        /**
         * bp and file_name are independent strings; setting either leaves the other unchanged.
         */
        private String bp;
        private String file_name;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getStage_id() {
            return stage_id;
        }

        public void setStage_id(String stage_id) {
            this.stage_id = stage_id;
        }

        public String getFinancing() {
            return financing;
        }

        public void setFinancing(String financing) {
            this.financing = financing;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getBp() {
            return bp;
        }

        public void setBp(String bp) {
            this.bp = bp;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }
    }

    /**
     * Adds no members: every value comes from VentureListBean, so code that takes a
     * VentureListBean accepts it too.
     */
    public static class BpExplainBean extends VentureListBean {
    }
}
