/*
 * Provides a screen for editing one profile value, either in a single-line field or in a longer
 * introduction field, and sends it to the server. The caller starts it through goInto with the
 * user's identity code, the value type, the current value and which field to show; initIntent
 * reads these extras to set the title, the hint and the initial text. Save, the back arrow and the
 * system back button all go through saveInfos, which checks the trimmed text, with extra nickname
 * rules, before sengInfosToServer calls CyneZoNet. On success the activity returns the parsed
 * response as a result and finishes.
 */
package com.cynezo.app.personal.activity;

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
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.TDevice;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The fields filled from the Intent are shared by every handler, and isIntroduce decides which
 * edit field getEtValue, the clear button and the keyboard calls act on.
 */
public class ChangeInfosActivity extends BaseActivity {

    /**
     * Compared as the strings "0" to "4" in initIntent and saveInfos; only "0" enables the
     * nickname checks.
     */
    private String identity;  //分别是0，1，2，3，4
    private String infosType; //   nickname，email，schOrCom，clasOrPosi, intro
    private boolean isIntroduce;
    /**
     * The value shown when the screen opens; the back handlers compare the current text with it to
     * decide whether to ask about saving.
     */
    private String defaultValue;
    /**
     * Sent as the result code on success, and equal to the request code that goInto passes to
     * startActivityForResult.
     */
    private int CHANGE_INFOS_CODE = 2000;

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


    /**
     * Only reads the launch extras; initIntent uses the bound view fields, so they must already be
     * set.
     */
    @Override
    public void initView() {
        initIntent();
    }


