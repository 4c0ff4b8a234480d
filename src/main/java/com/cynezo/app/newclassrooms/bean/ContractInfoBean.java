/*
 * Holds one contract's id, name, status, date range and evaluate flag, all as strings with plain
 * getters and setters.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * One service contract of an enterprise. Dates are unix seconds as text.
 */
public class ContractInfoBean implements Serializable {
    private String id;
    private String name;
    private String status;
    /**
     * To use a date as a time, parse it to long and multiply by 1000 for milliseconds, e.g.
     * "1500000000" becomes 1500000000000L; a null or empty value fails the parse.
     */
    private String begin_date;
    private String end_date;
    /**
     * is_evaluate is text, so compare it with equals.
     */
    private String is_evaluate;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(String is_evaluate) {
        this.is_evaluate = is_evaluate;
    }
}
