/*
 * Models one service's detail data as a tree: service_info holds the service and its advisers,
 * while length_info and companymember are both lists of LengthInfoBean. Every class in the tree
 * implements Serializable, because Java serialization of the outer object walks into each nested
 * object and list element and throws NotSerializableException on any element type that isn't
 * serializable. The types hold only fields with getters and setters and no logic.
 */
package com.cynezo.app.newclassrooms.newcounselor.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceInfoBeans implements Serializable {


    /**
     * service_info, length_info and companymember stay null until set; nothing here gives them
     * defaults.
     */
    private ServiceInfoBean service_info;
    private List<LengthInfoBean> length_info;
    /**
     * companymember reuses LengthInfoBean, which carries cmy_id and cmy_name besides the length
     * fields, so one element type serves both lists.
     */
    private List<LengthInfoBean> companymember;

    public List<LengthInfoBean> getCompanymember() {
        return companymember;
    }

    public void setCompanymember(List<LengthInfoBean> companymember) {
        this.companymember = companymember;
    }

    public ServiceInfoBean getService_info() {
        return service_info;
    }

    public void setService_info(ServiceInfoBean service_info) {
        this.service_info = service_info;
    }

    public List<LengthInfoBean> getLength_info() {
        return length_info;
    }

    public void setLength_info(List<LengthInfoBean> length_info) {
        this.length_info = length_info;
    }

    /**
     * Service header plus its advisers; here service_adviser is a list, not the int that
     * ServiceBean has under the same name.
     */
    public static class ServiceInfoBean implements Serializable {

        private String service_id;
        private String service_name;
        private String service_logo;
        private String service_type;
        private String service_order;
        private String service_provider;
        private String contract_desc;
        /**
         * total is the only numeric field of this class and reads 0.0 when unset; every other
         * value, including is_apply, is a String that callers must parse themselves.
         */
        private double total;
        private String is_apply;

        public String getIs_apply() {
            return is_apply;
        }

        public void setIs_apply(String is_apply) {
            this.is_apply = is_apply;
        }

        public String getContract_desc() {
            return contract_desc;
        }

        public void setContract_desc(String contract_desc) {
            this.contract_desc = contract_desc;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public void setService_name(String service_name) {
            this.service_name = service_name;
        }

        public String getService_logo() {
            return service_logo;
        }

        public void setService_logo(String service_logo) {
            this.service_logo = service_logo;
        }

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public String getService_order() {
            return service_order;
        }

        public void setService_order(String service_order) {
            this.service_order = service_order;
        }

        public String getService_provider() {
            return service_provider;
        }

        public void setService_provider(String service_provider) {
            this.service_provider = service_provider;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        /**
         * Declared after the accessors above, but it belongs to the same object state; where it
         * sits changes nothing for serialization or field-based parsing.
         */
        private List<ServiceAdviserBean> service_adviser;

        public List<ServiceAdviserBean> getService_adviser() {
            return service_adviser;
        }

        public void setService_adviser(List<ServiceAdviserBean> service_adviser) {
            this.service_adviser = service_adviser;
        }

        /**
         * One adviser of the service; price is kept as a String, so any arithmetic on it needs
         * parsing that copes with empty or malformed text.
         */
        public static class ServiceAdviserBean implements Serializable {

            private String groupid;
            private String userid;
            private String avatar;
            private String nickname;
            private String gs;
            private String zy;
            private String price;

            public String getGroupid() {
                return groupid;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getGs() {
                return gs;
            }

            public void setGs(String gs) {
                this.gs = gs;
            }

            public String getZy() {
                return zy;
            }

            public void setZy(String zy) {
                this.zy = zy;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    /**
     * One row of length_info or companymember, with company id and name, length id and name, month
     * count, discount and image.
     */
    public static class LengthInfoBean implements Serializable {

        private String cmy_id;

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }

        private String type;
        private String cmy_name;
        private String length_id;
        private String length_name;
        /**
         * length_month and discount are Strings, so a month count or discount must be parsed
         * before arithmetic; a null or non-numeric value fails at that parse, not here.
         */
        private String length_month;
        private String discount;
        private String length_image;
        /**
         * Per-row boolean flag, false on a new instance until setSelect(true); it is part of the
         * serialized state, so a copy made through serialization keeps its current value.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getLength_id() {
            return length_id;
        }

        public void setLength_id(String length_id) {
            this.length_id = length_id;
        }

        public String getLength_name() {
            return length_name;
        }

        public void setLength_name(String length_name) {
            this.length_name = length_name;
        }

        public String getLength_month() {
            return length_month;
        }

        public void setLength_month(String length_month) {
            this.length_month = length_month;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getLength_image() {
            return length_image;
        }

        public void setLength_image(String length_image) {
            this.length_image = length_image;
        }
    }
}
