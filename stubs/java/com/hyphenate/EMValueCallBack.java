/*
 * Stand-in for the hyphenate IM SDK: the callback of an IM operation that gives back a value.
 */
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
