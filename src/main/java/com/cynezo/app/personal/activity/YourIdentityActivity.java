/*
 * Lets the user pick one of three identities from fixed rows, and puts a check image on the one
 * named by the identityFlag extra. Picking student or teacher submits a single tag with a fixed id
 * through CyneZoNet.SelectIdentity. On success, the shared response handler either opens
 * MainPersonalActivity or returns the intent to the caller with code 1000, depending on
 * needReturnMain. Picking worker instead hands over to SelectIdentityActivity, forwarding the
 * currentSelectdList extra, and closes this screen.
 */
package com.cynezo.app.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.other.bean.ZyTagBean;
import com.cynezo.app.personal.MainPersonalActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class YourIdentityActivity extends BaseActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_student)
    ImageView ivStudent;
    @Bind(R.id.ll_student)
    LinearLayout llStudent;
    @Bind(R.id.iv_teacher)
    ImageView ivTeacher;
    @Bind(R.id.ll_teacher)
    LinearLayout llTeacher;
    @Bind(R.id.iv_worker)
    ImageView ivWorker;
    @Bind(R.id.ll_worker)
    LinearLayout llWorker;
    /**
     * Values compared with the parsed identityFlag extra in initView and written back as the
     * identityFlag extra on the outgoing intent.
     */
    public final int STUDENT_FLAG = 2;
    public final int TEACHER_FLAG = 1;
    public final int WORKER_FLAG = 3;

    private boolean needReturnMain;
    private final int IDENTITY_CODE = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.your_identity_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String identityFlag = getIntent().getStringExtra("identityFlag");
        needReturnMain = getIntent().getBooleanExtra("needReturnMain", false);
        // Integer.parseInt throws NumberFormatException for a null or non-numeric extra; a number
        // other than 1, 2 or 3 matches no case and leaves all three images as laid out.
        switch (Integer.parseInt(identityFlag)) {
            case TEACHER_FLAG:
                ivTeacher.setImageResource(R.drawable.sure);
                break;
            case STUDENT_FLAG:
                ivStudent.setImageResource(R.drawable.sure);
                break;
            case WORKER_FLAG:
                ivWorker.setImageResource(R.drawable.sure);
                break;
        }
    }

    /**
     * Reused across clicks and cleared before each submission, so only the tag just picked is
     * sent.
     */
    ArrayList<ZyTagBean> mSelectList = new ArrayList<>();

    @OnClick({R.id.base_back, R.id.ll_student, R.id.ll_teacher, R.id.ll_worker})
    public void onViewClicked(View view) {
        // The intent and the handler are built before the switch so the student and teacher
        // branches share them; the handler captures the intent, which already holds identityFlag
        // when the asynchronous response arrives.
        final Intent intent = new Intent();
        ZyTagBean zyTagBean = new ZyTagBean();
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                SpUtils.saveBoolean(YourIdentityActivity.this, "isShoWritePersonalData", true);
                ErrorBean errorBean = JSON.parseObject(responseString, ErrorBean.class);
                // With needReturnMain, the same intent is retargeted to MainPersonalActivity and
                // started with needReturnMain set to true. Otherwise it goes back to the caller
                // through setResult, carrying both identityFlag and the parsed bean.
                if(needReturnMain){
                    intent.setClass(YourIdentityActivity.this,MainPersonalActivity.class);
                    intent.putExtra("bean",errorBean);
                    intent.putExtra("needReturnMain",true);
                    startActivity(intent);
                    finish();
                }else{
                    intent.putExtra("bean",errorBean);
                    setResult(IDENTITY_CODE, intent);
                    finish();
                }
            }
        };
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.ll_student:
                intent.putExtra("identityFlag", STUDENT_FLAG);
                // Student is sent as a one-element list whose tag carries only this fixed id.
                zyTagBean.setIdentity_id("20");
                mSelectList.clear();
                mSelectList.add(zyTagBean);
                CyneZoNet.SelectIdentity(mSelectList,textHttpResponseHandler);
                break;
            case R.id.ll_teacher:
                intent.putExtra("identityFlag", TEACHER_FLAG);
                // The result is set now and set again with the bean on success, so a back press
                // before the response still leaves the caller a result that carries only
                // identityFlag.
                setResult(IDENTITY_CODE, intent);
                zyTagBean.setIdentity_id("19");
                mSelectList.clear();
                mSelectList.add(zyTagBean);
                CyneZoNet.SelectIdentity(mSelectList,textHttpResponseHandler);
                break;
            case R.id.ll_worker:
                intent.putExtra("identityFlag", WORKER_FLAG);
                setResult(IDENTITY_CODE, intent);
                // SelectIdentityActivity is started for a result from this activity, with the
                // preselected ids and needReturnMain passed along, and this screen finishes at
                // once with identityFlag 3 already set as its result.
                SelectIdentityActivity.goInto(this, getIntent().getStringArrayListExtra("currentSelectdList"),needReturnMain);
                finish();
                break;
        }
    }
}
