/*
 * Lets the user type a title and create a lecture linked to one contract id passed in through the
 * intent, then opens the company class room for the new lecture. initView fills in the title from
 * the "title" extra and attaches a live character counter. onClick routes taps on back, the
 * container and save. CreateLC checks the title, sends it together with the contract id, turns the
 * JSON reply into a ClassRoomLectureBean, hands that bean to ClassRoomCRCompanyActivity, and
 * closes this screen.
 */
package com.cynezo.app.newservice.activity;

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
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.bean.LectureNowBean;
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class ServiceCreateLectureActivity extends BaseActivity {
    public final int LECTURE_CODE = 1;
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
    /**
     * CreateLC rebuilds this list on every save, so it always holds exactly one contract id when
     * the request is sent.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Set in initView. The container branch of onClick dereferences it, so initView must run
     * before any tap is handled.
     */
    private InputMethodManager manager;
    private String data_type;
    @Bind(R.id.tv_input_num)
    TextView tv_input_num;

    @Override
    public void initData() {
        // The share row is hidden on this screen, and onClick has no case for its id, so a lecture
        // is created without choosing a share setting.
        createLectureSelectShare.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        String title = getIntent().getStringExtra("title");
        // isEmpty is true for both a missing extra (null) and an empty string, so only a non-empty
        // title replaces the field's content.
        if (!TextUtils.isEmpty(title)) {
            createLectureTitle.setText(title);
        }
        // The watcher is attached after the prefill above, so a prefilled title does not update
        // tv_input_num until the user edits it.
        createLectureTitle.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length. For example, typing the fifth character gives
                // s.length() 5 and the label "5".
                tv_input_num.setText(s.length() + "");
                // Equality means the toast fires whenever the length lands exactly on 200, for
                // example when typing the 200th character or deleting from 201 down to 200.
                if (s.length()==200){
                    ShowToast(getResources().getString(R.string.input_num_msg));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.create_des_back, R.id.create_lecture_select_share, R.id.create_lecture_save, R.id.ll_create_lc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_create_lc:
                // A tap on the container hides the keyboard if it was showing, otherwise shows it.
                if (!manager.hideSoftInputFromWindow(createLectureTitle.getWindowToken(), 0)) {
                    createLectureTitle.requestFocus();
                    showSoftKeyboard(createLectureTitle, this);
                }
                break;
            case R.id.create_des_back:
                finish();
                break;
            case R.id.create_lecture_save:
                CreateLC();
                break;
        }
    }

    private void CreateLC() {
        // The text is trimmed before the empty check, so a title made only of spaces is rejected,
        // and the trimmed text is what gets sent.
        String nr = createLectureTitle.getText().toString().trim();
        if (TextUtils.isEmpty(nr)) {
            ToastUtils.showToast(this, "请输入标题");
            return;
        }
        // The contract id is read from the intent again on every save rather than cached.
        String contract_id = getIntent().getStringExtra("contract_id");
        // Clearing before adding keeps one entry when save is pressed again after a failed
        // attempt. Two attempts send ["id"] each time, not ["id","id"].
        list.clear();
        list.add(contract_id);
        CyneZoApi.createLectureNowCompany(nr, "1", list, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The isCreateLecture flag is saved in preferences before the reply body is
                // parsed.
                SpUtils.saveBoolean(ServiceCreateLectureActivity.this, "isCreateLecture", true);
                ShowToast("创建成功!");

                // Numeric ids are turned into strings with +"". For example, an info id of 42
                // becomes "42". The nickname fills both the nickname and userName fields, and
                // lecture_id is passed through unchanged.
                LectureNowBean lectureNowBean = JSONObject.parseObject(responseString, LectureNowBean.class);
                ClassRoomLectureBean classRoomLectureBean=new ClassRoomLectureBean();
                LectureNowBean.InfoBean info = lectureNowBean.getInfo();
                classRoomLectureBean.setId(info.getId()+"");
                classRoomLectureBean.setAvatarHeadImage(info.getAvatar());
                classRoomLectureBean.setTitle(info.getTitle());
                classRoomLectureBean.setLectureId(info.getLecturer_id()+"");
                classRoomLectureBean.setLecturePageId(info.getLecture_id());
                classRoomLectureBean.setNickname(info.getNickname());
                classRoomLectureBean.setUserName(info.getNickname());
                classRoomLectureBean.setCompanyName(info.getGs());
                classRoomLectureBean.setPostName(info.getZy());
                // The activity finishes right after starting the class room, so pressing back from
                // the room skips this form.
                ClassRoomCRCompanyActivity.goInto(ServiceCreateLectureActivity.this, classRoomLectureBean);
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // The error body goes to ErrorBeanUtil, and the form stays open so the user can
                // try again.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard(EditText editText, Context mContext) {
        // Looks up InputMethodManager through mContext instead of using the cached manager, so it
        // works with any context the caller passes in.
        if (editText != null && mContext != null) {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyboard(EditText editText, Context mContext) {
        if (editText != null && mContext != null) {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
        }
    }
    /**
     * Supplies the layout that the ViewBinder ids are looked up in.
     */
    @Override
    public int getLayoutId() {
        return R.layout.create_lc_view_now;
    }
}
