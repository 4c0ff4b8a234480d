/*
 * Lets the user create an interview from a title and a list of invited members. The title's length
 * is shown live as "n/200". Tapping the members row opens CompanyMembeActivity for a result, and
 * onActivityResult keeps the returned "checkbox" list. Save needs that list to be non-empty, then
 * calls SendRequestToServer. SendRequestToServer posts the data through CyneZoApi.CreateInterview,
 * and on success sets a refresh flag in SpUtils and closes the screen.
 */
package com.cynezo.app.company;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class CreateInterViewActivity extends BaseActivity implements TextWatcher {
    /**
     * Used both as the request code and as the result code onActivityResult expects, so the member
     * picker must finish with result code 1.
     */
    private int INTEGER_CODE = 1;
    private String type;
    private String cmyid;
    @Bind(R.id.create_interview_back)
    ImageView createInterviewBack;
    @Bind(R.id.create_interview_title)
    EditText createInterviewTitle;
    @Bind(R.id.ll_create_interview)
    LinearLayout llCreateInterview;
    @Bind(R.id.create_interview_limit)
    TextView createInterviewLimit;
    @Bind(R.id.tv_create_interview_member)
    TextView tvCreateInterviewMember;
    @Bind(R.id.create_interview_members)
    LinearLayout createInterviewMembers;
    @Bind(R.id.create_lecture_save)
    Button createLectureSave;
    /**
     * Null until the member picker returns. It is passed back to the picker so the current choice
     * travels with it, and it is sent to the API on save.
     */
    private ArrayList<String> checkbox;

    @Override
    public void initData() {
        // type is read again when opening the picker and compared to "1"; the picker's cmyid extra
        // is read from the intent again rather than from cmyid.
        type = getIntent().getStringExtra("type");
        cmyid = getIntent().getStringExtra("cmy_id");

    }


    @Override
    public void initView() {
        // The activity is its own TextWatcher, so every edit of the title reaches onTextChanged
        // below.
        createInterviewTitle.addTextChangedListener(this);
    }

    @OnClick({R.id.create_interview_back, R.id.ll_create_interview, R.id.create_interview_members, R.id.create_lecture_save})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.create_interview_back:
                finish();
                break;
            // The row is bound and clickable, but its tap has no effect here.
            case R.id.ll_create_interview:
                break;
            case R.id.create_interview_members:
                intent.setClass(CreateInterViewActivity.this, CompanyMembeActivity.class);
                intent.putExtra("isShowFriend", false);
                if (type.equals("1")) {
                    intent.putExtra("campus", "校园");
                }
                // The extra arrives as "cmy_id" but is forwarded under the key "cmyid".
                intent.putExtra("cmyid", getIntent().getStringExtra("cmy_id"));
                intent.putExtra("userid", getIntent().getStringExtra("userid"));
                intent.putExtra("checkbox", checkbox);
                startActivityForResult(intent, INTEGER_CODE);
                break;
            case R.id.create_lecture_save:
                // Only the member list is checked; an empty title is sent as an empty trimmed
                // string.
                if (checkbox == null || checkbox.size() == 0) {
                    ShowToast("请邀请成员");
                    return;
                }
                SendRequestToServer();
                break;
        }
    }

    private void SendRequestToServer() {
        // The "id" extra of the launching intent is sent together with the trimmed title and the
        // member list.
        String trim = createInterviewTitle.getText().toString().trim();
        String stringExtra = getIntent().getStringExtra("id");
        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ShowToast("创建失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Stores isRefreshCompany as true before finishing; this class never reads it
                // back.
                SpUtils.saveBoolean(CreateInterViewActivity.this, "isRefreshCompany", true);
                ShowToast("创建成功");
                finish();
            }
        };
        CyneZoApi.CreateInterview(trim, stringExtra, checkbox, responseHandler);
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_interview_view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other result code leaves checkbox unchanged.
        if (requestCode == INTEGER_CODE && resultCode == INTEGER_CODE && data != null) {
            checkbox = data.getStringArrayListExtra("checkbox");
            // For example, three returned entries show "已选择3人".
            tvCreateInterviewMember.setText("已选择" + checkbox.size() + "人");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts characters of the current text: 12 characters show "12/200". It only reports the
        // length and does not stop longer input.
        createInterviewLimit.setText(s.length() + "/200");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
