/*
 * Holds one company bill as sent by the server: the company name and logo, the bill name, the
 * amount, the period and the status, all as Strings. Nothing here parses or checks them, so the
 * amount and dates keep whatever format the server used.
 */
package com.cynezo.app.company.bean;

import java.io.Serializable;

/**
 * 企业账单
 */
public class CompanyBillBean implements Serializable {
    private String id;
    private String cmy_name;
    private String cmy_logo;
    private String name;
    /**
     * The amount is stored as text, so it must be parsed before comparing or summing. As strings,
     * "99.50" sorts after "100".
     */
    private String bill_price;
    /**
     * Start and end of the bill period. Nothing here checks that the start comes before the end.
     */
    private String begin_date;
    private String end_date;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCmy_name() {
        return cmy_name;
    }

    public void setCmy_name(String cmy_name) {
        this.cmy_name = cmy_name;
    }

    public String getCmy_logo() {
        return cmy_logo;
    }

    public void setCmy_logo(String cmy_logo) {
        this.cmy_logo = cmy_logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBill_price() {
        return bill_price;
    }

    public void setBill_price(String bill_price) {
        this.bill_price = bill_price;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
