/*
 * Two setup hooks for a fragment: initView receives a View to configure, and initData takes no
 * arguments.
 */
package com.cynezo.app.interf;

import android.view.View;

/**
 * fragment的基本接口设置
 */
public interface BaseFragmentInterface {
    void initView(View view);

    void initData();
}
