/*
 * Shows a screen for applying as an investment adviser and acts on its confirm button according to
 * the group id passed in the launch intent. goInto stores the id under the "Groupid" extra and
 * initView reads it back into Groupid. The click handler then either posts the application at once
 * or opens the approval screen. The application request closes this screen only on a "success"
 * status.
 */
package com.cynezo.app.venturecapital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.advance.NewApproveActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.other.bean.SucceedsBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ApplyInvestmentActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.btn_over)
    ImageView btnOver;

    private String Groupid;

    /**
     * Callers should start this screen through here or supply the "Groupid" extra themselves,
     * because initView reads only that key.
     */
    public static void goInto(Context context,String  Groupid){
        Intent intent = new Intent(context, ApplyInvestmentActivity.class);
        intent.putExtra("Groupid",Groupid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

        Groupid  = getIntent().getStringExtra("Groupid");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back,R.id.btn_over})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_over:
                // Only the exact strings "9" and "4" send the application from here; every other
                // id opens NewApproveActivity instead.
                if(Groupid.equals("9")||Groupid.equals("4")){
                    setCounselor();
                }else {
                    NewApproveActivity.goInto(ApplyInvestmentActivity.this);
                }

                break;
        }
    }

    /**
     * 申请投资顾问
     */
    private void setCounselor(){

        CyneZoApi.applyInvest(new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed request hands the raw response body to ErrorBeanUtil and leaves the
                // screen open.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                // The screen closes only when the parsed status equals "success"; any other status
                // leaves it open with no message.
                SucceedsBean  succeedsBean = JSONObject.parseObject(responseString, SucceedsBean.class);

                if(succeedsBean.getStatus().equals("success")){
                    AppContext.showToast("由于您为我平台的认证专家，故申请投资顾问认证成功", 1000, 0, Gravity.CENTER);
                    finish();
                }

            }
        });

    }
    @Override
    public int getLayoutId() {
        return R.layout.apply_investment_layout;
    }
}
