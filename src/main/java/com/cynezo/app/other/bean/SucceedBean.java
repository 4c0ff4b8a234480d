/*
 * Serializable submit result: an id and a success String, each with a plain getter and setter; the
 * flag is text, so test it with equals.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 提交结果。success "1" 为成功
 */
public class SucceedBean implements Serializable {
    private String id;
    private String success;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
