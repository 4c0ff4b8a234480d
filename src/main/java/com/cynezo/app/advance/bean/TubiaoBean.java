/*
 * Holds one entry of text fields plus a selection flag and a list of Company entries, each reached
 * through a plain getter and setter. Company is a non-static inner class, so each Company object
 * carries an implicit reference to the TubiaoBean that created it and can only be constructed
 * through an existing outer instance, as in outer.new Company(). Both classes are Serializable, so
 * serializing a Company also writes its enclosing TubiaoBean.
 */
package com.cynezo.app.advance.bean;

import java.io.Serializable;
import java.util.List;

public class TubiaoBean implements Serializable {

    private String type;
    private String title;
    private String url;
    private String end_static;
    private String member_end;
    /**
     * card_pay and card_pay_android are separate values with no fallback from one to the other.
     */
    private String card_pay;
    /**
     * websize and android_websize are independent Strings; setting one never fills in the other.
     */
    private String websize;
    private String android_websize;
    private String card_pay_android;
    /**
     * Defaults to false; the accessors isSelectd and setSelectd expose a bean property named
     * selectd, not isSelectd.
     */
    private boolean isSelectd;
    private List<Company> company;

    public String getAndroid_websize() {
        return android_websize;
    }

    public void setAndroid_websize(String android_websize) {
        this.android_websize = android_websize;
    }

    public String getWebsize() {
        return websize;
    }

    public void setWebsize(String websize) {
        this.websize = websize;
    }

    public boolean isSelectd() {
        return isSelectd;
    }

    public void setSelectd(boolean selectd) {
        // The parameter is named selectd, so the unqualified isSelectd here can only mean the
        // field.
        isSelectd = selectd;
    }

    public String getCard_pay_android() {
        return card_pay_android;
    }

    public void setCard_pay_android(String card_pay_android) {
        this.card_pay_android = card_pay_android;
    }

    public String getCard_pay() {
        return card_pay;
    }

    public void setCard_pay(String card_pay) {
        this.card_pay = card_pay;
    }

    public String getMember_end() {
        return member_end;
    }

    public void setMember_end(String member_end) {
        this.member_end = member_end;
    }

    public String getEnd_static() {
        return end_static;
    }

    public void setEnd_static(String end_static) {
        this.end_static = end_static;
    }

    public List<Company> getCompany() {
        return company;
    }

    public void setCompany(List<Company> company) {
        this.company = company;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public class Company implements Serializable {
        /**
         * Company's type is separate from the outer class's type field; inside Company, the
         * unqualified name type always refers to Company's own field.
         */
        private String type;
        private String contract_id;
        private String cmy_name;
        private String cmy_logo;
        private String cmy_id;

        public String getCmy_logo() {
            return cmy_logo;
        }

        public void setCmy_logo(String cmy_logo) {
            this.cmy_logo = cmy_logo;
        }

        public String getCmy_name() {
            return cmy_name;
        }

        public void setCmy_name(String cmy_name) {
            this.cmy_name = cmy_name;
        }

        public String getContract_id() {
            return contract_id;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCmy_id() {
            return cmy_id;
        }

        public void setCmy_id(String cmy_id) {
            this.cmy_id = cmy_id;
        }
    }
}
