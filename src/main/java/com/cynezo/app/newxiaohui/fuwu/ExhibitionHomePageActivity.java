/*
 * A screen that only inflates the exho_home_page_activity layout; its view and data setup hooks do
 * nothing.
 */
package com.cynezo.app.newxiaohui.fuwu;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

public class ExhibitionHomePageActivity extends BaseActivity{
    @Override
    public int getLayoutId() {
        return R.layout.exho_home_page_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
