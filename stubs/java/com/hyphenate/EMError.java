/*
 * Stand-in for the hyphenate IM SDK: the error codes that the in-process IM client reports.
 */
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_NOT_LOGIN = 201;
    public static final int CHATROOM_INVALID_ID = 700;
}
