/*
 * Serializable submit result with one status String, a plain getter and setter, and no checks.
 */
package com.cynezo.app.other.bean;

import java.io.Serializable;

/**
 * 提交结果。status "success" 为成功
 */
public class SucceedsBean implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
