/*
 * Lets the user edit one profile value, chosen by the identity extra, and sends it to the server.
 * goInto starts the screen for a result. initView reads the extras, sets the title and hint, shows
 * either the single-line row or the introduction row and prefills it with defaultValue. Tapping
 * save, or confirming the dialog shown when leaving with changed text, validates the text and
 * calls CyneZoDataApi.UserModifyInfos; on success the parsed response is returned in the result
 * intent and the screen closes.
 */
package com.cynezo.app.origanzition.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.TDevice;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class OrgChangeInfosActivity extends BaseActivity {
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
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.infos_et)
    EditText infosEt;
    @Bind(R.id.ll_infos)
    LinearLayout llInfos;
    @Bind(R.id.introduce_et)
    EditText introduceEt;
    @Bind(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @Bind(R.id.bt_save)
    Button btSave;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.iv_clear_infos)
    ImageView ivClearInfos;
    @Bind(R.id.tv_title_desc)
    TextView tvTitleDesc;
    private String identity;
    private String defaultValue;
    private boolean isIntroduce;
    /**
     * Result code sent back on success; goInto uses the same number, 2000, as its request code.
     */
    private int CHANGE_INFOS_CODE = 2000;

    /**
     * These three extras are the ones initIntent reads; if isIntroduce is absent it is read as
     * false.
     */
    public static void goInto(Activity act, String identity, String defaultValue, boolean isIntroduce) {
        Intent intent = new Intent(act, OrgChangeInfosActivity.class);
        intent.putExtra("identity", identity);
        intent.putExtra("defaultValue", defaultValue);
        intent.putExtra("isIntroduce", isIntroduce);
        act.startActivityForResult(intent, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_infos_view_new;
    }

    @Override
    public void initData() {
        TDevice.showSoftKeyboard(infosEt);
    }

    @Override
    public void initView() {
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        identity = intent.getStringExtra("identity");
        defaultValue=intent.getStringExtra("defaultValue");
        isIntroduce=intent.getBooleanExtra("isIntroduce",false);
        // A switch on a null String throws NullPointerException, so identity must be passed;
        // values other than "0" to "4" leave the layout's title and hint unchanged.
        switch (identity) {
            //企业名称
            case "0":
                tvTitle.setText("公司");
                tvTitleDesc.setVisibility(View.GONE);
                infosEt.setHint("请输入您的公司");
                break;
            //职位
            case "1":
                tvTitle.setText("职务");
                tvTitleDesc.setVisibility(View.GONE);
                infosEt.setHint("请输入您的职务");
                break;
            //手机
            case "2":
                tvTitle.setText("手机号");
                tvTitleDesc.setVisibility(View.GONE);
                infosEt.setHint("请输入您的手机号");
                break;
            //邮箱
            case "3":
                tvTitle.setText("邮箱");
                tvTitleDesc.setVisibility(View.GONE);
                infosEt.setHint("请输入您的邮箱");
                break;
            //简介
            case "4":
                tvTitle.setText("简介");
                tvTitleDesc.setVisibility(View.GONE);
                infosEt.setHint("请输入您的简介");
                break;
        }
        if(isIntroduce){
            llIntroduce.setVisibility(View.VISIBLE);
            llInfos.setVisibility(View.GONE);
            // Text is prefilled only when defaultValue is non-empty, with the cursor at its end.
            // The clear icon is shown by hand because the watcher is not attached yet and does not
            // react to this setText.
            if(!TextUtils.isEmpty(defaultValue)){
                introduceEt.setText(defaultValue);
                introduceEt.setSelection(defaultValue.length());
                ivClearInfos.setVisibility(View.VISIBLE);
            }
        }else{
            llIntroduce.setVisibility(View.GONE);
            llInfos.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(defaultValue)){
                infosEt.setText(defaultValue);
                infosEt.setSelection(defaultValue.length());
                ivClearInfos.setVisibility(View.VISIBLE);
            }
        }
        // One watcher serves both fields: non-empty text shows the clear icon and gives the save
        // button one text color, while empty text hides the icon and uses the other.
        // beforeTextChanged sees the old text and onTextChanged the new, so onTextChanged sets the
        // final state.
        TextWatcher watcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(s.length()>0){
                    ivClearInfos.setVisibility(View.VISIBLE);
                    btSave.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    ivClearInfos.setVisibility(View.GONE);
                    btSave.setTextColor(Color.parseColor("#7ac8ff"));
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    ivClearInfos.setVisibility(View.VISIBLE);
                    btSave.setTextColor(Color.parseColor("#ffffff"));
                }else{
                    ivClearInfos.setVisibility(View.GONE);
                    btSave.setTextColor(Color.parseColor("#7ac8ff"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        introduceEt.addTextChangedListener(watcher);
        infosEt.addTextChangedListener(watcher);
    }

    /**
     * Only base_back, bt_save and iv_clear_infos have branches; clicks on the edit fields, their
     * rows and ll_root do nothing here.
     */
    @OnClick({R.id.base_back, R.id.infos_et, R.id.ll_infos, R.id.introduce_et, R.id.ll_introduce, R.id.bt_save, R.id.ll_root, R.id.iv_clear_infos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                // Comparison is made on trimmed text, so a defaultValue of "abc " never matches
                // and leaving always asks; a null defaultValue never matches either.
                boolean e=getEtValue().equals(defaultValue);
                if(e){
                    finish();
                }else{
                    // Confirm runs saveInfos, which may stop at a validation toast and keep the
                    // screen open; cancel closes without sending anything.
                    DialogHelp.getConfirmDialog(OrgChangeInfosActivity.this, "提示", "是否保存修改", "确定", "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveInfos();
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.bt_save://点击保存
                saveInfos();
                break;
            case R.id.iv_clear_infos://清除infosEt
                // Only infosEt is cleared; the watcher then hides the icon and switches the save
                // button color.
                infosEt.setText("");
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveInfos() {
        String value = getEtValue().trim();
        // Nickname rules apply only when identity is "6": at most 12 length units from Char_Length
        // and no characters outside the allowed set.
        boolean isNickName = identity.equals("6");
        if (TextUtils.isEmpty(value)) {
            if (isNickName) {
                ShowToast("昵称限制在6个汉字或12个英文字符之内");
            } else {
                ShowToast("请至少输入一个字");
            }
            return;
        } else {
            if (isNickName) {
                // Example: "张三ab" counts 2+2+1+1 = 6, within 12; seven CJK characters count 14 and
                // are rejected.
                int length = Char_Length(value);
                if (length>12) {
                    ShowToast("昵称限制在6个汉字或12个英文字符之内");
                    return;
                } else {
                    if (isConSpeCharacters(value)) {
                        ShowToast("不能包含特殊字符");
                        return;
                    }
                }
            }
        }
        sengInfosToServer(value);
    }

    /**
     * Returns true when the value holds any character other than CJK ideographs, ASCII letters,
     * digits, '-', '_' and whitespace.
     */
    public boolean isConSpeCharacters(String value) {
        String regEx = "[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*";//移除允许的字符，剩下的即为特殊字符
        // replaceAll deletes each run the pattern matches, and each allowed character matches some
        // part of it alone, so allowed characters are removed in any order. Example: "ab!" leaves
        // "!", length 1, giving true; "a b" leaves "", giving false.
        String aa = value.replaceAll(regEx, "");
        if (aa.length() == 0) {
            return false;
        }
        return true;
    }

    public int Char_Length(String value) {
        return String_length(value);
    }

    /**
     * Each char in U+4E00 to U+9FA5 counts 2 and every other char counts 1, so an empty string
     * gives 0. Chars are checked one at a time, so a character made of a surrogate pair counts 1
     * per half.
     */
    public int String_length(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {
            /* 获取一个字符*/
            String temp = value.substring(i, i + 1);
            /* 判断是否为中文字符*/
            if (temp.matches(chinese)) {
                /* 中文字符长度为2*/
                valueLength += 2;
            } else {
                /* 其他字符长度为1*/
                valueLength += 1;
            }
        }
        return valueLength;
    }
    /**
     * 发送数据去服务器
     */
    private void sengInfosToServer(String value) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The message from ErrorBeanUtil is not used here; the screen stays open with the
                // entered text.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ErrorBean bean = JSON.parseObject(s, ErrorBean.class);
                ShowToast("修改成功！");
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                // The parsed ErrorBean is passed back under "bean" before the screen finishes.
                setResult(CHANGE_INFOS_CODE, intent);
                finish();
            }
        };
        // The position of value among the six string arguments selects the field: "2" first, "0"
        // second, "1" third, "3" fourth, "4" fifth, with empty strings elsewhere; any other
        // identity sends no request.
        switch (identity) {
            case "0":
                CyneZoDataApi.UserModifyInfos("", value, "", "", "", "", handler);
                break;
            case "1":
                CyneZoDataApi.UserModifyInfos("", "", value, "", "", "", handler);
                break;
            case "2":
                CyneZoDataApi.UserModifyInfos(value, "", "", "", "", "", handler);
                break;
            case "3":
                CyneZoDataApi.UserModifyInfos("", "", "", value, "", "", handler);
                break;
            case "4":
                CyneZoDataApi.UserModifyInfos("", "", "", "", value, "", handler);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TDevice.hideSoftKeyboard(infosEt);
        TDevice.hideSoftKeyboard(introduceEt);
    }

    /**
     * Returns the trimmed text of the field that isIntroduce selects.
     */
    private String getEtValue(){
        String value="";
        if(isIntroduce){
            value=introduceEt.getText().toString().trim();
        }else{
            value=infosEt.getText().toString().trim();
        }
        return value;
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, whether focus is gained or lost, and shows the keyboard for
        // the visible field 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isIntroduce){
                    TDevice.showSoftKeyboard(introduceEt);
                }else{
                    TDevice.showSoftKeyboard(infosEt);
                }
            }
        }, 500);
    }
    @Override
    public void onBackPressed() {
        // Uses the same rule as the back view, so the system back key also closes at once only for
        // unchanged text and otherwise shows the save dialog.
        boolean e=getEtValue().equals(defaultValue);
        if(e){
            finish();
        }else{
            DialogHelp.getConfirmDialog(OrgChangeInfosActivity.this, "提示", "是否保存修改", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveInfos();
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            }).show();
        }
    }
}
