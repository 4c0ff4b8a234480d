/*
 * Stand-in for the hyphenate IM SDK: the error codes that the in-process IM client reports.
 */
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_NOT_LOGIN = 201;
    public static final int GROUP_INVALID_ID = 600;
    public static final int CHATROOM_INVALID_ID = 700;
}
