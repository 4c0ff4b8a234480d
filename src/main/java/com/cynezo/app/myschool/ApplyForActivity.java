/*
 * Form for sending, or sending again, an application with name, phone, school and zw. initView
 * fills the fields from intent extras and sets the submit label. onClick later reads that label to
 * pick the request: a new one through SchoolEdit, or a resubmission through NewSchoolEdit with the
 * intent's "id". Each request disables the button. Its handler finishes the activity when the
 * response status is "success" and enables the button again otherwise.
 */
package com.cynezo.app.myschool;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.chair.CreateLectureBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class ApplyForActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.school)
    EditText school;
    @Bind(R.id.zw)
    EditText zw;
    @Bind(R.id.btn_over)
    Button btnOver;
    /**
     * Hold the intent extras only long enough for initView to copy them into the form. Submission
     * reads the EditTexts instead.
     */
    private String names, phones, schools, zws;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.apply_for_activity;
    }

    @Override
    public void initView() {
        names=getIntent().getStringExtra("name");
        phones=getIntent().getStringExtra("phone");
        schools=getIntent().getStringExtra("school");
        zws=getIntent().getStringExtra("zw");
        // A non-empty name extra marks a resubmission. ApplyForListActivity passes one, so the
        // label becomes "重新提交" and onClick routes to newsendInfosToServer. With no extras the
        // label is "提交申请" and a new application is sent.
        if (!StringUtils.isEmpty(names)){
            name.setText(names);
            btnOver.setText("重新提交");
        }else{
            btnOver.setText("提交申请");
        }
        if (!StringUtils.isEmpty(phones)){
            phone.setText(phones);
        }
        if (!StringUtils.isEmpty(schools)){
            school.setText(schools);
        }
        if (!StringUtils.isEmpty(zws)){
            zw.setText(zws);
        }
        // Re-enabled on entry because a submit disables the button until its request fails or is not accepted.
        btnOver.setEnabled(true);
        // Focuses the name field and asks the window to keep the soft keyboard visible, so typing
        // can start straight away.
        name.setFocusable(true);
        name.setFocusableInTouchMode(true);
        name.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    @OnClick({R.id.back, R.id.btn_over})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_over:
                // Checks run in this order and return at the first failure, so only one toast
                // shows per tap. For phone, only the length is checked: "1380013800" (10
                // characters) is rejected, while any 11 characters pass.
                if (name.getText().toString().equals("")) {
                    ToastUtils.showToast(ApplyForActivity.this, "请输入姓名!");
                    return;
                }
                if (phone.getText().toString().equals("")) {
                    ToastUtils.showToast(ApplyForActivity.this, "请输入手机号!");
                    return;
                }
                if (phone.getText().toString().length() != 11) {
                    ToastUtils.showToast(ApplyForActivity.this, "请输入正确的手机号!");
                    return;
                }
                if (school.getText().toString().equals("")) {
                    ToastUtils.showToast(ApplyForActivity.this, "请输入学校!");
                    return;
                }
                if (zw.getText().toString().equals("")) {
                    ToastUtils.showToast(ApplyForActivity.this, "请输入职务!");
                    return;
                }
                // The label is set only in initView, so an exact string compare is enough to tell
                // a new application from a resubmission.
                if (btnOver.getText().toString().equals("提交申请")){
                    sendInfosToServer();
                    // Disabled once the request starts so repeated taps do not send duplicates.
                    // It is enabled again when the request fails or is not accepted.
                    btnOver.setEnabled(false);
                }else{
                    newsendInfosToServer();
                    btnOver.setEnabled(false);
                }

                break;


            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }


    /**
     * 将用户的信息发送到服务器上面
     */
    private void sendInfosToServer() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @SuppressWarnings("unchecked")
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onFailure(int statusCode,
                                  Header[] headers, String responseString, Throwable throwable) {
                // The response body goes to ErrorBeanUtil for the message. Enabling the button
                // again lets the user retry after a network or server error.
                ErrorBeanUtil.getErrorMessage(responseString);
                btnOver.setEnabled(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                // The response counts as accepted only if the parsed status equals "success"
                // exactly. A null bean, an empty status or any other value goes to the error
                // branch.
                Type type = new TypeToken<CreateLectureBean>() {
                }.getType();
                CreateLectureBean bean = AppContext.createGson().fromJson(responseString, type);
                if (bean != null && !StringUtils.isEmpty(bean.getStatus())&&bean.getStatus().equals("success")){
                    ToastUtils.showToast(ApplyForActivity.this,"申请成功！请等待工作人员审核");
                    finish();
                } else {
                    ErrorBeanUtil.getErrorMessage(responseString);
                    btnOver.setEnabled(true);
                }

            }
        };
        // Sends the current text of the four fields, so edits made after prefill are what the
        // server receives.
        CyneZoApi.SchoolEdit(name.getText().toString(),
                phone.getText().toString(), school.getText().toString(), zw.getText().toString(),handler);

    }

    /**
     * Mirrors sendInfosToServer with two differences: it calls NewSchoolEdit with the record id,
     * and it shows a resubmission toast.
     */
    private void newsendInfosToServer() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @SuppressWarnings("unchecked")
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @SuppressWarnings("unchecked")
            @Override
            public void onFailure(int statusCode,
                                  Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                btnOver.setEnabled(true);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                Type type = new TypeToken<CreateLectureBean>() {
                }.getType();
                CreateLectureBean bean = AppContext.createGson().fromJson(responseString, type);
                if (bean != null && !StringUtils.isEmpty(bean.getStatus())&&bean.getStatus().equals("success")){
                    ToastUtils.showToast(ApplyForActivity.this,"重新申请成功！请等待工作人员审核");
                    finish();
                } else {
                    ErrorBeanUtil.getErrorMessage(responseString);
                    btnOver.setEnabled(true);
                }

            }
        };
        // The id comes straight from this activity's intent. ApplyForListActivity forwards the id
        // it was itself started with.
        CyneZoApi.NewSchoolEdit(getIntent().getStringExtra("id"),name.getText().toString(),
                phone.getText().toString(), school.getText().toString(), zw.getText().toString(),handler);

    }
}
