package com.cynezo.app.improve.adapter.classroom.util;

/**
 * The view side of a BasePresenter.
 */
public interface ViewCallBack {
}
