/*
 * Holds one text flag with no logic; testing it as "1".equals(getDiscuss_is_show()) makes a null
 * value count as not shown.
 */
package com.cynezo.app.newclassrooms.bean;

import java.io.Serializable;

/**
 * Whether the discussion tab is shown ("1").
 */
public class IsShowDiscussBean implements Serializable {
    private String discuss_is_show;

    public String getDiscuss_is_show() {
        return discuss_is_show;
    }

    public void setDiscuss_is_show(String discuss_is_show) {
        this.discuss_is_show = discuss_is_show;
    }
}
