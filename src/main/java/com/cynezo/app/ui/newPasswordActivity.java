/*
 * Screen for choosing a new password. The two fields must match before the phone number from the
 * launching intent and the new password go to the reset endpoint. onCreate sets the layout, adds a
 * black status-bar strip, looks up views and attaches text watchers in initView, then wires the
 * done button. A click validates the input, handleReset checks connectivity and sends the request,
 * and mjsHandler either opens the login screen or shows the server's error text.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 设置新密码界面
 *
 */
public class newPasswordActivity extends Activity
{

	//输入密码编辑框
	@Bind(R.id.reg_password) EditText edPassword;
	@Bind(R.id.reg_password2) EditText edPassword2;
	//完成按钮
	private Button btn_achieve;
	//返回按钮
	RelativeLayout rel_back;

	private String phone;

	/**
	 * Holds the untrimmed first-field text, which is what gets sent, although validation looks at
	 * trimmed text.
	 */
	private String newpassowd;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_password);
		// Must follow setContentView because initWindow reads the content view's first child;
		// onClick must follow initView, which assigns btn_achieve.
		initWindow(this);
		initView();
		onClick();
	}
	private void onClick()
	{
		btn_achieve.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//输入的密码
				String password = edPassword.getText().toString().trim();
				String password2 = edPassword2.getText().toString().trim();
				switch (v.getId())
				{
					//完成按钮监听
					case R.id.btn_forgot_achieve:
						// Checks run in order and only the first failure shows a toast: empty
						// first field, empty second field, raw texts differing ("abc " and "abc"
						// differ), then length; only input passing all four reaches handleReset.
						if (TextUtils.isEmpty(password))
						{
							AppContext.showToast("请输入密码!");
						}
						else if(TextUtils.isEmpty(password2))
						{
							AppContext.showToast("请输入密码!");
						}
						else if(!edPassword.getText().toString().equals(edPassword2.getText().toString()))
						{
							AppContext.showToast("两次输入密码不一致!");
						}
						else if (password.length()<6&&password2.length()<6)
						{
							AppContext.showToast("密码不能小于6位!");
						}
						else
						{
							handleReset();
						}
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * 发送手机号和新密码到服务器
	 */
	private void handleReset() {
		// Returns before reading any input when there is no connection, after prepareForReg has
		// shown the no-internet tip.
		if(prepareForReg())
			return;

		// getStringExtra yields null when the launching intent carries no "phone" extra.
		phone = getIntent().getStringExtra("phone");
		newpassowd = edPassword.getText().toString();
		CyneZoApi.resetPassword(phone , newpassowd , mjsHandler);
	}

	private boolean prepareForReg() {
		if (!TDevice.hasInternet()) {
			AppContext.showToastShort(R.string.tip_no_internet);
			return true;
		}

		return false;
	}

	/**
	 * On success it opens LoginActivity and finishes this screen, so back does not return here.
	 */
	private final JsonHttpResponseHandler mjsHandler = new JsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
			super.onSuccess(statusCode, headers, response);

			AppContext.showToast("修改成功!");
			Intent intent = new Intent(newPasswordActivity.this , LoginActivity.class);
			startActivity(intent);
			finish();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
			super.onFailure(statusCode, headers, throwable, errorResponse);

			String error_message = "";
			// If the error body is null or lacks error_message, the exception is logged and the
			// empty default is shown.
			try {
				error_message = errorResponse.getString("error_message");
			}catch (Exception e){
				TLog.log(e.getMessage());
			}
			AppContext.showToast(error_message);
		}
	};

	private void initView() {
		btn_achieve = (Button) findViewById(R.id.btn_forgot_achieve);
		edPassword = (EditText) findViewById(R.id.reg_password);
		edPassword2 = (EditText) findViewById(R.id.reg_password2);

		edPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// count is the number of characters just inserted, so any typing sets the normal
				// background and deleting the last character sets the pressed one; typing a 16th
				// character takes the first branch, so this length check fires only when a
				// deletion leaves exactly 16.
				if (count > 0) {
					btn_achieve.setBackgroundResource(R.drawable.bg_identify_code_normal);
				} else if (s.length() == 16) {
					ToastUtils.showToast(newPasswordActivity.this, "密码长度不能超过16位!");
				} else if (s.length() == 0) {
					btn_achieve.setBackgroundResource(R.drawable.bg_identify_code_press);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every change, so reaching exactly 16 characters toasts whether by
				// typing or deleting.
				if (s.length() == 16) {
					ToastUtils.showToast(newPasswordActivity.this, "密码长度不能超过16位!");
				}
			}
		});

		edPassword2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Unlike the first field, emptying this one does not reset the button background.
				if (count > 0) {
					btn_achieve.setBackgroundResource(R.drawable.bg_identify_code_normal);
				} else if (s.length() == 16) {
					ToastUtils.showToast(newPasswordActivity.this, "密码长度不能超过16位!");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() == 16) {
					ToastUtils.showToast(newPasswordActivity.this, "密码长度不能超过16位!");
				}
			}
		});

		//返回按钮
		rel_back=(RelativeLayout) findViewById(R.id.rel_back);
		rel_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
					case R.id.rel_back:
						finish();
						break;

					default:
						break;
				}
			}
		});
	}


	public void initWindow(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = activity.getWindow();
			ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusHeight = TDevice.getStatusBarHeight();
			//获取主内容的布局
			View mChildView = decorView.getChildAt(0);
			if (mChildView != null) {
				//注意不是设置 android.R.id.content 的 fitsSystemWindows,而是设置它的第一个子View的
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
				// Shifts the content down by the status bar height unless its top margin already
				// covers it or the child itself is status-bar tall.
				if (lp != null && lp.topMargin < statusHeight && lp.height != statusHeight) {
					ViewCompat.setFitsSystemWindows(mChildView, false);
					lp.topMargin += statusHeight;
					mChildView.setLayoutParams(lp);
				}
			}
			// Index 0 is checked again: a child exactly status-bar tall is taken as an existing
			// strip and recoloured, and returning here avoids adding a second one.
			View statusBarView = decorView.getChildAt(0);
			if (statusBarView != null && statusBarView.getLayoutParams() != null && statusBarView.getLayoutParams().height == statusHeight) {
				statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.black));
				return;
			}
			// Otherwise a new black view of status-bar height goes in at index 0 of the content
			// container held in decorView.
			statusBarView = new View(activity);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
			statusBarView.setBackgroundColor(activity.getResources().getColor(R.color.black));
			//向 decorView 头部添加一个新的 view
			decorView.addView(statusBarView, 0, lp);
		}
	}
}
