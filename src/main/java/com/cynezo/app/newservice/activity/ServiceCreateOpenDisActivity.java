/*
 * Collects the text of a discussion topic and a visibility setting, sends both through
 * CyneZoNet.ServieOpenDis, and reports back to the caller. data_type and list are state shared
 * across the steps. initView starts data_type at "0", the chooser opened from the share row
 * returns a new data_type and list through onActivityResult, and CreateLC sends the current pair.
 * On success the screen sets result code 1000 with a "type" extra of "discuss" and finishes.
 */
package com.cynezo.app.newservice.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceCreateOpenDisActivity extends BaseActivity {
	@Bind(R.id.create_des_back)
	ImageView createDesBack;
	@Bind(R.id.create_lecture_title)
	EditText createLectureTitle;
	@Bind(R.id.tv_share)
	TextView tvShare;
	@Bind(R.id.create_lecture_select_share)
	LinearLayout createLectureSelectShare;
	@Bind(R.id.create_lecture_save)
	Button createLectureSave;
	@Bind(R.id.ll_create_lc)
	LinearLayout ll_create_lc;
	@Bind(R.id.tv_container)
	TextView tv_container;
	@Bind(R.id.tv_input_num)
	TextView tv_input_num;

	public final int LECTURE_CODE = 1;
	/**
	 * Holds the ids returned by the chooser. The list is passed back into the chooser's intent and
	 * sent with the request.
	 */
	private ArrayList<String> list = new ArrayList<>();
	private InputMethodManager manager;
	private String data_type;
	private String TAG= this.getClass().getSimpleName();

	@Override
	public void initData() {
	}
	@Override
	public void initView() {
		manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		createLectureTitle.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				tv_input_num.setText(s.length() + "");
				if (s.length()==200){
					ShowToast("超出字数限制");
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		// The prefill runs after the watcher is attached, so a 12-character title shows "12" in
		// tv_input_num right away.
		String title = getIntent().getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			createLectureTitle.setText(title);
		}
		// The starting visibility is "0". onActivityResult shows its second label for this value.
		data_type = "0";
	}
	@OnClick({R.id.create_des_back, R.id.create_lecture_select_share, R.id.create_lecture_save, R.id.ll_create_lc})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ll_create_lc:
				if (!manager.hideSoftInputFromWindow(createLectureTitle.getWindowToken(), 0)) {
					createLectureTitle.requestFocus();
					showSoftKeyboard(createLectureTitle, this);
				}
				break;
			case R.id.create_des_back:
				finish();
				break;
			case R.id.create_lecture_select_share:
				Intent intent = new Intent(this, ServiceCheckDiscussActivity.class);
				// The list and data_type extras are added only when present, so the chooser's
				// first launch gets neither list nor a null type.
				if (list != null && list.size() > 0) {
					intent.putStringArrayListExtra("list", list);
				}
				if (!TextUtils.isEmpty(data_type)) {
					intent.putExtra("data_type", data_type);
				}
				intent.putExtra("fileOrLecture", "2");
				// Uses request code LECTURE_CODE (1), and onActivityResult accepts only replies
				// whose request and result codes both equal 1.
				startActivityForResult(intent, LECTURE_CODE);
				break;
			case R.id.create_lecture_save:
				CreateLC();
				break;
		}
	}

	private void CreateLC() {
		String nr = createLectureTitle.getText().toString().trim();
		if (TextUtils.isEmpty(nr)) {
			ShowToast("话题的内容至少1个字");
			return;
		}
		// An empty selection blocks sending only when data_type is "1". With "0" or another value,
		// the request goes out with an empty list.
		if (data_type.equals("1") && (list == null || list.size() == 0)) {
			ToastUtils.showToast(this, "选择的范围为空");
			return;
		}
		CyneZoNet.ServieOpenDis(nr, list, data_type, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				ShowToast("创建成功!");
				Intent intent=new Intent();
				intent.putExtra("type","discuss");
				// Result code 1000 with type "discuss" lets the caller tell this reply apart from
				// its other results.
				setResult(1000,intent);
				finish();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ErrorBeanUtil.getErrorMessage(responseString);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LECTURE_CODE && resultCode == LECTURE_CODE) {
			// The field is cleared before reading the reply, so a reply without a list leaves the
			// selection empty instead of keeping the old ids.
			list.clear();
			// This local variable hides the field, which is why the next statement writes to
			// this.list.
			List<String> list = data.getStringArrayListExtra("list");
			if (list != null && list.size() > 0) {
				this.list.addAll(list);
			}
			// data_type is replaced by the reply's value. When that value is empty, the label
			// below keeps its previous text.
			data_type = data.getStringExtra("data_type");
			if (!TextUtils.isEmpty(data_type)) {
				// "1" selects the first label and "0" the second, and any other non-empty value
				// selects the third.
				if (data_type.equals("1")) {
					tvShare.setText("部分可见");
				} else if (data_type.equals("0")) {
					tvShare.setText("公开");
				}else {
					tvShare.setText("私有");
				}
			}
		}
	}

	/**
	 * 隐藏键盘
	 */
	public void hideSoftKeyboard(EditText editText, Context mContext) {
		if (editText != null && mContext != null) {
			((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	/**
	 * 显示键盘
	 */
	public void showSoftKeyboard(EditText editText, Context mContext) {
		if (editText != null && mContext != null) {
			((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
		}
	}
	@Override
	public int getLayoutId() {
		return R.layout.create_topic_view;
	}
}
