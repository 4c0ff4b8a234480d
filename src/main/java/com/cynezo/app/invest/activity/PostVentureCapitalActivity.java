/*
 * Screen where the user types a title and creates a live investment session from it. initView
 * fills in the title from the "title" intent extra and keeps a character counter in step with the
 * text. onClick, bound through ButterKnife, handles back, save and the keyboard toggle on the
 * input area. Saving goes through CreateLC, which checks the title and posts it with
 * CyneZoNet.createLectureNowInvest. On success it turns the returned lecture info into a
 * ClassRoomLectureBean, opens the investment chat room with it and closes this screen.
 */
package com.cynezo.app.invest.activity;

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

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.LectureNowBean;
import com.cynezo.app.huanxin.chatroom.InvestChatRoomActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class PostVentureCapitalActivity extends BaseActivity {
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
    @Bind(R.id.tv_input_num)
    TextView tv_input_num;
    /**
     * Set once in initView and used by onClick to hide the keyboard, so onClick depends on
     * initView having run first.
     */
    private InputMethodManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.create_invest_view_now;
    }

    @Override
    public void initData() {
        // The share selector is hidden, and its case in onClick does nothing.
        createLectureSelectShare.setVisibility(View.GONE);

    }

    @Override
    public void initView() {
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        // A missing or empty extra leaves the field as the layout defines it.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            createLectureTitle.setText(title);
        }
        createLectureTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tv_input_num.setText(charSequence.length() + "");
                // The toast fires only when the length is exactly 200. An edit that jumps from,
                // say, 190 to 205 characters updates the counter but shows no toast.
                if(charSequence.length() ==200){
                    ShowToast(getResources().getString(R.string.input_num_msg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.create_des_back, R.id.create_lecture_save, R.id.ll_create_lc, R.id.create_lecture_select_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_des_back:
                finish();
                break;
            case R.id.create_lecture_save:
                CreateLC();
                break;
            case R.id.ll_create_lc:
                // A tap on the container hides the keyboard if it was showing, otherwise shows it.
                if (!manager.hideSoftInputFromWindow(createLectureTitle.getWindowToken(), 0)) {
                    createLectureTitle.requestFocus();
                    showSoftKeyboard(createLectureTitle, PostVentureCapitalActivity.this);
                }
                break;
            case R.id.create_lecture_select_share:
                break;
        }
    }

    private void CreateLC() {
        // Trimmed, so a title made only of spaces counts as empty.
        final String title = createLectureTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            // The message means "please enter a title", and no request is sent.
            ToastUtils.showToast(this, "请输入标题");
            return;
        }

        CyneZoNet.createLectureNowInvest(title, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
                  ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Records in SharedPreferences, under "isCreateLecture", that a lecture was
                // created; the toast means "created successfully".
                SpUtils.saveBoolean(PostVentureCapitalActivity.this,"isCreateLecture",true);
                ShowToast("创建成功!");
                LectureNowBean response = JSONObject.parseObject(responseString, LectureNowBean.class);
                ClassRoomLectureBean bean = new ClassRoomLectureBean();
                LectureNowBean.InfoBean info = response.getInfo();
                // Ids from the response become strings by concatenation with an empty string. The
                // nickname fills both nickname and user name, and gs and zy go to company name and
                // post name.
                bean.setId(info.getId()+"");
                bean.setAvatarHeadImage(info.getAvatar());
                bean.setTitle(info.getTitle());
                bean.setLectureId(info.getUserid()+"");
                bean.setLecturePageId(info.getHx_id());
                bean.setNickname(info.getNickname());
                bean.setUserName(info.getNickname());
                bean.setCompanyName(info.getGs());
                bean.setPostName(info.getZy());
                InvestChatRoomActivity.goInto(PostVentureCapitalActivity.this,bean);
                // finish runs after the chat room has started, so going back from the chat room
                // skips this form.
                finish();
            }

            @Override
            public void onFinish() {
                // onFinish follows both onSuccess and onFailure, so the wait dialog is hidden on
                // either outcome.
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(EditText edt, Context context) {
        // A null edt or context makes this helper and showSoftKeyboard return without touching the
        // keyboard.
        if (edt == null || context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public void showSoftKeyboard(EditText edt, Context context) {
        if (edt == null || context == null)
            return;
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard without forcing it; onClick gives edt focus just before
        // calling this.
        imm.showSoftInput(edt, 0);
    }

    /**
     * Starts the screen without the "title" extra, so the title field keeps its layout default.
     */
    public static void goInto(Context context){
        context.startActivity(new Intent(context, PostVentureCapitalActivity.class));
    }
}
