/*
 * Reuses ApplyEXSelect's whole flow and only changes the activity opened afterwards.
 */
package com.cynezo.app.other;

/**
 * 申请讲师：选证明类别并上传证明图片，之后进入 ApplyTEAActivity；其余与 ApplyEXSelect 相同
 */
public class ApplyTEASelect extends ApplyEXSelect {

    @Override
    protected Class<?> getApplyActivity() {
        return ApplyTEAActivity.class;
    }
}
