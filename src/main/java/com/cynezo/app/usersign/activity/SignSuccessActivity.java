/*
 * Confirms a sign-in after the code has been scanned. It loads the user's class and unit, lets the
 * user add a note and set a yes/no switch, and posts these as the sign-in. initView shows the
 * current time and watches the note's length. initData requests the user data using the class and
 * school ids kept in preferences, and stores the parsed bean. Submit needs that bean, so a submit
 * tap does nothing until the bean has arrived. After a successful post the main sign screen is
 * refreshed if it exists, and this screen closes.
 */
package com.cynezo.app.usersign.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.other.bean.ErrorBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.usersign.MainSignActivity;
import com.cynezo.app.usersign.bean.UserDataBean;
import com.cynezo.app.util.DialogHelp;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class SignSuccessActivity extends BaseActivity {

    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_share)
    TextView toolShare;
    @Bind(R.id.tv_sign_time)
    TextView tvSignTime;
    @Bind(R.id.tv_sign_title)
    TextView tvSignTitle;
    @Bind(R.id.iv_switch)
    ImageView ivSwitch;
    @Bind(R.id.sign_content)
    EditText signContent;
    @Bind(R.id.sign_submit)
    Button signSubmit;
    /**
     * Set only by a successful load in initData; it stays null on failure, and Submit reads its
     * class and unit ids.
     */
    private UserDataBean bean;

    private String cmy_id;

    @Override
    public int getLayoutId() {
        return R.layout.sign_success_view;
    }

    @Override
    public void initData() {
        String classId = SpUtils.getString(this, SpUtils.CLASSID, "");
        String schoolId = SpUtils.getString(this, SpUtils.SCHOOLid, "");
        CyneZoNet.SuccessSigningUser(classId, schoolId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The failure body is read as an error object and its message is shown in a dialog
                // whose confirm closes the screen; if nothing parses, no dialog appears.
                ErrorBean errorBean = JSONObject.parseObject(responseString, ErrorBean.class);
                if(errorBean!=null){
                    String message = errorBean.getError_message();
                    showDialog(message);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Gson parses the body into UserDataBean through the TypeToken from getType.
                bean = AppContext.createGson().fromJson(responseString, getType());
                String unit_name = bean.getUnit_name();
                String class_name = bean.getClass_name();
                // The title changes only when both names are non-empty, as the class name directly
                // followed by the unit name.
                if (!TextUtils.isEmpty(unit_name) && !TextUtils.isEmpty(class_name)) {
                    tvSignTitle.setText(class_name + unit_name);
                }
            }
        });
    }

    @Override
    public void initView() {
        cmy_id = getIntent().getStringExtra("cmy_id");
        tvSignTime.setText(StringUtils.getCurrentDatatime());
        signContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the length is exactly 200, so the toast shows at the limit; the
                // watcher only warns and does not trim the text.
                if (s.length() == 200) {
                    ShowToast("超出字数限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Switch state, true at start; each tap flips it and swaps the icon, and Submit sends it as
     * "1" for true and "0" for false.
     */
    boolean isEat = true;

    @OnClick({R.id.tool_back, R.id.iv_switch, R.id.sign_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.iv_switch:
                if (isEat) {
                    ivSwitch.setImageResource(R.drawable.switch_no);
                } else {
                    ivSwitch.setImageResource(R.drawable.switch_yes);
                }
                isEat = !isEat;
                break;
            case R.id.sign_submit:
                if (NetUtil.checkNet(this)) {
                    // Without loaded user data there are no class or unit ids to send, so a tap
                    // before the load finishes is ignored.
                    if (bean == null) {
                        return;
                    }
                    Submit();
                } else {
                    ShowToast("请检查网络状态");
                }
                break;
        }
    }

    private void Submit() {
        // The note is trimmed before sending; an empty note goes as an empty string.
        CyneZoNet.SigningUser(bean.getClass_id(), signContent.getText().toString().trim(), bean.getUnit_id(), (isEat ? 1 : 0) + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("签到成功！");
                // instance is a static field; when it is null the refresh is skipped and the
                // screen still closes.
                if (MainSignActivity.instance != null) {
                    MainSignActivity.instance.refreshData();
                }
                finish();
            }
        });
    }

    private Type getType() {
        Type type = new TypeToken<UserDataBean>() {
        }.getType();
        return type;
    }

    private void showDialog(String message) {
        DialogHelp.getConfirmDialog(this, "签到失败", message, "确定", "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Plain start with no result expected; cmy_id rides along as an extra.
     */
    public static void goInto(Context context, String cmy_id) {
        Intent intent = new Intent(context, SignSuccessActivity.class);
        intent.putExtra("cmy_id", cmy_id);
        context.startActivity(intent);
    }
}
