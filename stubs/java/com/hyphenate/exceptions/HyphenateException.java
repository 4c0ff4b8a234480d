/*
 * Stand-in for the hyphenate IM SDK: the exception of a failed IM call, with its error code.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private int errorCode = -1;

    public HyphenateException() {
    }

    public HyphenateException(String message) {
        super(message);
    }

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return getMessage();
    }
}
