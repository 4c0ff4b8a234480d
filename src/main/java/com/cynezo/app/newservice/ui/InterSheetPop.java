package com.cynezo.app.newservice.ui;

import com.cynezo.app.newservice.activity.PopupInterActivity;

/**
 * Shown after an interview was set up; leads to my interviews.
 */
public class InterSheetPop extends CreateSheetPop {

    @Override
    protected String getSheetTitle() {
        return "访谈创建成功";
    }

    @Override
    protected String getSheetDesc() {
        return "可在“我的服务-访谈”中查看受邀成员的回复";
    }

    @Override
    protected Class<?> getLookClass() {
        return PopupInterActivity.class;
    }
}
