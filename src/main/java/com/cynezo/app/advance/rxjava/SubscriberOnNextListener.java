/*
 * Generic single-method callback that receives one value of type T.
 */
package com.cynezo.app.advance.rxjava;

/**
 * 数据加载成功时的回调接口
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
