/*
 * Holds the status and id of a result as two strings, with getters and setters only.
 */
package com.cynezo.app.myschool.bean.chair;

public class CreateDisBean {
    private String status;
    private String id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
