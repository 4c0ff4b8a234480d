/*
 * Collects an expert application: name, company, position, an introduction and a set of industry
 * tag ids. The tags are picked in GoodAtCIOActivity and the intro is edited in ExitActivity. Both
 * are started for a result, and onActivityResult stores what they return. Image URLs and keys
 * arrive in the starting intent and pass unchanged to handleApply. On submit, handleApply checks
 * the fields, shows a wait dialog, sends everything through CyneZoApi and closes the screen on
 * success.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ApplyCIOActivity extends BaseActivity {
  private EditText et_user_name;
  private EditText et_company_name;
  private EditText et_position;
  private TextView et_intrude;
  /**
   * Used as the request code for the tag picker and also as the result code it must return.
   */
  private int SELECT_CODE_CIO = 2;
  /**
   * Starts empty, not null; handleApply rejects an empty selection.
   */
  private ArrayList<Integer> resuleTag = new ArrayList<>();
  private Button bt_confirm;
  private TextView num;
  private LinearLayout line_industry, ll_edit;
  /**
   * Used as both the request code and the expected result code for the intro editor.
   */
  private int INTRO_CODE = 1000;

  /**
   * Left empty; the views are looked up and wired in onCreate instead.
   */
  @Override public void initView() {

  }

  @Override public void initData() {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_apply2supplier;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) getSupportActionBar().hide();
    et_user_name = (EditText) findViewById(R.id.et_user_name); // 姓名
    ll_edit = (LinearLayout) findViewById(R.id.ll_edit);// 个人简介
    et_company_name = (EditText) findViewById(R.id.et_company_name);// 公司名称
    et_position = (EditText) findViewById(R.id.et_position);// 职务
    et_intrude = (TextView) findViewById(R.id.et_intrude);// 个人简介
    bt_confirm = (Button) findViewById(R.id.bt_confirm);//提交
    num = (TextView) findViewById(R.id.tv_num);
    // These lists come from the caller and are only passed through to handleApply on submit.
    ArrayList<String> resultUrl = getIntent().getStringArrayListExtra("ResultUrl");
    final ArrayList<String> resultUrlKey = getIntent().getStringArrayListExtra("ResultUrlKey");
    ImageView imgBack = (ImageView) findViewById(R.id.img_back);
    imgBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    line_industry = (LinearLayout) findViewById(R.id.line_industry);
    line_industry.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(ApplyCIOActivity.this, GoodAtCIOActivity.class);
        // Sends the current selection along so the picker receives the tags already chosen.
        if (resuleTag != null) {
          intent.putIntegerArrayListExtra("seleTag", resuleTag);
        }
        startActivityForResult(intent, SELECT_CODE_CIO);
      }
    });

    bt_confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // If a returned intent had no tag list, resuleTag is null and the tap does nothing, not
        // even the empty-tags toast.
        if (resuleTag != null)
          handleApply(resultUrlKey, resultUrl, resuleTag);
      }
    });
    ll_edit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Hides the keyboard before leaving for the editor.
        TDevice.hideSoftKeyboard(ll_edit);
        Intent intent = new Intent(ApplyCIOActivity.this, ExitActivity.class);
        String intro = et_intrude.getText().toString();
        // The current intro is sent only when it is non-empty.
        if (!TextUtils.isEmpty(intro)) {
          intent.putExtra("intro", intro);
        }
        startActivityForResult(intent, INTRO_CODE);
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both codes must match. A cancelled or differently coded result is ignored and keeps the
    // previous values.
    if (requestCode == SELECT_CODE_CIO && resultCode == SELECT_CODE_CIO) {
      if (data != null) {
        resuleTag = data.getIntegerArrayListExtra("seleTag");
        // The count text follows every returned selection. Three tags show "已选择:3个".
        if (resuleTag != null) {
          num.setText("已选择:" + resuleTag.size() + "个");
          num.setTextColor(Color.parseColor("#000000"));
        }
      }
    } else if (requestCode == INTRO_CODE && resultCode == INTRO_CODE) {
      if (data != null) {
        String intro = data.getStringExtra("intro");
        et_intrude.setText(intro);
      }
    }
  }

  /**
   * Checks tags, then name, company and position, and stops at the first empty one with a toast
   * and false. It returns true once the request is sent; the click listener ignores the result.
   */
  public boolean handleApply(ArrayList<String> imgAfterUploadKey, ArrayList<String> imgAfterUploadUrl, ArrayList<Integer> l) {

    final Expert expert = new Expert();

    if (l == null || l.isEmpty()) {
      AppContext.showToast("行业领域不可为空");
      return false;
    }
    expert.setTag_id_list(l);
    String username = et_user_name.getText().toString();
    if (!StringUtils.isEmpty(username)) {
      expert.setUsername(username);
    } else {
      AppContext.showToast("姓名不可为空");
      return false;
    }
    String company = et_company_name.getText().toString();

    if (!StringUtils.isEmpty(company)) {
      expert.setGs(company);
    } else {
      AppContext.showToast("公司不可为空");
      return false;
    }
    String zhiwu = et_position.getText().toString();

    if (!StringUtils.isEmpty(zhiwu)) {
      expert.setZy(zhiwu);
    } else {
      AppContext.showToast("职务不可为空");
      return false;
    }
    // Shown only after every check passes, so an early return never leaves a dialog open. onFinish
    // hides it.
    showWaitDialog("提交中...");
    String intro = et_intrude.getText().toString();

    // An empty intro is left out of the request and not saved. A non-empty one is also stored
    // through SpUtils under "EX_intro".
    if (!StringUtils.isEmpty(intro)) {
      expert.setIntroduction(intro);
      SpUtils.saveString(this, "EX_intro", intro);
    }
    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
      @Override public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        // The failure body is read as an ErrorBean. If that fails or yields null, no message appears.
        ErrorBean errorBean = ErrorBeanUtil.parse(s);
        if (errorBean != null) {
          ToastUtils.showToast(ApplyCIOActivity.this, errorBean.getError_message());
        }
      }

      @Override public void onFinish() {
        super.onFinish();
        hideWaitDialog();
      }

      @Override public void onSuccess(int code, Header[] headers, String s) {
        Toast.makeText(ApplyCIOActivity.this, "提交申请成功!", Toast.LENGTH_SHORT).show();
        // On success the screen shows a toast and closes itself.
        finish();
      }
    };

    // The "type" extra from the starting intent is sent along unchanged.
    String type = getIntent().getStringExtra("type");
    CyneZoApi.applyCIO_My(imgAfterUploadUrl, imgAfterUploadKey, expert, type, textHttpResponseHandler);

    return true;
  }
}
