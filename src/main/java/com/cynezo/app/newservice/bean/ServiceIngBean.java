/*
 * Holds one contract's strings exactly as given. begin_date and end_date are neither parsed nor
 * compared, so nothing here ensures the end comes after the begin. select is the only field that
 * is not a String, and it defaults to false.
 */
package com.cynezo.app.newservice.bean;

import java.io.Serializable;

/**
 * A service contract (package) with a company or school: its dates, state and description;
 * select marks the one picked in the package list.
 */
public class ServiceIngBean implements Serializable {
    private String id;
    private String name;
    private String status;
    private String begin_date;
    private String end_date;
    private String contract_desc;
    /**
     * select is view state kept next to the server fields. It is not transient, so it is written
     * out with the rest when the bean is serialized.
     */
    private boolean select;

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

    public String getContract_desc() {
        return contract_desc;
    }

    public void setContract_desc(String contract_desc) {
        this.contract_desc = contract_desc;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
