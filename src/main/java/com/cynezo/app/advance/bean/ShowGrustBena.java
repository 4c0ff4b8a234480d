/*
 * Serializable holder for a single nickname string, with a plain getter and setter.
 */
package com.cynezo.app.advance.bean;

import java.io.Serializable;
import java.util.List;

public class ShowGrustBena implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
