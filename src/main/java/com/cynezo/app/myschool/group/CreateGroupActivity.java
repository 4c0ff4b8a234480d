/*
 * Screen for creating a group chat from some entered text and a list of chosen member ids. Members
 * are picked in GroupListActivity, and the returned id list is stored in checkbox. isQuiz enables
 * submit only when both the text and the selection are present, and it runs again after every text
 * edit, every return from the picker and every failed request. Submitting disables the button and
 * sends the contract id, the ids and the text to CyneZoApi.CreateGroup. A "success" status sets
 * the isRefreshCompany flag, closes this screen and any open MoreWindow, and opens
 * GroupCozeActivity for the new chat.
 */
package com.cynezo.app.myschool.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.myschool.bean.chair.GroupBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.MoreWindow;
import com.cynezo.app.newclassrooms.group.activity.GroupCozeActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 群聊-建群
 */

public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.invite_sure)
    ImageView inviteSure;
    @Bind(R.id.invite_num)
    ImageView invite_num;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;
    @Bind(R.id.answers_accept)
    RelativeLayout answersAccept;
    private String type;
    //请求的code
    private int COUNSELOR_LIST = 1;
    private int PERSONNERL = 2;
    //请求的数据内容
    private ArrayList<String> ansid = new ArrayList<>();
    private ArrayList<String> alistid = new ArrayList<>();
    /**
     * Stays null until the picker returns. It is then passed back to the picker as the "checkbox"
     * extra and sent with the create request.
     */
    private ArrayList<String> checkbox;
    /**
     * Used both as the picker's request code and as the result code the picker must return.
     */
    private int INTEGER_CODE = 1;
    private String id;
    private String userid;
    private int CREATE_GROPU=100;
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_groups;
    }

    @Override
    public void initView() {
        // Starts disabled because nothing has been entered or selected yet.
        btnOver.setEnabled(false);
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current character count, so typing "abc" shows 3.
                tvInputNum.setText("" + s.length());
                isQuiz();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_back_close, R.id.btn_over, R.id.answers_accept})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_over:
                // The button is disabled before sending to prevent duplicate requests. onFailure
                // turns it back on through isQuiz. After a non-"success" response it stays off
                // until the text or selection changes.
                btnOver.setEnabled(false);
                sendInfosToServer();
                break;

            case R.id.answers_accept:
                intent.setClass(CreateGroupActivity.this, GroupListActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("userid", userid);
                intent.putExtra("checkbox", checkbox);
                // The result is read in onActivityResult.
                startActivityForResult(intent, INTEGER_CODE);
                break;
        }
    }

    //创建群聊
    private void sendInfosToServer() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                String errorMessage = ErrorBeanUtil.getErrorMessage(responseString);
                // After a failure the button state is checked again so the user can retry.
                isQuiz();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type BeanType = new TypeToken<GroupBean>() {
                }.getType();
                GroupBean UpBean = AppContext.createGson().fromJson(responseString, BeanType);
                // Only a status of exactly "success" counts as creation. Any other status leaves
                // the screen open with nothing shown.
                if (!StringUtils.isEmpty(UpBean.getStatus()) && UpBean.getStatus().equals("success")) {
                    // The flag is stored under "isRefreshCompany" for code that reads that key.
                    SpUtils.saveBoolean(CreateGroupActivity.this, "isRefreshCompany", true);
                    ToastUtils.showToast(CreateGroupActivity.this, "创建成功!");
                    // finish only schedules closing this screen, so the rest of this block still
                    // runs and the chat screen opens.
                    CreateGroupActivity.this.finish();
                    // MoreWindow.windows is a static reference, and the popup is closed only when
                    // one is set.
                    if (MoreWindow.windows != null) {
                        MoreWindow.windows.dismiss();
                    }
                    Intent intent = new Intent(CreateGroupActivity.this, GroupCozeActivity.class);
                    intent.putExtra("chatType", 2);//2表示群聊，1表示个人聊天
                    intent.putExtra("userId", "" +UpBean.getGroupid());//group中的group_id，非accounts中的account_id
                    intent.putExtra("groupId", "" + UpBean.getChat_id());//聊天室用的id
                    intent.putExtra("group", UpBean.getChat_name());//group_name
                    intent.putExtra("time", "" + UpBean.getChat_date());//创建时间
                    intent.putExtra("campus", "校园");
                    startActivity(intent);
                }
            }
        };
        CyneZoApi.CreateGroup(Utils.getContractid(this), checkbox, etQuestion.getText().toString(), handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal INTEGER_CODE (1) and data must be present. A result such as
        // RESULT_CANCELED (0) leaves the previous selection unchanged.
        if (requestCode == INTEGER_CODE && resultCode == INTEGER_CODE && data != null) {
            checkbox = data.getStringArrayListExtra("id");
            // For example, three returned ids display "已选择3人".
            tvDoAsks.setText("已选择" + checkbox.size() + "人");
        }
        // This runs on every return, including cancelled ones, so the button matches the current
        // state.
        isQuiz();
    }


    /**
     * Enables submit only with at least one selected id and non-empty text. Two ids with empty
     * text leave it disabled, while whitespace-only text counts as non-empty.
     */
    void isQuiz() {
        if (checkbox != null && checkbox.size() != 0) {
            if (!etQuestion.getText().toString().equals("")) {
                btnOver.setEnabled(true);
            } else {
                btnOver.setEnabled(false);
            }
        } else {
            btnOver.setEnabled(false);
        }
    }

}
