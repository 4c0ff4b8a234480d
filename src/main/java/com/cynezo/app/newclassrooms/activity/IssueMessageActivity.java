/*
 * Lets the user write a message, choose how long it stays valid from a wheel dialog, and publish
 * it with CyneZoApi.getDissueMessage together with the cmyid extra. The submit button is enabled
 * only while isQuiz finds non-blank text and a period other than the 选择 placeholder, and every
 * text edit and every confirmed period pick re-runs that check. A successful publish toasts and
 * closes the screen; a failure only toasts.
 */
package com.cynezo.app.newclassrooms.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class IssueMessageActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;
    @Bind(R.id.answers_accept)
    RelativeLayout answersAccept;
    @Bind(R.id.btn_over)
    Button btnOver;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;

    private int COUNSELOR_LIST = 1;
    private int PERSONNERL = 2;
    private ArrayList<String> ansid = new ArrayList<>();
    private ArrayList<String> alistid = new ArrayList<>();
    /**
     * Validity options offered by the wheel; the first one, 1天, is also the fallback when no wheel
     * selection has been recorded.
     */
    private static final String[] PLANETS = new String[]{
            "1天", "3天", "5天", "1周", "1个月"
    };
    /**
     * Last item reported by the wheel; it is a field and is never cleared, so its value carries
     * from one dialog to the next.
     */
    private String Data;
    private String cmyid;
    JSONObject json = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    private List<String> Datas = new ArrayList<>();;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and their click handlers through
        // IssueMessageActivity$$ViewBinder after super.onCreate.
        ButterKnife.bind(this);
    }

   @Override
    public void initView() {
       cmyid = getIntent().getStringExtra("cmyid");
        // Submit starts disabled, and isQuiz is the only place that enables it.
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
              // Shows the raw character count, spaces included, e.g. "ab " shows 3, while isQuiz
              // judges the trimmed text.
              tvInputNum.setText(s.length()+"");
               isQuiz();
           }
       });

    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.btn_back_close, R.id.btn_over, R.id.answers_accept})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_over:
                // Disabled before the request so a second tap cannot send it twice; after a
                // failure it stays disabled until the next edit or period pick runs isQuiz again.
                btnOver.setEnabled(false);
                // Sends the message text, the period exactly as shown in tvDoAsks, and the cmyid
                // extra.
                CyneZoApi.getDissueMessage(etQuestion.getText().toString(), tvDoAsks.getText().toString(), cmyid, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ToastUtils.showToast(IssueMessageActivity.this,"发布失败");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ToastUtils.showToast(IssueMessageActivity.this,"发布成功");
                        finish();
                    }
                });


                break;
            case R.id.answers_accept:

                // The list is rebuilt from PLANETS on each open, so the dialog always shows the
                // same five choices.
                Datas.clear();
                Datas.addAll(Arrays.asList(PLANETS));
                ShowDialog("有效期限", Datas);
                break;


        }
    }

    private void ShowDialog(String title, final List<String> items) {
        View outerView = LayoutInflater.from(IssueMessageActivity.this).inflate(R.layout.student_wheel_view, null);
        MyWheelView wv = (MyWheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setOffset(1);
        wv.setItems(items);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("lala", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // Any index up to items.size() passes, e.g. 0 to 5 for the five periods, so the
                // reported item is stored.
                if (selectedIndex <= items.size()) {
                    Data = item;
                }
            }
        });

        // Cancel, with a null listener, only closes the dialog and leaves tvDoAsks unchanged,
        // though Data may already hold what the wheel reported.
        new AlertDialog.Builder(IssueMessageActivity.this).setTitle(title)
                .setView(outerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no wheel selection recorded Data is null and the first period, 1天,
                        // is shown; otherwise the last reported item. isQuiz then re-checks
                        // submit, since the placeholder may just have been replaced.
                        if (TextUtils.isEmpty(Data)) {
                            tvDoAsks.setText("1天");
                        } else {
                            tvDoAsks.setText(Data);
                        }
                        isQuiz();

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    void isQuiz(){
        // Blank text, e.g. only spaces, or a period still reading 选择 keeps submit disabled; both
        // must be filled before it is enabled.
        if (etQuestion.getText().toString().trim().equals("")||tvDoAsks.getText().toString().trim().equals("选择")){
            btnOver.setEnabled(false);
        }else {
            btnOver.setEnabled(true);
        }
    }

}
