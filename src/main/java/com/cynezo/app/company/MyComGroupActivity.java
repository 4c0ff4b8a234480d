/*
 * An activity on BaseActivity whose layout hook returns 0 and whose view and data hooks are empty.
 */
package com.cynezo.app.company;

import com.cynezo.app.recruit.Base.BaseActivity;

public class MyComGroupActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
