/*
 * Shows a full-screen, form-style screen where the user edits their name, company, position and
 * email for one exhibition, identified by ex_id. onCreate reads the extras and calls getInfo,
 * which fills the four fields from the server. If that load fails, the screen closes. Save
 * collects the fields. When showDialog is set and any field is empty, it shows a tip listing the
 * missing ones. Otherwise it posts them through saveDataToServer, which closes the screen on
 * success.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.util.CommonDialogHelper;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class ExhibitionDialogActivity extends AppCompatActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_company)
    EditText etCompany;
    @Bind(R.id.et_position)
    EditText etPosition;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.view_finish)
    View view_finish;
    /**
     * Exhibition id from the launching intent, passed to both the load and the save request.
     */
    private String ex_id;
    /**
     * When false, saveInfo sends the form even with empty fields.
     */
    private boolean showDialog;


    /**
     * @param context
     * @param ex_id
     * @param showDialog 是否要检查完整度
     */
    public static void goInto(Context context, String ex_id, boolean showDialog) {
        Intent intent = new Intent(context, ExhibitionDialogActivity.class);
        intent.putExtra("ex_id", ex_id);
        intent.putExtra("showDialog", showDialog);
        context.startActivity(intent);
    }

    /**
     * This overload puts no showDialog extra, so onCreate reads the default false and saving never
     * stops on empty fields.
     */
    public static void goInto(Context context, String ex_id) {
        Intent intent = new Intent(context, ExhibitionDialogActivity.class);
        intent.putExtra("ex_id", ex_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setContentView(R.layout.exhibition_tip_dialog_view);
        setTitle("");
        // Stretches the window to the full screen, so the layout is not held to the window's
        // default size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding runs after setContentView so the views exist; getInfo's callback writes into
        // these fields.
        ButterKnife.bind(this);
        ex_id = getIntent().getStringExtra("ex_id");
        showDialog = getIntent().getBooleanExtra("showDialog", false);
        getInfo();
    }

    /**
     * Only focusability changes, so a field passed false still shows and accepts setText but
     * cannot be focused for typing.
     */
    public void setEdiText(EditText etView, boolean is_enable) {
        etView.setFocusableInTouchMode(is_enable);
        etView.setFocusable(is_enable);
    }

    private void getInfo() {
        // Falls back to an empty string when no id is stored, and that empty value is still sent.
        String userRunId = SpUtils.getString(this, SpUtils.USER_RUN_ID, "");
        CyneZoDataApi.getUserCompanyInfo(ex_id, userRunId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                UserBean userBean = JSON.parseObject(responseString, UserBean.class);
                etName.setText(userBean.getNickname());
                etCompany.setText(userBean.getGs());
                etPosition.setText(userBean.getZy());
                etEmail.setText(userBean.getEmail());
                // Only users whose group id is "2" may edit their name; every other value,
                // including null, locks the field.
                if ("2".equals(userBean.getGroupid())) {
                    setEdiText(etName,true);
                }else{
                    setEdiText(etName,false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On load failure the screen shows a toast and closes, so the user never edits an
                // unfilled form.
                ToastUtils.showToastCenter("获取信息失败");
                finish();
            }
        });
    }

    /**
     * Cancel and the backdrop both close the screen without saving; only save goes on to saveInfo.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save, R.id.view_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();

                break;
            case R.id.view_finish:
                finish();
                break;
            case R.id.tv_save:
                saveInfo();

                break;
        }
    }

    private void saveInfo() {
        String name = etName.getText().toString();
        String company = etCompany.getText().toString();
        String position = etPosition.getText().toString();
        String email = etEmail.getText().toString();
        //判断信息完整度
        StringBuffer NotWritingBuffer = new StringBuffer();
        if (TextUtils.isEmpty(name)) {
            NotWritingBuffer.append("姓名、");
        }

        if (TextUtils.isEmpty(company)) {
            NotWritingBuffer.append("单位、");
        }

        if (TextUtils.isEmpty(position)) {
            NotWritingBuffer.append("职务、");
        }
        if (TextUtils.isEmpty(email)) {
            NotWritingBuffer.append("邮箱、");
        }
        // The request is sent when all four fields are filled, or whenever showDialog is false,
        // even if some fields are empty.
        if (TextUtils.isEmpty(NotWritingBuffer) || !showDialog) {
            saveDataToServer(name, company, position, email);
        } else {
            // This branch runs only with a non-empty buffer, so length - 1 is safe. It strips the
            // trailing separator: "姓名、邮箱、" becomes "姓名、邮箱" inside the message.
            String sb = "填写完整信息才能交换名片，" + NotWritingBuffer.substring(0, NotWritingBuffer.length() - 1) + "未填写";
            CommonDialogHelper.getInstance().getCommonTipDialog(this, sb, new CommonDialogHelper.DialogCallBack() {
                @Override
                public void onButtonCancleClick() {
                    // Cancel on the tip closes the whole screen. Confirm does nothing, which
                    // leaves the form open to finish filling in.
                    finish();
                }

                @Override
                public void onButtonConfirmClick() {
                }
            });
        }


    }

    private void saveDataToServer(String name, String company, String position, String email) {
        CyneZoDataApi.saveUserCompanyInfo(ex_id, name, company, position, email, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the response body is handed to ErrorBeanUtil and the screen stays
                // open with the entered values.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The screen closes only after the server accepts the save.
                ToastUtils.showToastCenter("保存成功！");
                finish();
            }
        });
    }
}
