/*
 * Shows one student's tutor application, received as a serialized ServiceApplyListBean.ListBean
 * extra, and lets the teacher reject or accept it. goInto stores the bean under "bean", initData
 * reads it back into the name, class, time, content and avatar views, and onViewClicked dispatches
 * the button taps. Rejecting asks for confirmation before calling CyneZoNet.ServiceApplyGiveUp;
 * accepting calls CyneZoNet.ServiceApplyAgree at once and reports the server status in a dialog.
 * Both paths first store the isNeedRefreshApplyList flag.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.newservice.bean.ServiceApplyListBean;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 老师申请详情页
 */

public class ApplyDetailActivity extends BaseSwipeActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_ava)
    ImageView ivAva;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.bt_giveup)
    Button btGiveup;
    @Bind(R.id.bt_agree)
    Button btAgree;
    /**
     * Application on screen; set in initData and read again for its ids when rejecting or
     * accepting.
     */
    private ServiceApplyListBean.ListBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.apply_detail_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Reads the extra that goInto writes under the same key, so the intent must carry a
        // ListBean under "bean" or bean is null here.
        bean = (ServiceApplyListBean.ListBean) getIntent().getSerializableExtra("bean");
        tvName.setText(bean.getNickname());
        tvPosition.setText(bean.getClass_name());
        tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getAdd_time()));
        tvTitle.setText(bean.getContent());
        ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), ivAva);
    }

    public static void goInto(Context context, ServiceApplyListBean.ListBean bean) {
        Intent intent = new Intent(context, ApplyDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.iv_ava, R.id.bt_giveup, R.id.bt_agree})
    public void onViewClicked(View view) {
        // iv_ava is bound to this method but has no case, so its taps do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_giveup:
                // The flag is written before any dialog or request, so it stays true whether the
                // teacher then cancels, the request fails or it succeeds.
                SpUtils.saveBoolean(this,"isNeedRefreshApplyList",true);
                ApplyListGiveUp();
                break;
            case R.id.bt_agree:
                SpUtils.saveBoolean(this,"isNeedRefreshApplyList",true);
                ApplyListAgree();
                break;
        }
    }

    /**
     * =======服务========
     * 申请列表-放弃
     */
    private void ApplyListGiveUp() {
        DialogHelp.getConfirmDialog(this, "提示", "请确认是否要放弃该学生的导师申请，确认后，他将从您的申请列表中移除", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request starts only from the positive button, and the dialog is dismissed
                // right after sending, without waiting for the response.
                CyneZoNet.ServiceApplyGiveUp(bean.getId(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // On success the screen closes; on failure it stays open and the response
                        // text goes to ErrorBeanUtil.
                        ShowToast("操作成功");
                        finish();
                    }
                });
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * 申请列表-同意
     */
    private void ApplyListAgree() {
        // Sends the application id with its cmy_id and student_id, with no confirmation step.
        CyneZoNet.ServiceApplyAgree(bean.getId(), bean.getCmy_id(), bean.getStudent_id(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Every "static" in the response text becomes "staticX" before parsing, so the
                // JSON key named static, a Java keyword that cannot be a field name, lands in
                // ErrorBean's staticX property.
                ErrorBean errorBean = JSONObject.parseObject(responseString.replace("static", "staticX"), ErrorBean.class);
                String staticX = errorBean.getStaticX();
                setDialog(errorBean, staticX);
            }
        });
    }

    /**
     * Maps the status code to a message shown under errorBean's msg as title; for example "2"
     * gives the 30-student limit text, and a code outside 1 to 4 leaves content empty.
     */
    private void setDialog(ErrorBean errorBean, String staticX) {
        String content = "";
        switch (staticX) {
            case "1":
                content = "成功";
                break;
            case "2":
                content = "您最多只能在该校带30名学生";
                break;
            case "3":
                content = "学生已经存在这个班级";
                break;
            case "4":
                content = "很抱歉，您来晚了，该学生已被其他导师抢先一步，请抓紧选择您的学生";
                break;
        }
        // Both buttons dismiss the dialog and finish the activity, so every accept outcome, a
        // refusal code included, closes the screen.
        DialogHelp.getConfirmDialog(this, errorBean.getMsg(), content, "确定", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

}
