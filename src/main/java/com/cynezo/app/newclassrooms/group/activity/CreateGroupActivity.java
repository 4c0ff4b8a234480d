/*
 * Builds a new group from a chosen company, a set of chosen members and a typed text, and sends it
 * to the server. initView reads the id, userid and type extras, where id noid means no company
 * yet, and watches the text field. The company row opens CompanyNumberActivity and the members row
 * opens CorporateMemberActivity, and onActivityResult stores their answers in id, type and
 * checkbox. isQuiz, run after text changes, results and failed requests, enables finish only with
 * non-blank text and a member choice shown, and finish posts id, checkbox and the text.
 */
package com.cynezo.app.newclassrooms.group.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.CompanyNumberActivity;
import com.cynezo.app.newclassrooms.util.UtilsType;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class CreateGroupActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.invite_sure)
    ImageView inviteSure;
    private String id;
    private String userid;
    private String type;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;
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
    @Bind(R.id.tv_container)
    TextView tvContainer;
    private int COUNSELOR_LIST=1;
    private int PERSONNERL=2;
    private ArrayList<String> ansid = new ArrayList<>();
    private ArrayList<String> alistid = new ArrayList<>();
    /**
     * Member ids from the picker; null until the first member result and again after the company
     * changes, and passed back to the picker as its preselection.
     */
    private ArrayList<String> checkbox;
    /**
     * Request code for the member picker; its result is accepted only when resultCode is also 1.
     */
    private int INTEGER_CODE =1;
    /**
     * Request code for the company picker; its result is likewise accepted only when resultCode is
     * also 100.
     */
    private int CREATE_GROPU = 100;
    @Bind(R.id.invite_num)
    ImageView invite_num;


    @Override
    public void initView() {
         id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
        type = getIntent().getStringExtra("type");
        // The id noid marks that no company was given, so the company picker row is shown;
        // otherwise the row keeps its layout visibility.
        if (id.equals("noid")){
            inviteCompany.setVisibility(View.VISIBLE);
        }
        // Starts disabled; only isQuiz turns it on.
        btnOver.setEnabled(false);
        // 文本监听事件
        etQuestion.addTextChangedListener(new TextWatcher() {
            //在文本改变之前执行这个方法
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            //当文本改变时执行此方法
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            //当文本改变之后执行这个方法
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length, spaces included, while isQuiz judges the trimmed text.
                tvInputNum.setText(s.length()+"");
                // 判断是否可以提交
                isQuiz();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // An empty type extra leaves type unchanged instead of clearing it.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            type = getIntent().getStringExtra("type");
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_create_groups;
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_back_close, R.id.btn_over, R.id.invite_company, R.id.answers_accept})
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back_close://返回按钮
                this.finish();

                break;
            case R.id.invite_company:
                intent.setClass(this,CompanyNumberActivity.class);
                startActivityForResult(intent,CREATE_GROPU);

                break;
            case R.id.answers_accept://选择成员
                // Member selection needs a company id, since the picker loads members by it.
                if(id.equals("noid")){
                    ShowToast("请先选择企业");

                }else {
                    intent.setClass(this, CorporateMemberActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("userid",userid);
                    // Type 1 sends the campus label 校园, type 2 sends the type itself, and anything
                    // else forwards this screen's own campus extra; every branch also copies type
                    // into the static UtilsType.type.
                    if (type != null && type.equals("1")){
                        UtilsType.type = type;
                        intent.putExtra("campus" , "校园");
                    }else if(type != null && type.equals("2")){
                        UtilsType.type = type;
                        intent.putExtra("type" , type);
                    }else {
                        UtilsType.type = type;
                        intent.putExtra("campus" , getIntent().getStringExtra("campus"));
                    }
                    // Passing the last selection lets the picker show it as preselected along with
                    // its count.
                    intent.putExtra("checkbox",checkbox);
                    startActivityForResult(intent, INTEGER_CODE);
                }


                break;
            case R.id.btn_over://完成
                // Disabled before the request to stop double submits. Only a later isQuiz call, on
                // a text change, activity result or failed request, enables it again.
                btnOver.setEnabled(false);
                sendInfosToServer();
                break;

        }
    }
    /**
     * 上传服务器
     */
    private void sendInfosToServer() {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showToast(CreateGroupActivity.this, "创建失败！");
                isQuiz();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                // Sets the shared-preference flag isRefreshCompany to true before finishing.
                SpUtils.saveBoolean(CreateGroupActivity.this,"isRefreshCompany",true);

                ToastUtils.showToast(CreateGroupActivity.this, "创建成功!");
                finish();

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        };

        // With no company the request is skipped, and the button, already disabled, stays so until
        // isQuiz runs again.
        if(id.equals("noid")){
            ShowToast("请选择企业");
        }else{
            CyneZoApi.CreateGroup(id, checkbox, etQuestion.getText().toString(), handler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker replies with result code 1 only from its two-member save path; for example
        // three picks set the label to 已选择3人. A back press gives RESULT_CANCELED and leaves the
        // selection as it was.
        if(requestCode==INTEGER_CODE && resultCode==INTEGER_CODE){
            if(data!=null){
                checkbox = data.getStringArrayListExtra("checkbox");
                tvDoAsks.setText("已选择"+checkbox.size()+"人");
            }
        }
        if (requestCode == CREATE_GROPU && resultCode == CREATE_GROPU){

            String newId = data.getStringExtra("id");
            // A different company invalidates the picked members, so they are cleared and the
            // label returns to 选择, which keeps finish disabled; picking the same company again
            // keeps them.
            if (!TextUtils.equals(id, newId)) {
                checkbox = null;
                tvDoAsks.setText("选择");
            }
            id = newId;
            type = data.getStringExtra("type");
            invite_num.setVisibility(View.VISIBLE);
        }

       // Runs for every result, cancels included, so the button matches the current text and
       // label.
       isQuiz();
    }

    void isQuiz() {
        String questions_txt = etQuestion.getText().toString().trim();
        String questionname_txt = tvDoAsks.getText().toString().trim();// 选择成员
        // The label test compares against the literal 选择, so any other label text, such as 已选择2人,
        // counts as a member choice.
        if (!questions_txt.equals("") && !questionname_txt.equals("选择")) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }
    }
    }
