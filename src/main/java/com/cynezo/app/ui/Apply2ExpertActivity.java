/*
 * Collects an expert application: name, company, position, an optional introduction and a list of
 * selected field tags. It submits the application through CyneZoApi and finishes the screen once
 * the server accepts it. Field tags come back from GoodAtFieldActivity through onActivityResult
 * and are held in seltags, which handleApply reads at submit time; ShowExpertFields can also
 * replace them. Confirm triggers validation and the request, and the outcome arrives
 * asynchronously in mHandler.
 */
package com.cynezo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class Apply2ExpertActivity extends FragmentActivity implements View.OnClickListener{
    private LinearLayout ll_header_back;
    private LinearLayout ll_header_confirm;
    private ImageButton ib_header_back;

    private EditText et_name;
    private EditText et_company;
    private EditText et_zy;
    private EditText et_intro;
    private LinearLayout line_goodat;
    private TextView tv_header_confirm;
    private TextView tv_header_title;
    private Button bt_confirm;
    private LinearLayout fields_container ;
    private TextView [] fields = new TextView[4];
    /**
     * Starts empty, so an application sent before any field is picked carries an empty tag list.
     */
    List<Integer> seltags = new ArrayList<Integer>();
    /**
     * Used both as the request code and as the result code the picker must return for its tags to
     * be accepted.
     */
    private int SELECT_CODE_EX = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply2expert);
        initView();
        initData();
        new UIHelper().initWindow(this);
    }

    public void initView(){
        et_name = (EditText) findViewById(R.id.et_name);
        et_company = (EditText) findViewById(R.id.et_company);
        et_zy = (EditText) findViewById(R.id.et_post);
        et_intro = (EditText) findViewById(R.id.et_intrude);
        line_goodat = (LinearLayout) findViewById(R.id.line_goodat);
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);

        bt_confirm = (Button) findViewById(R.id.bt_confirm);
    }


    public void initData(){
        bt_confirm.setOnClickListener(this);
        line_goodat.setOnClickListener(this);
        ib_header_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                handleApply();
                break;
            case R.id.line_goodat:
                Intent intent=new Intent(Apply2ExpertActivity.this,GoodAtFieldActivity.class);
                startActivityForResult(intent,SELECT_CODE_EX);
                break;
            case R.id.ib_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is taken only when both codes equal SELECT_CODE_EX and data is present. A
        // cancel or any other result leaves the previous selection untouched.
        if (requestCode == SELECT_CODE_EX && resultCode == SELECT_CODE_EX && data != null) {
            seltags = data.getIntegerArrayListExtra("tag");
        }
    }

    /**
     * Checks name, company and position in that order. It stops at the first empty one with a
     * toast and returns false without sending anything. A true return only means the request was
     * issued; success or failure is reported later by mHandler.
     */
    public boolean handleApply(){
        Expert expert = new Expert();

        String uname = et_name.getText().toString();
        if(StringUtils.isEmpty(uname)) {
            AppContext.showToast("姓名不可为空");
            return false;
        }else
            expert.setUsername(uname);
        String gs = et_company.getText().toString();
        if(StringUtils.isEmpty(gs)) {
            AppContext.showToast("公司不可为空");
            return false;
        }else
            expert.setGs(gs);
        String zy = et_zy.getText().toString();
        if(StringUtils.isEmpty(zy)) {
            AppContext.showToast("职务不可为空");
            return false;
        }else
            expert.setZy(zy);

        //Field
        expert.setTag_id_list(seltags);

        String intro = et_intro.getText().toString();
        if(!StringUtils.isEmpty(intro))
            expert.setIntroduction(intro);

        // The request runs asynchronously, so the screen stays open until onSuccess finishes it.
        CyneZoApi.applyExpert_My(expert,mHandler);

        return true;
    }

    TextHttpResponseHandler mHandler = new TextHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, Header[] headers,
                              String responseString, Throwable throwable) {
            // This default is shown whenever the body has no error_message or cannot be parsed.
            // Any exception from parsing, such as one from a non-JSON body, is logged and the
            // default kept.
            String error = "申请出错";
            try {
                JSONObject jObject = JSON.parseObject(responseString);
                if (jObject.getString("error_message") != null)
                    error = jObject.getString("error_message");
            } catch (Exception e) {
                TLog.warn(e.getMessage());
            }
            AppContext.showToast(error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              String responseString) {
            try{
                AppContext.showToast( "申请已提交");
            }
            catch (Exception e) {
                TLog.warn(e.getMessage());
            }

            // The screen closes on any success callback, without inspecting the response body.
            Apply2ExpertActivity.this.finish();
        }
    };

    /**
     * Opens ExpertFieldsDialog seeded with the current selection; its change callback routes the
     * new tags through ShowExpertFields.
     */
    void EditFields(){
        ExpertFieldsDialog sd = new ExpertFieldsDialog();
        sd.seltags = seltags;
        sd.listener = new ExpertFieldsDialog.ExpertFieldsDialogListener() {
            @Override
            public void OnChanged(List<Integer> newtags) {
                ShowExpertFields(newtags);
            }
        };
        sd.show(getSupportFragmentManager(),null);
    }

    /**
     * Hides all four tag slots, then shows and fills one slot per new tag, up to four, with the
     * name that MoreActivity.tags maps the tag id to. For example, tags [3, 7] fill slots 0 and 1
     * and leave slots 2 and 3 hidden. A fifth tag is kept in seltags but not displayed.
     */
    void ShowExpertFields(List<Integer> newtags){
        seltags = newtags;
        for(int i=0;i<fields.length;i++)
            fields[i].setVisibility(View.INVISIBLE);
        for(int i=0;i<fields.length && i<newtags.size();i++){
            fields[i].setVisibility(View.VISIBLE);
            fields[i].setSelected(true);
            fields[i].setText( MoreActivity.tags.get( newtags.get(i) ));
        }
    }
}
