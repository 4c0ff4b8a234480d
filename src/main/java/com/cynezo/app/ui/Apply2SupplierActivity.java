/*
 * Collects a supplier application: name, company, position and introduction. It validates the
 * first three and posts them through CyneZoApi, closing the screen when the call reports success.
 * The industry row opens IndustryfieldActivity as a plain activity, so nothing chosen there flows
 * back into this form. Results arrive asynchronously in mHandler, which turns failures into a
 * toast.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class Apply2SupplierActivity extends Activity implements View.OnClickListener{
    private LinearLayout ll_header_back;
    private LinearLayout ll_header_confirm;
    private ImageButton ib_header_back;
    private TextView tv_header_confirm;
    private Button bt_confirm;
    private TextView tv_header_title;
    private EditText et_user_name;
    private EditText et_company_name;
    private EditText et_position;
    private EditText et_intrude;
    private LinearLayout line_industry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply2supplier);
        initView();
        initData();
        new UIHelper().initWindow(this);
    }


    public void initView(){
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        bt_confirm = (Button) findViewById(R.id.bt_confirm);
        line_industry = (LinearLayout) findViewById(R.id.line_industry);
        et_user_name = (EditText) findViewById(R.id.et_user_name);
        et_company_name = (EditText) findViewById(R.id.et_company_name);
        et_position = (EditText) findViewById(R.id.et_position);
        et_intrude = (EditText) findViewById(R.id.et_intrude);
    }


    public void initData(){
        bt_confirm.setOnClickListener(this);
        line_industry.setOnClickListener(this);

        AdapterViewUtil.AdaptSmallView(this, ib_header_back, 66.0F, 66.0F, "LinearLayout");
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                handleApply();
                break;
            case R.id.line_industry:
                Intent intent=new Intent(Apply2SupplierActivity.this,IndustryfieldActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Validation stops at the first empty required field, in the order name, company, position,
     * with a toast and a false return. The introduction is optional and is sent as typed, even
     * when empty. A true return means only that the request was started.
     */
    public boolean handleApply(){
        String uname = et_user_name.getText().toString();
        if(StringUtils.isEmpty(uname)) {
            AppContext.showToast("姓名不可为空");
            return false;
        }

        String gs = et_company_name.getText().toString();
        if(StringUtils.isEmpty(gs)) {
            AppContext.showToast("公司名称不可为空");
            return false;
        }

        String zy = et_position.getText().toString();
        if(StringUtils.isEmpty(zy)) {
            AppContext.showToast("职务不可为空");
            return false;
        }

        String intro = et_intrude.getText().toString();
        // The values go as separate strings rather than a bean, in the order name, company,
        // position, introduction.
        CyneZoApi.applySupplier_My(uname, gs, zy, intro, mHandler);
        return true;
    }

    /**
     * Shared by every submit from this screen; its callbacks run after handleApply has returned.
     */
    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            String error = "申请出错";
            try {
                // The null check covers a body that parses to no object. An exception from a
                // non-JSON body is logged, and the default message stays.
                JSONObject jObject = JSON.parseObject(responseString);
                if (jObject != null && jObject.getString("error_message") != null)
                    error = jObject.getString("error_message");
            } catch (Exception e) {
                TLog.error(e.getMessage());
            }
            AppContext.showToast(error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            // If showing the toast throws, the exception text is routed through onFailure so that
            // an error toast is attempted instead. The screen is finished either way.
            try{
                AppContext.showToast( "申请已提交");
            }
            catch (Exception e) {
                e.printStackTrace();
                onFailure(statusCode, headers, e.toString(), e);
            }

            Apply2SupplierActivity.this.finish();
        }
    };
}
