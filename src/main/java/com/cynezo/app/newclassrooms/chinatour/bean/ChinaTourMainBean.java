/*
 * Serializable container for a China tour series page: a list of events, a list of categories and
 * an int collection flag. Both nested types are static and Serializable, so the whole object
 * serializes together. The lists are null until set, and the int is 0 until set.
 */
package com.cynezo.app.newclassrooms.chinatour.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A China tour event series: its events, its categories and whether the user collected it.
 */
public class ChinaTourMainBean implements Serializable {
    private List<ActionAllBean> action_all;
    private List<CategoryBean> category;
    /**
     * A plain int with no range check, 0 by default when never set.
     */
    private int collection_res;

    public List<ActionAllBean> getAction_all() {
        return action_all;
    }

    public void setAction_all(List<ActionAllBean> action_all) {
        this.action_all = action_all;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public int getCollection_res() {
        return collection_res;
    }

    public void setCollection_res(int collection_res) {
        this.collection_res = collection_res;
    }

    /**
     * One event entry, holding only a category id and a category name, both strings.
     */
    public static class ActionAllBean implements Serializable {
        private String catid;
        private String catname;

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
    }

    /**
     * One category with its name, an action_new string and an image string. No field is parsed
     * here, and the image is not loaded by this class.
     */
    public static class CategoryBean implements Serializable {
        private String catname;
        private String action_new;
        private String image;

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        public String getAction_new() {
            return action_new;
        }

        public void setAction_new(String action_new) {
            this.action_new = action_new;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
