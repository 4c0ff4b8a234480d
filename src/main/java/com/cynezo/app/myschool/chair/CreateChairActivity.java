/*
 * Lets the user write question text, choose who may answer through CheckBoxChairActivity, and
 * submit both through CyneZoApi.CreateLecture. The type string and the checkbox ID list are shared
 * state: the picker's result sets them, onClick passes them back to the picker and sends them to
 * the server. isQuiz keeps the finish button enabled only while the text is non-blank and the
 * answer label has moved off its placeholder, and it runs after each text change, each returned
 * result and each unsuccessful reply. A successful reply closes this screen, refreshes open
 * lecture screens, stores a refresh flag and opens the created lecture.
 */
package com.cynezo.app.myschool.chair;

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
import com.cynezo.app.huanxin.chatroom.ClassRoomCRCompanyActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.myschool.bean.chair.CreateLectureBean;
import com.cynezo.app.myschool.junior.SchLectureActivity;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.MoreWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CreateChairActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.invite_sure)
    ImageView inviteSure;//社群
    @Bind(R.id.invite_num)
    ImageView invite_num;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;//邀请公司
    @Bind(R.id.tv_container)
    TextView tvContainer;//嘉宾参与人数
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;//嘉宾参与下一步
    @Bind(R.id.btn_back_close)
    Button btnBackClose;//返回
    @Bind(R.id.btn_over)
    Button btnOver;//完成
    @Bind(R.id.et_question)
    EditText etQuestion;//问题内容
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;//输入数字
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;//设置谁可回答
    @Bind(R.id.answers_accept)
    RelativeLayout answersAccept;//接受集合

    private String userid;
    private int COUNSELOR_LIST = 1;
    private int PERSONNERL = 2;
    /**
     * "-1" means no visibility chosen yet; the picker sets "0", "1" or "2", and the value is sent
     * to the server as is.
     */
    private String type = "-1";
    private ArrayList<String> ansid = new ArrayList<>();
    private ArrayList<String> alistid = new ArrayList<>();
    /**
     * IDs chosen in the picker; handed back to it when reopened so earlier choices carry over, and
     * sent with the new lecture.
     */
    private ArrayList<String> checkbox = new ArrayList<>();
    /**
     * Serves as both request code and the result code the picker must return.
     */
    private int INTEGER_CODE = 1;
    private String id;
    /**
     * Request and result code for the second result branch, which stores an id and shows the
     * invite_num icon.
     */
    private int CREATE_GROPU = 100;


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chair;
    }

    @Override
    public void initView() {
        // Starts disabled because the text is empty and the answer label still shows its
        // placeholder.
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
                // Shows the raw character count, whitespace included, so "ab " displays 3.
                tvInputNum.setText(s.length()+"");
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
        // The @Bind fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_back_close, R.id.btn_over,  R.id.answers_accept})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back_close://关闭
                finish();
                break;
            case R.id.btn_over://完成
                // Disabled first so repeat taps cannot send twice; a failed or non-success reply
                // re-enables it through isQuiz, and with type "-1" it stays off until the next
                // text change or picker result.
                btnOver.setEnabled(false);
                if (type.equals("-1")){
                    ToastUtils.showToast(this, "请选择可见范围");
                }else {
                    sendInfosToServer();
                }
                break;
            case R.id.answers_accept://设置谁可回答
                // The picker is only opened while a network connection is available.
                if (NetUtil.checkNet(this)) {
                    intent.setClass(this, CheckBoxChairActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("checkbox", checkbox);
                    intent.putExtra("appid", "1");
                    // The reply comes back in onActivityResult under INTEGER_CODE.
                    startActivityForResult(intent, INTEGER_CODE);
                } else {
                    ToastUtils.showToast(this, "当前网络不可用,请检查网络连接");
                }
                break;
            default:
                break;
        }
    }

    private void sendInfosToServer() {
        TextHttpResponseHandler textHttpResponseHandler=new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                isQuiz();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type1 = new TypeToken<CreateLectureBean>() {}.getType();
                CreateLectureBean createLectureBean= AppContext.createGson().fromJson(responseString,type1);
                // Only a status of exactly "success" counts; an empty or different status falls
                // through to isQuiz, which re-enables the button.
                if (!StringUtils.isEmpty(createLectureBean.getStatus())){
                    if (createLectureBean.getStatus().equals("success")){
                        ToastUtils.showToast(CreateChairActivity.this,"创建成功!");
                        finish();
                        if(MoreWindow.windows != null){
                            MoreWindow.windows.dismiss();
                        }
                        if(SchLectureActivity.instance != null){
                            // Any exception from the refresh is swallowed so the remaining success
                            // steps still run.
                            try {
                                SchLectureActivity.instance.getData(SchLectureActivity.instance.getId(),"",true);
                            }catch (Exception e){
                            }
                        }
                        // Stores the "isRefreshCompany" flag as true in preferences for other
                        // screens to read.
                        SpUtils.saveBoolean(CreateChairActivity.this,"isRefreshCompany",true);
                        ClassRoomLectureBean bean = createLectureBean.getInfo();
                        ClassRoomCRCompanyActivity.goInto(CreateChairActivity.this,bean,bean.getId());
                        // Returning skips the isQuiz call below, since this screen is already
                        // finishing.
                        return;
                    }
                }
                isQuiz();
            }
        };
        // Sends the contract id, the chosen IDs, the untrimmed question text and the type.
        CyneZoApi.CreateLecture(Utils.getContractid(this),checkbox, etQuestion.getText().toString(), type, textHttpResponseHandler);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal INTEGER_CODE and data must be present; a cancelled picker skips
        // this block.
        if (requestCode == INTEGER_CODE && resultCode == INTEGER_CODE && data != null) {
            // getStringArrayListExtra gives null when the extra is absent, hence the null checks
            // before clear.
            checkbox = data.getStringArrayListExtra("id");
            type = data.getStringExtra("type");
            // Maps type to the answer label; for example "0" sets the public label and empties
            // checkbox, so CreateLecture then sends an empty list. A value outside these four
            // leaves the label unchanged.
            switch (type) {
                case "-1":
                    tvDoAsks.setText("选择");
                    break;
                case "0":
                    tvDoAsks.setText("公开");
                    if (checkbox != null) {
                        checkbox.clear();
                    }
                    break;
                case "1":
                    tvDoAsks.setText("班级");
                    break;
                case "2":
                    tvDoAsks.setText("私有");
                    if (checkbox != null) {
                        checkbox.clear();
                    }
                    break;
            }
        }
        if (requestCode == CREATE_GROPU && resultCode == CREATE_GROPU) {
            id = data.getStringExtra("id");
            type = data.getStringExtra("type");
            invite_num.setVisibility(View.VISIBLE);
        }
        // Runs after every result, including a cancel, so the button always reflects the current
        // text and label.
        isQuiz();
    }

    /**
     * 是否可提问
     */
    void isQuiz() {
        // Trimming treats whitespace-only text as empty, so "   " keeps the button off; the label,
        // not the type field, decides whether a choice was made.
        if (etQuestion.getText().toString().trim().equals("") || tvDoAsks.getText().toString().trim().equals("选择")) {
            btnOver.setEnabled(false);
        } else {
            btnOver.setEnabled(true);
        }
    }
}
