/*
 * A form for applying to create an organization. The title-right view sends the organization name,
 * applicant name, phone, position and reason to CyneZoDataApi.applyCreateOrg, and the back view
 * closes the screen. The first four fields are checked in order, and the first empty one stops the
 * submission with a toast; the reason may be empty. On success an event with the organization name
 * is recorded through ZhuGeUtil and the screen closes.
 */
package com.cynezo.app.origanzition.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ZhuGeUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ApplyCreateOrgActivity extends BaseActivity {

    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.base_title_right)
    TextView baseTitleRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_company)
    EditText etCompany;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_posi)
    EditText etPosi;
    @Bind(R.id.line_goodat)
    LinearLayout lineGoodat;
    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;

    @Override
    public int getLayoutId() {
        return R.layout.apply_create_org_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Starts this screen from any context without extras.
     */
    public static void goInto(Context context) {
        context.startActivity(new Intent(context, ApplyCreateOrgActivity.class));
    }

    @OnClick({R.id.base_back, R.id.base_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_title_right:
                apptoserver();
                break;
        }
    }

    private void apptoserver() {
        // All values are trimmed, so input made only of spaces counts as empty.
        final String orgName = etName.getText().toString().trim();
        String orgadmin = etCompany.getText().toString().trim();
        String orgAdmin_tel = etPhone.getText().toString().trim();
        String orgAdmin_pos = etPosi.getText().toString().trim();
        String apply_reason = etReason.getText().toString().trim();

        // Only the first missing field is reported; for example, an empty name and phone shows
        // just the organization-name message.
        if (isEmpty(orgName, "组织名称")) return;
        if (isEmpty(orgadmin, "您的姓名")) return;
        if (isEmpty(orgAdmin_tel, "联系电话")) return;
        if (isEmpty(orgAdmin_pos, "个人职务")) return;

        CyneZoDataApi.applyCreateOrg(orgName, orgadmin, orgAdmin_tel, orgAdmin_pos, apply_reason, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int i, Header[] headers, String responseString, Throwable throwable) {
                // The screen does not finish on failure, so the user can correct the input and
                // submit again.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ZhuGeUtil.getmInstance().addEvent("申请创建组织", "组织名称", orgName);
                ShowToast("申请成功！");
                finish();
            }
        });
    }

    /**
     * Returns true and shows desc followed by a "cannot be empty" message when str is null or
     * empty; otherwise returns false with no toast.
     */
    private boolean isEmpty(String str, String desc) {
        if (TextUtils.isEmpty(str)) {
            ShowToast(desc + "不能为空");
            return true;
        }
        return false;
    }
}
