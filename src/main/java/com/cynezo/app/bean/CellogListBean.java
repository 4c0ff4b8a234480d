package com.cynezo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * College lists of one page: CIO, BBS and BDR registrations, each with its item list.
 */
public class CellogListBean implements Serializable {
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

        public static class ListBean implements Serializable {
            private String typeid;
            private String title;
            private String thumb;
            private String url;
            private String description;
            private String reg_link;
            private String sk_address;
            private String kx_time;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReg_link() {
                return reg_link;
            }

            public void setReg_link(String reg_link) {
                this.reg_link = reg_link;
            }

            public String getSk_address() {
                return sk_address;
            }

            public void setSk_address(String sk_address) {
                this.sk_address = sk_address;
            }

            public String getKx_time() {
                return kx_time;
            }

            public void setKx_time(String kx_time) {
                this.kx_time = kx_time;
            }
        }
    }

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

        public static class ListBeanX implements Serializable {
            private String typeid;
            private String title;
            private String thumb;
            private String url;
            private String description;
            private String reg_link;
            private String sk_address;
            private String kx_time;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReg_link() {
                return reg_link;
            }

            public void setReg_link(String reg_link) {
                this.reg_link = reg_link;
            }

            public String getSk_address() {
                return sk_address;
            }

            public void setSk_address(String sk_address) {
                this.sk_address = sk_address;
            }

            public String getKx_time() {
                return kx_time;
            }

            public void setKx_time(String kx_time) {
                this.kx_time = kx_time;
            }
        }
    }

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

        public static class BListBean implements Serializable {
            private String typeid;
            private String title;
            private String thumb;
            private String url;
            private String description;
            private String reg_link;
            private String sk_address;
            private String kx_time;

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getReg_link() {
                return reg_link;
            }

            public void setReg_link(String reg_link) {
                this.reg_link = reg_link;
            }

            public String getSk_address() {
                return sk_address;
            }

            public void setSk_address(String sk_address) {
                this.sk_address = sk_address;
            }

            public String getKx_time() {
                return kx_time;
            }

            public void setKx_time(String kx_time) {
                this.kx_time = kx_time;
            }
        }
    }
}
