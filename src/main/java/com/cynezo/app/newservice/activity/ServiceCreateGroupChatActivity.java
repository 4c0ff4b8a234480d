/*
 * Lets the user name a new group chat, pick its members in a separate picker screen and submit
 * both to the server, then opens the created chat. initData copies the launch extras into fields,
 * the members row starts a picker for a result, and onActivityResult stores the returned ids in
 * checkbox and shows their count. The save button checks that the title and the member list are
 * non-empty before SendRequestToServer posts them with CyneZoApi.CreateGroup. On success,
 * gotoCreateGroup parses the reply, starts GroupCozeActivity with the chat's details and closes
 * this screen. The activity is also its title field's text watcher, keeping a live character
 * count.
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

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.newclassrooms.group.activity.GroupCozeActivity;
import com.cynezo.app.newservice.bean.CreateGroupBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ServiceCreateGroupChatActivity extends BaseActivity implements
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
	 * Serves as both the request code for the member picker and the result code the picker must
	 * return; onActivityResult accepts a reply only when both equal 1.
	 */
	private int SELECT_CODE = 1;
	/**
	 * Ids chosen in the picker; stays null until the picker first returns, and is passed back to
	 * the picker each time it is reopened.
	 */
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
		return R.layout.create_chat_group_view;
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
			// A type of "1" opens GroupSelectExpandActivity; every other value, including "0",
			// opens ServiceSelectMembeActivity.
			if (type.equals("1")) {
				intent.setClass(this, GroupSelectExpandActivity.class);
			} else {
				intent.setClass(this, ServiceSelectMembeActivity.class);
			}
			intent.putExtra("cmy_id", cmy_id);
			intent.putExtra("contract_id", contract_id);
			intent.putExtra("checkbox", checkbox);
			intent.putExtra("type", type);
			intent.putExtra("project", project);
			startActivityForResult(intent, SELECT_CODE);
			break;

		case R.id.create_lecture_save:
			// Trimming makes a title of only spaces count as empty, so "   " gets the first toast
			// instead of a request.
			String title = createInterviewTitle.getText().toString().trim();
			if (TextUtils.isEmpty(title)) {
				ShowToast("请至少输入一个字");
			} else if (checkbox == null || checkbox.size() == 0) {
				ShowToast("请邀请成员");
			} else {// 创建群聊提交数据
				SendRequestToServer(title);
			}

			break;
		}
	}

	private void SendRequestToServer(String title) {

		// Reads contract_id straight from the launch intent; this local shadows the field initData
		// filled from the same extra.
		String contract_id = getIntent().getStringExtra("contract_id");

		showWaitDialog("创建中...");
		TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1,
					final String responseString) {
				// 启动线程去处理
				SpUtils.saveBoolean(ServiceCreateGroupChatActivity.this,
						"isRefreshCompany", true);
				SpUtils.saveString(ServiceCreateGroupChatActivity.this,
						"createType", "group");
				// Parsing the reply and starting the chat screen are handed to
				// AppOperator.runOnThread, after both preference values have been saved.
				AppOperator.runOnThread(new Runnable() {
					@Override
					public void run() {
						gotoCreateGroup(responseString);
					}
				});
			}

			@Override
			public void onFailure(int arg0, Header[] arg1,
					String responseString, Throwable arg3) {
				ShowToast("创建失败，请重试");
			}

			// Runs after either outcome, so the wait dialog opened above closes on success and on
			// failure alike.
			@Override
			public void onFinish() {
				super.onFinish();
				hideWaitDialog();
			}
		};
		CyneZoApi.CreateGroup(contract_id, checkbox, title, responseHandler);
	}

	/**
	 * Maps the parsed reply onto GroupCozeActivity's extras: the bean's groupid goes under
	 * "userId" and chat_id under "groupId", each turned into a String by concatenating with "".
	 */
	private void gotoCreateGroup(final String responseString) {
		CreateGroupBean group = JSON.parseObject(responseString,
				CreateGroupBean.class);
		Intent intent = new Intent(this, GroupCozeActivity.class);
		intent.putExtra("chatType", 2);
		intent.putExtra("userId", "" + group.getGroupid());
		intent.putExtra("groupId", "" + group.getChat_id());
		intent.putExtra("group", group.getChat_name());
		intent.putExtra("time", "" + group.getChat_date());
		intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
		intent.putExtra("contract_id", getIntent().getStringExtra("contract_id"));
		intent.putExtra("iService", true);
		String type = getIntent().getStringExtra("type");
		// Type "0" adds campus "企业" and "1" adds "学校"; any other type adds no campus extra.
		if (type.equals("0")) {
			intent.putExtra("campus", "企业");
		} else if (type.equals("1")) {
			intent.putExtra("campus", "学校");
		}
		startActivity(intent);
		// Finishing right after starting the chat keeps this form out of the back stack, so going
		// back from the chat does not return here.
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SELECT_CODE && resultCode == SELECT_CODE) {

			if (data != null) {
				// Replaces the previous selection rather than merging with it; for three returned
				// ids the label reads "已选择3人".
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

		// Shows the current length over 40, e.g. "12/40" after twelve characters, and toasts only
		// when the length is exactly 40.
		createInterviewLimit.setText(s.length() + "/40");
		if (s.length() == 40) {
			ShowToast(getResources().getString(R.string.input_num_msg));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

}
