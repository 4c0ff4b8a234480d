/*
 * Shows the business card layout only. Its view and data hooks are empty, so nothing is bound or
 * loaded.
 */
package com.cynezo.app.myschool;

import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

public class TutorBusinessCardActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.business_card_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
