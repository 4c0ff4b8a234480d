/*
 * Pairs an int error code with a message, and OK() reduces the code to a yes/no check.
 */
package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * Result of a request: errorCode 1 means success.
 */
public class Result implements Serializable {
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Only the exact value 1 counts as success. A fresh instance has errorCode 0, so OK() returns
     * false until 1 is set; values such as 2 or -1 also return false.
     */
    public boolean OK() {
        return errorCode == 1;
    }
}
