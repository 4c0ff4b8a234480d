/*
 * Callback that reports a view id together with its new checked state.
 */
package com.cynezo.app.improve.adapter.classroom.util;

public interface CheckListener {
    void check(int viewId, boolean isCheck);
}