    /**
     * Every extra except isIntroduce is read as a String that may be null; isIntroduce defaults to
     * false when absent.
     */
    private void initIntent() {
        Intent intent = getIntent();
        identity = intent.getStringExtra("identity");
        infosType = intent.getStringExtra("infosType");
        defaultValue = intent.getStringExtra("defaultValue");
        isIntroduce = intent.getBooleanExtra("isIntroduce", false);

        // identity must not be null, since a switch on a null String throws NullPointerException;
        // an unlisted code matches no case, leaving the title and hint unchanged.
        switch (identity) {
            case "0":
                // In case "0" the check is written so that a null infosType is safe: any value
                // other than "email", null included, gets the nickname title and hint.
                if ("email".equals(infosType)) {
                    tvTitle.setText("邮箱");
                    tvTitleDesc.setVisibility(View.VISIBLE);
                    infosEt.setHint("请输入您的邮箱");
                } else {
                    tvTitle.setText("昵称");
                    tvTitleDesc.setVisibility(View.VISIBLE);
                    infosEt.setHint("请输入您的昵称");
                }
                break;
            case "1":
                if (infosType.equals("schOrCom")) {
                    tvTitle.setText("学校");
                    infosEt.setHint("请填写您所在的学校名称");
                } else if (infosType.equals("clasOrPosi")) {
                    tvTitle.setText("专业");
                    infosEt.setHint("请填写您的专业");
                } else if (infosType.equals("intro")) {
                    tvTitle.setText("简介");
                    introduceEt.setHint("请填写您的个人简介");
                }
                // Only identity "0" shows the extra description line; the other codes hide it.
                tvTitleDesc.setVisibility(View.GONE);
                break;
            case "2":
                if (infosType.equals("schOrCom")) {
                    tvTitle.setText("学校");
                    infosEt.setHint("请填写您所在的学校名称");
                } else if (infosType.equals("clasOrPosi")) {
                    tvTitle.setText("专业");
                    infosEt.setHint("请填写您的专业");
                } else if (infosType.equals("intro")) {
                    tvTitle.setText("简介");
                    introduceEt.setHint("请填写您的个人简介");
                }
                tvTitleDesc.setVisibility(View.GONE);
                break;
            case "3":
                if (infosType.equals("schOrCom")) {
                    tvTitle.setText("公司");
                    infosEt.setHint("请填写您所在的公司名称");
                } else if (infosType.equals("clasOrPosi")) {
                    tvTitle.setText("职务");
                    infosEt.setHint("请填写您的职务");
                } else if (infosType.equals("intro")) {
                    tvTitle.setText("简介");
                    introduceEt.setHint("请填写您的个人简介");
                }
                tvTitleDesc.setVisibility(View.GONE);

            case "4":
                if (infosType.equals("schOrCom")) {
                    tvTitle.setText("公司");
                    infosEt.setHint("请填写您所在的公司名称");
                } else if (infosType.equals("clasOrPosi")) {
                    tvTitle.setText("职务");
                    infosEt.setHint("请填写您的职务");
                } else if (infosType.equals("intro")) {
                    tvTitle.setText("简介");
                    introduceEt.setHint("请填写您的个人简介");
                }
                tvTitleDesc.setVisibility(View.GONE);
                break;
        }

        // Exactly one of the two containers stays visible. The prefilled text goes into that one,
        // so getEtValue and the clear button act on the same field the user sees.
        if (isIntroduce) {
            llIntroduce.setVisibility(View.VISIBLE);
            llInfos.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(defaultValue)) {
                introduceEt.setText(defaultValue);
                // Puts the cursor after the prefilled text. For example, a defaultValue of "abc"
                // gets selection index 3.
                introduceEt.setSelection(defaultValue.length());
                // The clear button is shown only when there is prefilled text; after that the
                // watcher below keeps it in step with typing.
                ivClearInfos.setVisibility(View.VISIBLE);
            }
        } else {
            llIntroduce.setVisibility(View.GONE);
            llInfos.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(defaultValue)) {
                infosEt.setText(defaultValue);
                infosEt.setSelection(defaultValue.length());
                ivClearInfos.setVisibility(View.VISIBLE);
            }
        }
        // One watcher serves both edit fields. The clear button and the save button's text colour
        // follow whether the text is empty: non-empty shows the button and uses one colour, while
        // empty hides it and uses the other.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    ivClearInfos.setVisibility(View.VISIBLE);
                    btSave.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    ivClearInfos.setVisibility(View.GONE);
                    btSave.setTextColor(Color.parseColor("#7ac8ff"));
                }
            }

            // Called after the change is applied, so s is the new text and this call settles the
            // state after each edit. For example, deleting the last character leaves a length of
            // 0, which hides the clear button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    ivClearInfos.setVisibility(View.VISIBLE);
                    btSave.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    ivClearInfos.setVisibility(View.GONE);
                    btSave.setTextColor(Color.parseColor("#7ac8ff"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Both fields get the watcher even though only one is visible, so the hidden one never
        // fires in practice.
        introduceEt.addTextChangedListener(watcher);
        infosEt.addTextChangedListener(watcher);
    }

    /**
     * The extras written here are exactly the keys initIntent reads back.
     */
    public static void goInto(Activity activity,
                              String identity,
                              String infosType,
                              String defaultValue,
                              boolean isIntroduce) {
        Intent intent = new Intent(activity, ChangeInfosActivity.class);
        intent.putExtra("identity", identity);
        intent.putExtra("infosType", infosType);
        intent.putExtra("defaultValue", defaultValue);
        intent.putExtra("isIntroduce", isIntroduce);
        // The literal 2000 matches CHANGE_INFOS_CODE, which the activity sends back as its result
        // code on success.
        activity.startActivityForResult(intent, 2000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_infos_view;
    }

    /**
     * Always asks for the keyboard on the single-line field, whichever field is visible;
     * onWindowFocusChanged later targets the visible one.
     */
    @Override
    public void initData() {


        TDevice.showSoftKeyboard(infosEt);
    }

    /**
     * The two containers and the two edit fields are listed, but the switch below has no case for
     * them, so clicking them does nothing in this method.
     */
    @OnClick({R.id.base_back, R.id.bt_save, R.id.ll_infos, R.id.ll_root, R.id.iv_clear_infos, R.id.ll_introduce, R.id.introduce_et, R.id.infos_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                // Returns the trimmed text of the visible field. If defaultValue has surrounding
                // spaces or is null, equals never returns true, so the dialog is shown even when
                // nothing was edited.
                String tempValue = getEtValue();
                //如果编辑框的内容跟之前一样不需要做任何操作，如果填写了内容后退提示是否保存。
                if (tempValue.equals(defaultValue)) {
                    finish();
                } else {
                    // The confirm path calls saveInfos, which may stop on a validation toast. In
                    // that case the dialog closes but the activity stays open, and the activity
                    // finishes only after a successful save.
                    DialogHelp.getConfirmDialog(this, "提示", "是否保存修改", "确定", "取消", new DialogInterface.OnClickListener() {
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
            case R.id.bt_save:
                saveInfos();
                break;
            // Clicks on the root container are caught and ignored, so they do not fall through to
            // any other action.
            case R.id.ll_root:
                break;
            // Clears only the visible field. The watcher then sees an empty string, which hides
            // this button and switches the save colour.
            case R.id.iv_clear_infos:
                (isIntroduce ? introduceEt : infosEt).setText("");
                break;
        }
    }

    /**
     * Validates and then calls sengInfosToServer; every failed check shows a toast and returns
     * without making a request.
     */
    private void saveInfos() {
        // getEtValue already trims, so this second trim gives the same result.
        String value = getEtValue().trim();
        boolean isNickname = false;
        // Nickname rules apply only when identity is "0" and infosType is exactly "nickname".
        if (identity.equals("0")) {
            if ("nickname".equals(infosType)) {
                isNickname = true;
            }
        }
        // Empty input is rejected for every type. A nickname gets the length-rule message, and
        // other types get the message asking for at least one character.
        if (TextUtils.isEmpty(value)) {
            if (isNickname) {
                ShowToast("昵称限制在6个汉字或12个英文字符之内");
            } else {
                ShowToast("请至少输入一个字");
            }
            return;
        }
        if (isNickname) {
            // Chinese characters count 2 and other characters count 1 against the limit of 12. For
            // example, "张三ab" measures 2+2+1+1 = 6 and passes, while seven Chinese characters
            // measure 14 and fail.
            if (Char_Length(value) > 12) {
                ShowToast("昵称限制在6个汉字或12个英文字符之内");
                return;
            }
            // Checked after the length test, so a string that is too long reports the length
            // message even if it also contains special characters.
            if (isConSpeCharacters(value)) {
                ShowToast("不能包含特殊字符");
                return;
            }

        }
        sengInfosToServer(value);
    }


    /**
     * @param str
     * @return 如果包含特殊字符则返回true否则返回false
     */
    public boolean isConSpeCharacters(String str) {
        // Every part of the pattern is optional, so replaceAll removes each run of allowed
        // characters at every position: Chinese characters in this range, ASCII letters, digits,
        // '-', '_' and whitespace.
        String regEx = "[\u4e00-\u9fa5]*[a-z]*[A-Z]*\\d*-*_*\\s*";
        // Whatever remains is a disallowed character. For example, "a!b" becomes "!", giving true,
        // while "张三_01" becomes "", giving false.
        String aa = str.replaceAll(regEx, "");
        if (aa.length() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取字符串的长度，如果有中文，则每个中文字符计为2位
     *
     * @param value 指定的字符串
     * @return 字符串的长度
     */
    public int Char_Length(String value) {
        // Delegates to String_length, which does the counting.
        return String_length(value);
    }

    /**
     * Checks one UTF-16 char at a time. An empty string gives 0, and a null value throws on
     * value.length().
     */
    public int String_length(String value) {
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        for (int i = 0; i < value.length(); i++) {
            // 获取一个字符
            String temp = value.substring(i, i + 1);
            // 判断是否为中文字符
            if (temp.matches(chinese)) {
                // 中文字符长度为2
                valueLength += 2;
            } else {
                // 其他字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }


    /**
     * Exactly one of the four positional arguments of UserModifyInfos carries the value, chosen by
     * infosType, and the others are sent as empty strings; email goes through its own call
     * instead.
     */
    private void sengInfosToServer(String value) {
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // The returned message is not shown here, so on failure the user sees no toast and
                // the activity stays open with the text intact.
                ErrorBeanUtil.getErrorMessage(s);

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The response body is parsed into an ErrorBean and passed back to the caller
                // under the extra key "bean".
                ErrorBean errorBean = JSON.parseObject(s, ErrorBean.class);
                ShowToast("修改成功！");
                Intent intent = new Intent();
                intent.putExtra("bean", errorBean);
                // The result code 2000 matches the request code from goInto, which lets the caller
                // tell this result apart.
                setResult(CHANGE_INFOS_CODE, intent);
                finish();
            }
        };
        // infosType must not be null here. A value with no case sends no request, so the screen
        // stays open with no feedback.
        switch (infosType) {
            case "nickname":
                CyneZoNet.UserModifyInfos(value, "", "", "", responseHandler);
                break;
            case "schOrCom":
                CyneZoNet.UserModifyInfos("", value, "", "", responseHandler);
                break;
            case "clasOrPosi":
                CyneZoNet.UserModifyInfos("", "", value, "", responseHandler);
                break;
            case "intro":
                CyneZoNet.UserModifyInfos("", "", "", value, responseHandler);
                break;
            case "email":
                CyneZoNet.UserModifyInfosEmail(value, responseHandler);
                break;
        }
    }

    /**
     * Hides the keyboard for both fields, because either one may hold focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TDevice.hideSoftKeyboard(infosEt);
        TDevice.hideSoftKeyboard(introduceEt);
    }

    /**
     * Reads from the same field that initIntent made visible, so the save check and the change
     * check always see the text the user typed.
     */
    private String getEtValue() {
        String tempValue = "";
        if (isIntroduce) {
            tempValue = introduceEt.getText().toString().trim();
        } else {
            tempValue = infosEt.getText().toString().trim();
        }
        return tempValue;
    }

    /**
     * Posted on every focus change, whether gained or lost. The 500 ms delay lets the window
     * settle before the keyboard is requested for the visible field.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isIntroduce) {
                    TDevice.showSoftKeyboard(introduceEt);
                } else {
                    TDevice.showSoftKeyboard(infosEt);
                }

            }
        }, 500);
    }

    /**
     * Applies the same save-or-discard check as the back arrow in onViewClicked, so the system
     * back button and the title bar's back arrow behave the same way.
     */
    @Override
    public void onBackPressed() {
        String tempValue = getEtValue();
        //如果编辑框的内容跟之前一样不需要做任何操作，如果填写了内容后退提示是否保存。
        if (tempValue.equals(defaultValue)) {
            finish();
        } else {
            DialogHelp.getConfirmDialog(this, "提示", "是否保存修改", "确定", "取消", new DialogInterface.OnClickListener() {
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
