/*
 * Final apply form that sends the uploaded proof from the previous screen together with the user's
 * details. The previous screen's "ResultUrl" and "ResultUrlKey" lists are read once in onCreate
 * and handed to handleApply when the confirm button is pressed. Tag IDs come back from
 * GoodAtTeacherActivity and the introduction from ExitActivity. onActivityResult accepts a result
 * only when its result code equals the request code. handleApply checks tags, name and company in
 * that order, fills an Expert, saves the introduction locally and posts everything with
 * CyneZoApi.applyExpert_Teacher.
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
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.GoodAtTeacherActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ApplyTEAActivity extends BaseActivity {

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

		et_name = (EditText) findViewById(R.id.et_name);
		et_company = (EditText) findViewById(R.id.et_company);
		et_zy = (EditText) findViewById(R.id.et_post);
		et_intro  = (TextView) findViewById(R.id.et_intrude);

		// Both lists are final so the confirm listener can capture them; note they are later
		// passed to handleApply in the order resultUrlKey, resultUrl.
		final ArrayList<String> resultUrl = getIntent().getStringArrayListExtra("ResultUrl");
		final ArrayList<String> resultUrlKey = getIntent().getStringArrayListExtra("ResultUrlKey");

		line_goodat = (LinearLayout) findViewById(R.id.line_goodat);
		ll_edit = (LinearLayout) findViewById(R.id.ll_edit);

		//擅长领域
		line_goodat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//添加擅长领域的数据
				Intent intent = new Intent(ApplyTEAActivity.this, GoodAtTeacherActivity.class);
				// The current tag selection is passed only when it is non-empty, so the picker can
				// start from it.
				if(resuleTag != null && resuleTag.size() > 0){
					intent.putIntegerArrayListExtra("seleTag",resuleTag);
				}
				ApplyTEAActivity.this.startActivityForResult(intent, SELECT_CODE_TEA);
			}
		});


		ll_header_back = (LinearLayout) findViewById(R.id.ll_header_back);
		ll_header_confirm = (LinearLayout) findViewById(R.id.ll_header_confirm);
		ib_header_back = (ImageButton) findViewById(R.id.ib_header_back);
		tv_header_confirm = (TextView) findViewById(R.id.tv_header_confirm);
		tv_header_title = (TextView) findViewById(R.id.tv_header_title);

		bt_confirm = (Button) findViewById(R.id.bt_confirm_tea);
		num = (TextView) findViewById(R.id.tv_num);
		//确认申请
		bt_confirm.setOnClickListener(new View.OnClickListener() {
			// resuleTag is read when the button is clicked, so the latest selection returned by
			// the tag picker is the one submitted.
			@Override
			public void onClick(View v) {
				//上传擅长领域标签,并执行申请
				handleApply(resultUrlKey,resultUrl,resuleTag);
			}
		});

		//跳转到个人简介编辑页面
		ll_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden before switching to the introduction editor.
				TDevice.hideSoftKeyboard(ll_edit);
				Intent intent = new Intent(ApplyTEAActivity.this, ExitActivity.class);
				String intro = et_intro.getText().toString();
				// The existing introduction is sent only when non-empty, so the editor can start
				// from it.
				if(!TextUtils.isEmpty(intro)){
					intent.putExtra("intro",intro);
				}
				ApplyTEAActivity.this.startActivityForResult(intent,INTRO_CODE);
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//擅长领域回调
		if(requestCode == SELECT_CODE_TEA && resultCode == SELECT_CODE_TEA){
			if(data != null) {
				resuleTag = data.getIntegerArrayListExtra("seleTag");
				// The count text follows every returned list, an empty one included.
				if (resuleTag != null) {
					num.setText("已选择:"+resuleTag.size()+"个");
					num.setTextColor(Color.parseColor("#000000"));
				}
			}
		}else if(requestCode == INTRO_CODE && resultCode  == INTRO_CODE){
			if(data != null){
				// A result without an "intro" extra sets the text to null, which clears the field.
				et_intro.setText(data.getStringExtra("intro"));
			}
		}
	}


	/**
	 * Returns false at the first missing field (tags, then name, then company) after showing a
	 * toast. True only means the request was sent, not that it succeeded.
	 */
	public boolean handleApply(ArrayList<String> urlKeys,ArrayList<String> urls,ArrayList<Integer> tagIds) {
		Expert e = new Expert();
		if (tagIds != null && !tagIds.isEmpty()) {
            e.setTag_id_list(tagIds);
        }else{
            AppContext.showToast("专业领域不可为空");
            return false;
        }
        String name = et_name.getText().toString();
        if (!StringUtils.isEmpty(name)) {
            e.setUsername(name);
        } else {
            AppContext.showToast("姓名不可为空");
            return false;
        }
        String domain = et_company.getText().toString();
        if (!StringUtils.isEmpty(domain)) {
            e.setGs(domain);
        } else {
            AppContext.showToast("公司不可为空");
            return false;
        }
        et_zy.getText().toString();
        //申请请求
        showWaitDialog("加载中...");
		String intro = et_intro.getText().toString();//个人简介
		if(!StringUtils.isEmpty(intro)){
			e.setIntroduction(intro);
			// The introduction is also kept locally under the "TEA_intro" key, and only when it is
			// non-empty.
			SpUtils.saveString(this, "TEA_intro",intro);
		}

        // The URL list goes before the key list here, and the Expert carries tags, name, company
        // and any introduction.
        CyneZoApi.applyExpert_Teacher(urls, urlKeys, e, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // When ErrorBeanUtil.parse gives null, a generic failure toast is shown instead of
                // the server message.
                ErrorBean rs = ErrorBeanUtil.parse(s);
                if (rs != null) {
                    AppContext.showToast(rs.getError_message());
                } else {
                    AppContext.showToast("提交申请失败");
                }
            }

	        @Override
	        public void onFinish() {
		        super.onFinish();
		        hideWaitDialog();
	        }

	        @Override
            public void onSuccess(int i, Header[] headers, String s) {
				Toast.makeText(ApplyTEAActivity.this,"提交申请成功!",Toast.LENGTH_SHORT).show();
                finish();

            }
        });
        return true;
	}


	private EditText et_name,et_company,et_zy;
	private ImageButton ib_header_back;
	private TextView tv_header_confirm, tv_header_title,num,et_intro;
	private ImageView back;
	private LinearLayout ll_header_back, ll_header_confirm,line_goodat;
	private LinearLayout fields_container,ll_edit;
	private TextView[] fields = new TextView[4];
	/**
	 * Used both as the request code for the tag picker and as the result code onActivityResult
	 * expects back.
	 */
	private int SELECT_CODE_TEA = 3;
	private Button bt_confirm;
	private ArrayList<Integer> tags;
	/**
	 * Null until the tag picker returns; handleApply rejects a null or empty list.
	 */
	private ArrayList<Integer> resuleTag;
	private int INTRO_CODE = 0x3e8;//个人简介

	/**
	 * Layout resource for this form.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.activity_apply2teacher;
	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {

	}
}
