/*
 * Full-screen activity holding a form to apply for a product, with fields for company, contact
 * name, position, phone and email. goInto starts it with the product id as an extra, and onCreate
 * inflates and binds the layout. The apply button runs sendToServer, which checks the fields and
 * posts them through CyneZoNet.applyInfos with that id, then closes the screen with a toast on
 * success. The close button hides the keyboard and finishes, and touches that reach the activity
 * itself are consumed.
 */
package com.cynezo.app.newui.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.TDevice;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ApplySheetPop extends Activity {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.bt_apply)
    Button btApply;
    @Bind(R.id.et_company)
    EditText etCompany;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_posi)
    EditText etPosi;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.sv)
    ScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Stretches the window to the full screen width and height, whatever size it would
        // otherwise take.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Must follow setContentView: the generated binder looks each view up in the inflated
        // layout and fails on any it can't find.
        ButterKnife.bind(this);
        // After a finger lifts from the email field, this waits 500 ms and then scrolls the form
        // to its bottom, so the scroll comes after the soft keyboard opened by the tap has had
        // time to appear.
        View.OnTouchListener listener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }, 500);
                }
                // Returning false leaves the touch unconsumed, so the EditText still takes focus
                // and places its cursor.
                return false;
            }
        };
        etEmail.setOnTouchListener(listener);
    }

    /**
     * The id is stored under product_id, the key sendToServer reads back; a null pId reaches the
     * request as null.
     */
    public static void goInto(Context context, String pId){
        Intent intent = new Intent(context, ApplySheetPop.class);
        intent.putExtra("product_id",pId);

        context.startActivity(intent);
    }
    @OnClick({R.id.iv_close, R.id.bt_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                TDevice.hideSoftKeyboard(view);
                finish();
                break;
            case R.id.bt_apply:
                sendToServer();
                break;
        }
    }

    /**
     * Trims each field and checks company, name, phone and email in that order; the first empty
     * one shows its toast and stops, so only one message appears. Position may be empty. For
     * example, a company of three spaces trims to an empty string and nothing is sent.
     */
    private void sendToServer() {
        String company = etCompany.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String position = etPosi.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(company)) {
            ToastUtils.showToast(ApplySheetPop.this, "单位不能为空");
            return;
        } else if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(ApplySheetPop.this, "联系人不能为空");
            return;
        }
        else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(ApplySheetPop.this, "联系方式不能为空");
            return;
        } else if (TextUtils.isEmpty(email)) {
            ToastUtils.showToast(ApplySheetPop.this, "邮箱不能为空");
            return;
        }
        // The arguments go in the order product id, name, phone, company, position, email, which
        // differs from the order the fields are read in.
        CyneZoNet.applyInfos(getIntent().getStringExtra("product_id"),name,phone,company,position,email, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // On failure the form stays open with its input, so apply can be pressed again.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                TDevice.hideSoftKeyboard(etEmail);
                ToastUtils.showToast(ApplySheetPop.this,"申请成功");
                finish();
            }
        });
    }

    public void showToastEmpty(String content, String description) {

    }

    private void initData() {}

    /**
     * onCreate inflates whatever layout this returns.
     */
    public int getLayoutId() {
        return R.layout.apply_commen_popup;
    }

    /**
     * 消耗触摸事件，点击外部不关闭Activity
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
