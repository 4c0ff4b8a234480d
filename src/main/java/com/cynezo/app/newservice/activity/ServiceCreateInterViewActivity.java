/*
 * Lets the user enter an interview's content, choose participants in a picker screen and submit
 * both, closing itself once the server accepts. Launch extras are copied in initData, the members
 * row opens a picker for a result, and onActivityResult keeps the returned ids in checkbox with
 * their count shown. Save checks that the content and the member list are non-empty, then
 * SendRequestToServer calls CyneZoApi.CreateInterview. Success saves two preference values and
 * finishes; failure shows a toast and leaves the form unchanged. A text watcher keeps a
 * 200-character counter.
 */
package com.cynezo.app.newservice.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ServiceCreateInterViewActivity extends BaseActivity implements
		TextWatcher {

	@Bind(R.id.create_interview_back)
	ImageView createInterviewBack;
	@Bind(R.id.create_interview_title)
	EditText createInterviewTitle;
	@Bind(R.id.ll_create_interview)
	LinearLayout llCreateInterview;
	@Bind(R.id.create_interview_limit)
	TextView createInterviewLimit;
	@Bind(R.id.tv_create_interview_member)
	TextView tvCreateInterviewMember;
	@Bind(R.id.create_interview_members)
	LinearLayout createInterviewMembers;
	@Bind(R.id.create_lecture_save)
	Button createLectureSave;
	/**
	 * Used both as the picker's request code and as the result code the picker must set; any other
	 * pair is ignored in onActivityResult.
	 */
	private int SELECT_CODE = 1;
	private ArrayList<String> checkbox;
	private String project;
	private String type;
	private String cmy_id;
	private String contract_id;

	@Override
	public void initData() {

		type = getIntent().getStringExtra("type");
		project = getIntent().getStringExtra("project");
		cmy_id = getIntent().getStringExtra("cmy_id");
		contract_id = getIntent().getStringExtra("contract_id");

	}

	@Override
	public void initView() {
		createInterviewTitle.addTextChangedListener(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.create_interview_view;
	}

	@OnClick({ R.id.create_interview_back, R.id.ll_create_interview,
			R.id.create_interview_members, R.id.create_lecture_save })
	public void onClick(View view) {

		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.create_interview_back:
			finish();
			break;
		case R.id.ll_create_interview:

			break;
		case R.id.create_interview_members:
			// Type "1" opens SelectExpandActivity and any other value opens
			// ServiceSelectMembeActivity; either way the picker gets cmy_id, project, contract_id,
			// the current selection and a fixed adviser value of "0".
			if (type.equals("1")) {
				intent.setClass(this, SelectExpandActivity.class);
			} else {
				intent.setClass(this, ServiceSelectMembeActivity.class);
			}
			intent.putExtra("cmy_id", cmy_id);
			intent.putExtra("project", project);
			intent.putExtra("adviser", "0");
			intent.putExtra("contract_id", contract_id);
			intent.putExtra("checkbox", checkbox);
			startActivityForResult(intent, SELECT_CODE);
			break;

		case R.id.create_lecture_save:
			// Trimmed, so content made only of spaces is rejected with the first toast.
			String title = createInterviewTitle.getText().toString().trim();
			if (TextUtils.isEmpty(title)) {
				ShowToast("访谈的内容至少1个字");
			} else if (checkbox == null || checkbox.size() == 0) {
				ShowToast("请邀请成员");
			} else {
				// 创建会话提交数据
				SendRequestToServer(title);
			}

			break;
		}
	}

	private void SendRequestToServer(String title) {

		String contract_id = getIntent().getStringExtra("contract_id");
		// No wait dialog is opened for this request, so the screen shows no progress while it is
		// pending.
		TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1,
					final String responseString) {
				// Sets isRefreshCompany to true and createType to "inter" before finishing; these
				// are the same keys the group chat screen writes, where createType is "group".
				SpUtils.saveBoolean(ServiceCreateInterViewActivity.this,
						"isRefreshCompany", true);
				SpUtils.saveString(ServiceCreateInterViewActivity.this,
						"createType", "inter");
				finish();
			}

			@Override
			public void onFailure(int arg0, Header[] arg1,
					String responseString, Throwable arg3) {
				ShowToast("创建访谈失败，请检查网络后重试");
			}

		};
		CyneZoApi.CreateInterview(title, contract_id, checkbox,
				responseHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must equal 1; a reply without a "checkbox" extra leaves checkbox null, so the
		// earlier selection is lost.
		if (requestCode == SELECT_CODE && resultCode == SELECT_CODE) {

			if (data != null) {
				checkbox = data.getStringArrayListExtra("checkbox");
				tvCreateInterviewMember.setText("已选择" + checkbox.size() + "人");
			}

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the length over 200, e.g. "12/200" after twelve characters; the toast fires only
		// when the length is exactly 200.
		createInterviewLimit.setText(s.length() + "/200");
		if (s.length() == 200) {
			ShowToast(getResources().getString(R.string.input_num_msg));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
