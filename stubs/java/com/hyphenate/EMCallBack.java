/*
 * Stand-in for the hyphenate IM SDK: the callback of an IM operation (login, logout, send).
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
