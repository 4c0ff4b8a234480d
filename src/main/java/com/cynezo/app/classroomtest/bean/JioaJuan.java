package com.cynezo.app.classroomtest.bean;

import java.io.Serializable;

/**
 * The answer to a submitted evaluation: the id of the stored result.
 */
public class JioaJuan implements Serializable {
    private String result_id;

    public String getResult_id() {
        return result_id;
    }

    public void setResult_id(String result_id) {
        this.result_id = result_id;
    }
}
