/*
 * Stand-in for the hyphenate IM SDK: the exception of a failed IM call.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(int errorCode, String message) {
        super(message);
    }
}
