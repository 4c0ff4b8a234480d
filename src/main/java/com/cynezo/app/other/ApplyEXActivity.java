/*
 * Collects an expert application: name, company and post typed in place, an introduction edited in
 * ExitActivity, and field tags picked in GoodAtFieldActivity. Image URLs and keys arrive as two
 * string lists in the launching intent and are sent unchanged with the form. Each sub-screen
 * reports back through onActivityResult, which accepts a result only when its result code equals
 * its request code. The confirm button runs handleApply, which checks the form in a fixed order
 * and submits it with CyneZoApi.applyExpert_New. Name, company and post are also saved through
 * SpUtils on every pause.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.Expert;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.GoodAtFieldActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ApplyEXActivity extends BaseActivity {

    private ImageView back;
    private EditText et_name;

    private EditText et_company;
    private EditText et_zy;
    private TextView et_intro;
    /**
     * Received from the intent under "ResultUrl" and passed first to applyExpert_New.
     */
    private ArrayList<String> resultUrl;
    /**
     * Received under "ResultUrlKey" and passed second to applyExpert_New.
     */
    private ArrayList<String> resultUrlKey;
    private LinearLayout line_goodat;
    private TextView[] fields = new TextView[4];
    private LinearLayout fields_container;
    /**
     * Request code for the tag picker; its result is accepted only when the picker also returns 1
     * as the result code.
     */
    public int SELECT_CODE_EX = 1;
    /**
     * Selected tag ids. The list starts empty, is sent to the picker as its preselection, and
     * becomes null if a picker result lacks the "tag" extra.
     */
    private ArrayList<Integer> resuleTag = new ArrayList<>();
    private LinearLayout ll_header_back;
    private LinearLayout ll_header_confirm;
    private LinearLayout ll_edit;
    private ImageButton ib_header_back;
    private TextView tv_header_confirm;
    private TextView tv_header_title;
    private Button bt_confirm;
    private TextView num;

    /**
     * Serves both as the request code and as the expected result code for the introduction editor.
     */
    private int INTRO_CODE = 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        back= (ImageView) findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_name= (EditText) findViewById(R.id.et_name);
        et_company= (EditText) findViewById(R.id.et_company);
        et_zy= (EditText) findViewById(R.id.et_post);
        et_intro= (TextView) findViewById(R.id.et_intrude);
        resultUrl=getIntent().getStringArrayListExtra("ResultUrl");
        resultUrlKey=getIntent().getStringArrayListExtra("ResultUrlKey");
        line_goodat = (LinearLayout) findViewById(R.id.line_goodat);
        ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
        ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
        tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
        tv_header_title = (TextView) findViewById(R.id.tv_header_title);
        bt_confirm= (Button) findViewById(R.id.bt_confirm);
        num = (TextView) findViewById(R.id.tv_num);

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resuleTag can be null after a picker result without tags; handleApply also
                // rejects an empty list.
                if(resuleTag!=null){
                    handleApply(resultUrlKey,resultUrl,resuleTag);
                }
            }
        });
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before leaving so it does not stay up over the editor.
                TDevice.hideSoftKeyboard(ll_edit);
                Intent intent= new Intent(ApplyEXActivity.this, ExitActivity.class);
                String intro = et_intro.getText().toString();
                // Only a non-empty introduction is passed, so the editor opens blank the first
                // time.
                if(!TextUtils.isEmpty(intro)){
                    intent.putExtra("intro",intro);
                }
                startActivityForResult(intent,INTRO_CODE);
            }
        });
        line_goodat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyEXActivity.this, GoodAtFieldActivity.class);
                // Passing the current tags lets the picker show what is already selected.
                if(resuleTag!=null){
                    intent.putIntegerArrayListExtra("tag",resuleTag);
                }
                startActivityForResult(intent,SELECT_CODE_EX);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_CODE_EX && resultCode == SELECT_CODE_EX) {
            if (data != null) {
                // This replaces the tags even when the extra is missing, in which case it becomes
                // null. The count text follows every returned list.
                resuleTag = data.getIntegerArrayListExtra("tag");
                if (resuleTag != null) {
                    num.setText("已选择:" + resuleTag.size() + "个");
                    num.setTextColor(Color.parseColor("#000000"));
                }
            }
        }else if(requestCode == INTRO_CODE && resultCode == INTRO_CODE){
            // The editor's text replaces et_intro, so a result without the "intro" extra clears
            // the field.
            if (data != null) {
                String intro = data.getStringExtra("intro");
                et_intro.setText(intro);
            }
        }
    }
    /**
     * Supplies the layout for BaseActivity; onCreate never calls setContentView, so its view
     * lookups depend on this layout being in place.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_apply2expert;

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

    }
    @Override
    protected void onPause() {
        // These values are saved on every pause, including when a sub-screen opens; this class
        // only writes these keys and never reads them.
        SpUtils.saveString(this, "EX_username",et_name.getText().toString());
        SpUtils.saveString(this, "EX_gs",et_company.getText().toString());
        SpUtils.saveString(this, "EX_zy",et_zy.getText().toString());

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 申请专家
     */
    public void handleApply(final ArrayList<String> resultUrlKey ,final ArrayList<String> resultUrl,final ArrayList<Integer> tagList) {
        Expert expert = new Expert();
        // The checks run in the order tags, name, company, post; the first failure shows its toast
        // and returns before any dialog or request.
        if (tagList == null || tagList.isEmpty()) {
            AppContext.showToast("专业领域不可为空");
            return;
        }
        expert.setTag_id_list(tagList);
        String username = et_name.getText().toString();
        if (StringUtils.isEmpty(username)) {
            AppContext.showToast("姓名不可为空");
            return;
        }
        expert.setUsername(username);
        String company = et_company.getText().toString();
        if (StringUtils.isEmpty(company)) {
            AppContext.showToast("公司不可为空");
            return;
        }
        expert.setGs(company);
        String zy = et_zy.getText().toString();
        if (StringUtils.isEmpty(zy)) {
            AppContext.showToast("职务不可为空");
            return;
        }
        expert.setZy(zy);
        // From here the request always goes out, so the wait dialog is hidden in onFinish, which
        // runs after both success and failure.
        showWaitDialog("提交中...");
        String intro = et_intro.getText().toString();
        // The introduction is optional; only a non-empty one is set on the Expert and cached under
        // "EX_intro".
        if (!StringUtils.isEmpty(intro)) {
            expert.setIntroduction(intro);
            SpUtils.saveString(ApplyEXActivity.this, "EX_intro", intro);//放进缓存
        }
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Toast.makeText(ApplyEXActivity.this, "提交申请成功!", Toast.LENGTH_SHORT).show();
                // On success the activity closes and returns to the screen that launched it.
                finish();
            }
            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        };
        // The type extra from the launching intent is forwarded as is, and the list read from
        // "ResultUrl" goes before the one from "ResultUrlKey".
        CyneZoApi.applyExpert_New(resultUrl,resultUrlKey,expert,getIntent().getStringExtra("type"),handler);
    }

}
