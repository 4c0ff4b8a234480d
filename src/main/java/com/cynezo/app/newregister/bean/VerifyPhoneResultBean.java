/*
 * Both values are plain strings kept as given, so a code such as "1001" has to be matched as text
 * rather than as an int. Either one stays null until set.
 */
package com.cynezo.app.newregister.bean;

import java.io.Serializable;

/**
 * Error answer of the phone checks: code (e.g. "1001") and message.
 */
public class VerifyPhoneResultBean implements Serializable {
    private String code;
    private String error_message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }
}
