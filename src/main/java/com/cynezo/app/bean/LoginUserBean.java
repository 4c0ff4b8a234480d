package com.cynezo.app.bean;

import java.io.Serializable;

/**
 * What a login gives: the user and the result of the login.
 */
public class LoginUserBean implements Serializable {
    private User user;
    private Result result;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
