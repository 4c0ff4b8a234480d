/*
 * Package-private fields with no accessors, so only same-package code can read or set them.
 */
package com.cynezo.app.improve.bean;

import java.io.Serializable;

public class MyInfo implements Serializable{
    int userID;
    String userNmae;
    String nickName;
    String avator;
}
