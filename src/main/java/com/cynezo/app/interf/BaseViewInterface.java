/*
 * Two parameterless setup hooks, initView and initData, for an implementing class to fill in.
 */
package com.cynezo.app.interf;

/**
 * BaseActivity的base接口
 */

public interface BaseViewInterface {

    void initView();

    void initData();
}
