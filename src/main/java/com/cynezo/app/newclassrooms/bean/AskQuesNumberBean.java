package com.cynezo.app.newclassrooms.bean;

/**
 * All three counts are strings. Parse them before doing arithmetic, and expect null for any value
 * never set.
 */
public class AskQuesNumberBean {

    private String no_read;
    private String count;
    private String nember;

    public String getNo_read() {
        return no_read;
    }

    public void setNo_read(String no_read) {
        this.no_read = no_read;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNember() {
        return nember;
    }

    public void setNember(String nember) {
        this.nember = nember;
    }
}
