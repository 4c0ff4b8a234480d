/*
 * Shows a posted position that arrives as a PositionBean and lets the user confirm or delete it.
 * initData pulls the bean out of a bundle extra and fills the salary, experience, education, area,
 * description and nickname views. bean is the shared state that onClick and DeletePosition read
 * later. Confirm forwards the same bean, under the same bundle keys, to ComConfirmPosiActivity;
 * delete goes through a confirmation dialog before the server request is sent.
 */
package com.cynezo.app.recruit.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.bean.PositionBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * 简历确认
 */

public class ResumeConfirmActivity extends BaseActivity {
    @Bind(R.id.recruit_resume_back)
    ImageView recruitResumeBack;
    @Bind(R.id.recruit_resume_share)
    ImageView recruitResumeShare;
    @Bind(R.id.rec_title)
    TextView recTitle;
    @Bind(R.id.rec_tv_money)
    TextView recTvMoney;
    @Bind(R.id.rec_tv_exp)
    TextView recTvExp;
    @Bind(R.id.rec_tv_address)
    TextView recTvAddress;
    @Bind(R.id.etv)
    ExpandableTextView etv;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;
    @Bind(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Indexed directly by the parsed job_experience value, so valid values are 0 to 5; anything
     * else throws on parse or indexing.
     */
    private static final String[] RECRUITEXPER = {"不限", "一年以内", "1-3年", "3-5年", "5-10年", "10年以上"};

    private static final String[] PLANETS = {"不限", "大专", "本科", "硕士", "博士", "Uranus", "Neptune", "Pluto"};
    private PositionBean bean;


    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // The outer bundle key and the inner key must match what the caller put, and onClick
        // reuses both when forwarding the bean.
        bean = (PositionBean) getIntent().getBundleExtra("PositionBeanBundle").getSerializable("PositionBean");
        // The prices are concatenated as strings, e.g. low 5 and high 8 give "5K-8K".
        recTvMoney.setText(bean.getJob_low_price()+"K" + "-" + bean.getJob_high_price() + "K");
        String id = bean.getEducation_id();
        // After this step, every id must parse to an int from 0 to 7 to index PLANETS, or parseInt
        // or the array access throws.
        if (id.equals("-1"))
            id = "0";
        String planet = PLANETS[Integer.parseInt(id)];
        String exper = RECRUITEXPER[Integer.parseInt(bean.getJob_experience())];
        recTvExp.setText("工作经验: " + exper + "     " + " 学历:" + planet);
        recTvAddress.setText("工作地点: " + bean.getArea());
        etv.setText(bean.getDescription());
        recTitle.setText(bean.getNickname());

    }


    @OnClick({R.id.recruit_resume_back, R.id.recruit_resume_share, R.id.ll_delete, R.id.ll_confirm})
    public void onClick(View view) {
        // Built on every click but only used by the confirm branch.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.recruit_resume_back:
                finish();
                break;
            case R.id.recruit_resume_share:
                break;
            case R.id.ll_delete:
                showNormalDialog();
                break;
            case R.id.ll_confirm:
                intent.setClass(this, ComConfirmPosiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PositionBean", bean);
                intent.putExtra("PositionBeanBundle", bundle);
                startActivity(intent);
                // Finishing here removes this screen from the back stack once the bean has been
                // handed on.
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.resume_confirm_view;
    }



    private void showNormalDialog(){
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("确定要删除发布的职位吗?");
        normalDialog.setMessage("点击确定删除");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeletePosition();
                    }
                });
        // The empty listener leaves only the dialog's default dismissal, so nothing is deleted.
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    private void DeletePosition() {
        // The wait dialog is shown before the request and hidden in onFinish, which runs after
        // either onSuccess or onFailure.
        showWaitDialog("删除中...");
        CyneZoApi.sendDeletePosition(bean.getId(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The error text is derived from the server body, and the screen stays open.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ShowToast("删除成功!");
                // On success the activity closes, since the position it shows has been deleted.
                finish();
            }
        });
    }
}
