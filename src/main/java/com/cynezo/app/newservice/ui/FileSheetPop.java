package com.cynezo.app.newservice.ui;

import com.cynezo.app.newservice.activity.PopupFileActivity;

/**
 * Shown after a file was uploaded to a service; leads to my service files.
 */
public class FileSheetPop extends CreateSheetPop {

    @Override
    protected String getSheetTitle() {
        return "文件上传成功";
    }

    @Override
    protected String getSheetDesc() {
        return "可在“我的服务-文件”中查看和设置可见范围";
    }

    @Override
    protected Class<?> getLookClass() {
        return PopupFileActivity.class;
    }
}
