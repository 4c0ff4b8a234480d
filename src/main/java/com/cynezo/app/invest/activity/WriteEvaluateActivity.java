/*
 * Shows a form for grading a project on an A–F scale and writing three text assessments, then
 * posts them to the server. goInto starts the screen with a project id and a logo string in the
 * intent extras. initView reads those extras and sets up the three-column grade grid and the
 * character counters, while initData fills the grade list that the adapter displays. Tapping the
 * right title item checks the selected grade and then the three texts before calling
 * CyneZoNet.WriteProAssess. On success a shared-preferences flag is set and the screen closes.
 */
package com.cynezo.app.invest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.invest.adapter.WriteEvaluateAdapter;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.bean.SelectBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.SpUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

public class WriteEvaluateActivity extends BaseActivity {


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
    @Bind(R.id.evaluate_rv)
    RecyclerView evaluateRv;
    @Bind(R.id.tv_num_1)
    TextView tvNum1;
    @Bind(R.id.et_content_1)
    EditText etContent1;
    @Bind(R.id.tv_num_2)
    TextView tvNum2;
    @Bind(R.id.et_content_2)
    EditText etContent2;
    @Bind(R.id.tv_num_3)
    TextView tvNum3;
    @Bind(R.id.et_content_3)
    EditText etContent3;
    @Bind(R.id.sv_invest)
    ScrollView sv_invest;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Grade options shared with WriteEvaluateAdapter. Submission reads the choice from the
     * isSelect flag of these same objects, so whatever marks a grade must set it on them.
     */
    private ArrayList<SelectBean> mListSelect;
    private String project_id;
    private String logo;

    @Override
    public int getLayoutId() {
        return R.layout.write_evaluate_activity;
    }

    @Override
    public void initData() {
        mListSelect = new ArrayList<>();
        // Each entry holds a score-range label and a grade type. Submission strips the 级 from the
        // type, so "A级" is sent as "A".
        mListSelect.add(new SelectBean(false, "(80-100分)", "A级"));
        mListSelect.add(new SelectBean(false, "(70-80分)", "B级"));
        mListSelect.add(new SelectBean(false, "(60-70分)", "C级"));
        mListSelect.add(new SelectBean(false, "(50-60分)", "D级"));
        mListSelect.add(new SelectBean(false, "(30-50分)", "E级"));
        mListSelect.add(new SelectBean(false, "(0-30分)", "F级"));
        WriteEvaluateAdapter writeEvaluateAdapter = new WriteEvaluateAdapter(mListSelect, this);
        evaluateRv.setAdapter(writeEvaluateAdapter);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        project_id = intent.getStringExtra("project_id");
        logo = intent.getStringExtra("logo");
        ImageLoaderUtil.SetImaForNetCrilThree(logo, ivLogo);
        // Three columns lay the six grades out as two rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        evaluateRv.setLayoutManager(gridLayoutManager);
        setEditWatch();
    }

    private void setEditWatch() {
        etContent1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length over 200, e.g. typing the tenth character
                // displays "10/200". The toast fires only when the length is exactly 200.
                tvNum1.setText(charSequence.length() + "/200");
                if (charSequence.length() == 200) {
                    ShowToast(getResources().getString(R.string.input_num_msg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etContent2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same counter rule as the first field, applied to tvNum2.
                tvNum2.setText(charSequence.length() + "/200");
                if (charSequence.length() == 200) {
                    ShowToast(getResources().getString(R.string.input_num_msg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etContent3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same counter rule again, applied to tvNum3.
                tvNum3.setText(charSequence.length() + "/200");
                if (charSequence.length() == 200) {
                    ShowToast(getResources().getString(R.string.input_num_msg));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @OnClick({R.id.base_back, R.id.base_title_right, R.id.iv_logo})
    public void onViewClicked(View view) {
        // A tap on ivLogo also arrives here but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_title_right:
                //重复点击提示判断
                if (QuickClickUtil.getmInstance().isQuickClick()) {
                    return;
                }
                PostAssessToServer();
                break;
        }
    }


    private void PostAssessToServer() {
        String grade = "";
        // the last selected grade wins
        for (SelectBean selectBean : mListSelect) {
            if (selectBean.isSelect()) {
                // replace removes every 级 character, turning e.g. "C级" into "C", which is the
                // grade code sent to the server.
                grade = selectBean.getType().replace("级", "");
            }
        }

        String etStr1 = etContent1.getText().toString().trim();//技术先进性
        String etStr2 = etContent2.getText().toString().trim();//行业应用前景
        String etStr3 = etContent3.getText().toString().trim();//项目团队

        // An empty grade means no option was selected. Besides the toast, the form scrolls back to
        // its top.
        if (TextUtils.isEmpty(grade)) {
            ShowToast("请评分");
            sv_invest.scrollTo(0, 0);
            return;
        }

        // Lengths are checked after trimming, so nine characters padded with spaces still fail.
        // Only the first failing field is reported, and nothing is sent.
        if (etStr1.length() < 10) {
            ShowToast("技术先进性不能少于10个字符");

        } else if (etStr2.length() < 10) {
            ShowToast("行业应用前景不能少于10个字符");
        } else if (etStr3.length() < 10) {
            ShowToast("项目团队实力不能少于10个字符");

        }else {
            // The request is made only when a grade is chosen and all three texts have at least 10
            // characters.
            CyneZoNet.WriteProAssess(project_id, grade, etStr1, etStr2, etStr3, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On failure the response body is handed to ErrorBeanUtil and the screen stays
                    // open, so the user can submit again.
                    ErrorBeanUtil.getErrorMessage(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                    SpUtils.saveBoolean(WriteEvaluateActivity.this, "AssessRefresh", true);//做事件通知刷新数据
                    ShowToast("评价成功！");
                    finish();
                }
            });
        }
    }

    /**
     * The keys "project_id" and "logo" must match those read in initView. A missing extra leaves
     * the matching field null.
     */
    public static void goInto(Context act, String project_id, String logo) {
        Intent intent = new Intent(act, WriteEvaluateActivity.class);
        intent.putExtra("project_id", project_id);
        intent.putExtra("logo", logo);
        act.startActivity(intent);
    }
}
