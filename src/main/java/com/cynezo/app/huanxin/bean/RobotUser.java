/*
 * A chat user whose username is lower-cased before it reaches EaseUser; a null name throws.
 */
package com.cynezo.app.huanxin.bean;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人
 */
public class RobotUser extends EaseUser {


    public RobotUser(String username) {
        super(username.toLowerCase());
    }

}
