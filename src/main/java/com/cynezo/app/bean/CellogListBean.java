/*
 * Groups one page of college data into three sections, CIO, BBS and BDR, each an image plus a list
 * of items. The three item classes add nothing to NewCellogBean.CioRegBean, so every list has the
 * same fields. Only the nested class types tell the sections apart. Java serialization uses the
 * declared field names and types, and no serialVersionUID is declared. Renaming or retyping a
 * field therefore breaks reading data serialized before the change.
 */
package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * College lists of one page: CIO, BBS and BDR registrations, each with its item list.
 */
public class CellogListBean implements Serializable {
    /**
     * Each section object is null until set, and so is its list.
     */
    private CioRegBean cio_reg;
    private BbsRegBean bbs_reg;
    private BdrRegBean bdr_reg;

    public CioRegBean getCio_reg() {
        return cio_reg;
    }

    public void setCio_reg(CioRegBean cio_reg) {
        this.cio_reg = cio_reg;
    }

    public BbsRegBean getBbs_reg() {
        return bbs_reg;
    }

    public void setBbs_reg(BbsRegBean bbs_reg) {
        this.bbs_reg = bbs_reg;
    }

    public BdrRegBean getBdr_reg() {
        return bdr_reg;
    }

    public void setBdr_reg(BdrRegBean bdr_reg) {
        this.bdr_reg = bdr_reg;
    }

    /**
     * CIO section: the img string plus the items.
     */
    public static class CioRegBean implements Serializable {
        private String img;
        private List<ListBean> list;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Adds no fields; it inherits all eight string fields of NewCellogBean.CioRegBean and is
         * Serializable through it.
         */
        public static class ListBean extends NewCellogBean.CioRegBean {
        }
    }

    /**
     * BBS section, with the same shape as the CIO section.
     */
    public static class BbsRegBean implements Serializable {
        private String img;
        private List<ListBeanX> list;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Like ListBean, an empty subclass of NewCellogBean.CioRegBean.
         */
        public static class ListBeanX extends NewCellogBean.CioRegBean {
        }
    }

    /**
     * BDR section, with the same shape as the other two.
     */
    public static class BdrRegBean implements Serializable {
        private String img;
        private List<BListBean> list;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<BListBean> getList() {
            return list;
        }

        public void setList(List<BListBean> list) {
            this.list = list;
        }

        /**
         * Another empty subclass of NewCellogBean.CioRegBean.
         */
        public static class BListBean extends NewCellogBean.CioRegBean {
        }
    }
}
