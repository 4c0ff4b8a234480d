package com.cynezo.app.improve.bean.base;

import java.io.Serializable;

/**
 * Envelope of a list answer: code 1 means success, result holds the data and time the server
 * time of the answer.
 */
public class ResultBean<T> implements Serializable {
    private T result;
    private int code;
    private String message;
    private String time;

    public boolean isSuccess() {
        return code == 1;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
