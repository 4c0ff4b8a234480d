/*
 * Form that creates a company lecture from a title and a visibility scope, then opens its
 * classroom chat. data_type and list are shared state: they start as "0" and empty, change only
 * through a result from the scope picker in onActivityResult, are handed back to the picker so it
 * opens on the current choice, and are posted with the title by CreateLC. A successful reply is
 * mapped into a ClassRoomLectureBean for the chat screen, and this form closes.
 */
package com.cynezo.app.company;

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
import com.cynezo.app.newservice.activity.ServiceCheckLectureActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class CreateLcNowAc extends BaseActivity {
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
     * Serves as both the request code and the expected result code, so the picker must return this
     * value for its result to be read.
     */
    public final int LECTURE_CODE=1;
    /**
     * Ids chosen in the scope picker; a non-empty result replaces them all, and a result with no
     * ids leaves them as they were.
     */
    private ArrayList<String> list = new ArrayList<>();
    private InputMethodManager manager;
    /**
     * Scope code: "0" by default, and "1" requires a non-empty list before saving; the label shown
     * for each value is set in onActivityResult.
     */
    private String data_type;
    @Override
    public int getLayoutId() {
        return R.layout.create_lc_view_now;
    }

    @Override
    public void initView() {
        manager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        String title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            createLectureTitle.setText(title);
        }
        data_type = "0";
        //输入文本长度监听器
        createLectureTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the raw length including spaces, while CreateLC trims before
                // checking, so a title of only spaces shows a nonzero count yet is rejected.
                tv_input_num.setText(s.length()+"");
                // The toast fires only when the length is exactly 200; a single change that jumps
                // from 199 to 201 shows none.
                if(s.length() == 200){
                    ShowToast("超出字数限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {

    }




    @OnClick({R.id.create_des_back, R.id.create_lecture_save, R.id.create_lecture_select_share,R.id.ll_create_lc})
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
                if(!manager.hideSoftInputFromWindow(createLectureTitle.getWindowToken(), 0)){
                    // Focus moves to the title first so the keyboard opens for that field.
                    createLectureTitle.requestFocus();
                    showSoftKeyboard(createLectureTitle,this);
                }
                break;
            case R.id.create_lecture_select_share:
                Intent intent = new Intent(CreateLcNowAc.this, ServiceCheckLectureActivity.class);
                // The current selection and scope are sent so the picker opens on them; an empty
                // list is simply left out.
                if(list!=null && list.size()>0){
                    intent.putStringArrayListExtra("list", list);
                }
                if (! TextUtils.isEmpty(data_type)) {
                    intent.putExtra("data_type", data_type);
                }
                intent.putExtra("fileOrLecture", "2");
                startActivityForResult(intent, LECTURE_CODE);
                break;
        }
    }

    /**
     * Validates and posts the new lecture; nothing is sent when the trimmed title is empty or when
     * the scope is "1" with no ids selected.
     */
    private void CreateLC() {
        String title = createLectureTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showToast(this,"请输入标题");
            return;
        }
        if(data_type.equals("1") && (list==null || list.size()==0)){
            ToastUtils.showToast(this,"选择的范围为空");
            return;
        }
        // onFinish runs after both success and failure to close the wait dialog; on failure the
        // reply text only goes to ErrorBeanUtil and the form stays open.
        CyneZoApi.createLectureNowCompany(title, data_type, list, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                ShowToast("创建成功!");
                // The reply must contain an info object; numeric ids are turned into strings by
                // concatenating them with "", so an id of 42 becomes "42".
                LectureNowBean lectureNowBean = JSONObject.parseObject(s,LectureNowBean.class);
                ClassRoomLectureBean entity = new ClassRoomLectureBean();
                LectureNowBean.InfoBean model = lectureNowBean.getInfo();
                entity.setId("" + model.getId());
                entity.setAvatarHeadImage(model.getAvatar());
                entity.setTitle(model.getTitle());
                entity.setLectureId("" + model.getLecturer_id());
                entity.setLecturePageId(model.getLecture_id());
                entity.setNickname(model.getNickname());
                entity.setUserName(model.getNickname());
                entity.setCompanyName(model.getGs());
                entity.setPostName(model.getZy());
                ClassRoomCRCompanyActivity.goInto(CreateLcNowAc.this,entity);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        // Both codes must equal LECTURE_CODE, so a cancelled picker (result 0) or any other
        // request leaves the scope and list untouched.
        if (i == LECTURE_CODE && resultCode == LECTURE_CODE) {
            ArrayList<String> ids = intent.getStringArrayListExtra("list");
            if (ids != null && ids.size() > 0) {
                list.clear();
                list.addAll(ids);
            }
            // The scope is always taken from the result, but the label changes only for a
            // non-empty value: "1" and "0" each get their own label, and any other value gets the
            // third.
            data_type = intent.getStringExtra("data_type");
            if (!TextUtils.isEmpty(data_type)) {
                if (data_type.equals("1"))
                    tvShare.setText("部分可见");
                else if (data_type.equals("0"))
                    tvShare.setText("公开");
                else
                    tvShare.setText("私有");
            }
        }
    }

    //隐藏软键盘
    public void hideSoftKeyboard(EditText edit,Context context) {
        if (edit != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
    }
    //显示软键盘
    public void showSoftKeyboard(EditText edit,Context context) {
        if (edit != null && context != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, 0);
        }
    }
}
