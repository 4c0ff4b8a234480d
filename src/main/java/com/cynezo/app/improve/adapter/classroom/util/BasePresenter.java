/*
 * Abstract presenter base that keeps one ViewCallBack reference, which add sets and remove clears
 * to null, and leaves getData to subclasses.
 */
package com.cynezo.app.improve.adapter.classroom.util;

public abstract class BasePresenter {
    protected ViewCallBack mViewCallBack;

    void add(ViewCallBack callBack) {
        mViewCallBack = callBack;
    }

    void remove() {
        mViewCallBack = null;
    }

    /**
     * 获取数据
     */
    protected abstract void getData();
}
