/*
 * Password-change screen. The back button closes it, and the send button runs modifyPsw. modifyPsw
 * checks the two stored password strings in turn. When they pass, it builds a text HTTP response
 * handler and keeps it in the handler field. On failure the handler shows the error_message from a
 * JSON body; on success it shows a toast and closes the screen.
 */
package com.cynezo.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class ModifyPSW extends Activity implements View.OnClickListener{

	 private EditText et_newpsw;// 新密码
	 private EditText et_newpsw2;// 再次新密码
	 private Button send_pwd;
	 private ImageView back;
	 private String new1Psw;
	 private String new2Psw;

	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_password);
		initView();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Pwd_back:
			finish();
			break;
		case R.id.send_pwd:
			modifyPsw();
			break;

		default:
			break;
		}
	}

	private void modifyPsw() {
		// A null or empty first entry stops here, before the later checks run.
		if (new1Psw == null||new1Psw.length()<=0) {
			AppContext.showToast("密码不可低于六位");
			   return;
			   }
		// 判断输入是否正确
		if (TextUtils.isEmpty(new1Psw) && TextUtils.isEmpty(new2Psw)) {
			AppContext.showToast("新密码不能为空");
			return;
		} else if (!new1Psw.equals(new2Psw)) {
			// new1Psw is non-null by this point, so equals cannot throw; the comparison is exact
			// and case-sensitive.
			AppContext.showToast("两次输入密码不一致!");
			return;
		}
		handler = new TextHttpResponseHandler(){
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable e) {
			 	// If the body is null, is not JSON, or lacks error_message, the exception is
			 	// swallowed and the toast shows this empty default.
			 	String message = "";
				try {
					JSONObject jsonObject = new JSONObject(s);
					message = jsonObject.getString("error_message");
				} catch (Exception e1) {
				}
				AppContext.showToast(message);
			}

			@Override
			public void onSuccess(int i, Header[] headers, String s) {
				Toast.makeText(ModifyPSW.this, "修改成功!", Toast.LENGTH_SHORT).show();
				// Closing the screen after success returns the user to the previous activity.
				finish();
			}

		};
	}
	TextHttpResponseHandler handler;
		public void initView() {
		}

}
