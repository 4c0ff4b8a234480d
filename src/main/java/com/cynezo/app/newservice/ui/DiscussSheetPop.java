package com.cynezo.app.newservice.ui;

import com.cynezo.app.newservice.activity.PopupMyPostDisActivity;

/**
 * Shown after a discussion topic was started; leads to the topics I started.
 */
public class DiscussSheetPop extends CreateSheetPop {

    @Override
    protected String getSheetTitle() {
        return "话题发起成功";
    }

    @Override
    protected String getSheetDesc() {
        return "可在“我发起的话题”中查看回复";
    }

    @Override
    protected Class<?> getLookClass() {
        return PopupMyPostDisActivity.class;
    }
}
