/*
 * Shows one lecture, passed in as a serialized extra, in a popup that fills the width and wraps
 * its height. It offers end, delete and cancel actions. goInto builds the launch intent. onCreate
 * binds the views and reads the bean. The click handler sends the end or delete request with the
 * bean's id and closes the popup only when the server reports success. Touches that no child view
 * consumes close it as well.
 */
package com.cynezo.app.invest.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 师说
 */

public class LectureSheetPop extends Activity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_over)
    TextView tvOver;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Set from the "bean" extra in onCreate. If the activity is launched without that extra, the
     * getTitle call there throws.
     */
    private ClassRoomLectureBean bean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Width fills the window while height wraps the layout, so the window only covers its own
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must follow setContentView, because the required views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        bean = (ClassRoomLectureBean) getIntent().getSerializableExtra("bean");
        String title = bean.getTitle();
        tvTitle.setText(title);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity itself, rather than a button, closes the popup and
        // is reported as handled.
        finish();
        return true;
    }

    /**
     * Uses the same "bean" key that onCreate reads, so both places must change together.
     */
    public static void goInto(Context context,ClassRoomLectureBean bean) {
        Intent intent=new Intent(context, LectureSheetPop.class);
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_title, R.id.tv_over, R.id.tv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title is bound to this handler but taps on it have no effect.
            case R.id.tv_title:
                break;
            case R.id.tv_over:
                CyneZoNet.OverLectureNowInvest(bean.getId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        // On failure the popup stays open, so the user can retry or cancel.
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // The popup closes only after the server confirms, so a failed end request
                        // leaves it visible.
                        ToastUtils.showToast(LectureSheetPop.this,"结束成功");
                        finish();
                    }
                });
                break;
            case R.id.tv_delete:
                CyneZoNet.DeleteLectureNowInvest(bean.getId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(s);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        ToastUtils.showToast(LectureSheetPop.this,"删除成功");
                        finish();
                    }
                });
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Layout passed to setContentView in onCreate; it must contain the four ids that the binder
     * requires.
     */
    public int getLayoutId() {
        return R.layout.lecture_commen_popup;
    }
}
