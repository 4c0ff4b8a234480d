/*
 * Lets the user write a question and send it with CyneZoApi.QuizAnswers, along with the chosen
 * answerer ids, a visibility type and the ids allowed to see it. The answerer and visibility
 * choices come from CounselorListActivity and ScopeActivity, both started for result.
 * onActivityResult stores what they return, draws the answerers' avatars and labels the
 * visibility. isQuiz reruns after each text change, each picker result and each failed submit. It
 * keeps the submit button enabled only while the inputs are complete.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.GlideCircleTransform;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuizAnswersActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;
    @Bind(R.id.image_next)
    ImageView imageNext;
    @Bind(R.id.tv_do_ask)
    TextView tvDoAsk;
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.rl_sure_contain)
    RelativeLayout rlSureContain;
    @Bind(R.id.answers_quiz)
    LinearLayout answersQuiz;
    /**
     * Request codes for the answerer picker and the visibility picker; onActivityResult compares
     * against the literals 1 and 2, which match these values.
     */
    private int COUNSELOR_LIST = 1;
    private int PERSONNERL = 2;
    private String id;
    /**
     * ansid holds the chosen answerer ids and alistid the ids the question is visible to. Both are
     * sent with the question and are replaced wholesale by picker results.
     */
    private ArrayList<String> ansid = new ArrayList<String>();
    private ArrayList<String> alistid = new ArrayList<String>();
    JSONObject json = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    /**
     * Visibility type as described in onActivityResult; it starts as "0", so the question is
     * public until the scope picker returns.
     */
    private String type = "0";


    @Override
    public int getLayoutId() {
        return R.layout.quiz_answers_activity;
    }

    @Override
    public void initData() {
    }

    /**
     * Disables submit at start; every edit then updates the character count and reruns isQuiz.
     */
    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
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
                tvInputNum.setText(s.length() + "");
                isQuiz();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_title, R.id.btn_back_close, R.id.btn_over, R.id.answers_accept, R.id.answers_quiz})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_over:
                // Submit is disabled before the request so a second tap cannot send the question
                // twice. On failure isQuiz re-enables it if the inputs are still valid; on success
                // the screen closes.
                btnOver.setEnabled(false);
                CyneZoApi.QuizAnswers(id, etQuestion.getText().toString(), type, ansid, alistid, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        ErrorBeanUtil.getErrorMessage(responseString);
                        isQuiz();
                        try {
                            org.json.JSONObject json = new org.json.JSONObject(responseString);
                            // A response code of "3033" sends the user to MainActivity. A body
                            // that is not JSON, or has no code, lands in the catch and only prints
                            // the stack trace.
                            if (json.getString("code").equals("3033")) {
                                Intent intent = new Intent(QuizAnswersActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        ToastUtils.showToast(QuizAnswersActivity.this, "提问成功!");
                        finish();
                    }
                });
                break;
            case R.id.answers_accept:
                // Hands the current id, type and visibility list to ScopeActivity; its answer
                // comes back under PERSONNERL.
                intent.setClass(this, ScopeActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                intent.putStringArrayListExtra("alistid", alistid);
                startActivityForResult(intent, PERSONNERL);
                break;
            case R.id.answers_quiz:
                // Hands the current answerer ids to CounselorListActivity; its answer comes back
                // under COUNSELOR_LIST.
                intent.setClass(this, CounselorListActivity.class);
                intent.putExtra("id", id);
                intent.putStringArrayListExtra("ansid", ansid);
                startActivityForResult(intent, COUNSELOR_LIST);
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request and result code pair is applied, so a picker returning any other
        // code changes nothing. isQuiz still runs at the end for every result.
        if (requestCode == 1 && resultCode == 1) {
            if (ansid != null) {
                ansid.clear();
            }

            // The old list is cleared and then replaced by the returned one. If the extra is
            // absent, ansid becomes null, which isQuiz treats as no answerer chosen.
            ansid = data.getStringArrayListExtra("id");
            setLogo(data.getStringArrayListExtra("logo"));
        } else if (requestCode == 2 && resultCode == 2) {
            if (alistid != null) {
                alistid.clear();
            }
            alistid = data.getStringArrayListExtra("alistid");
            // type  0公开1部分人2仅自己
            type = data.getStringExtra("type");
            // Values other than "0", "1" and "2" leave the label unchanged.
            switch (type) {
                case "0":
                    tvDoAsks.setText("公开");
                    break;
                case "1":
                    tvDoAsks.setText("部分人可见");
                    break;
                case "2":
                    tvDoAsks.setText("仅自己可见");
                    break;
            }

        }
        isQuiz();
    }

    /**
     * Hides the placeholder text and rebuilds the container with one 24dp round avatar per logo
     * URL, in list order.
     */
    private void setLogo(ArrayList<String> logoList) {
        tvDoAsk.setVisibility(View.GONE);
        rlSureContain.removeAllViews();
        for (int i = 0; i < logoList.size(); i++) {
            int size = (int) dp2px(24);
            RelativeLayout.LayoutParams medImageViewParams = new RelativeLayout.LayoutParams(size,
                    size);
            ImageView image = new ImageView(this);
            Glide.with(this).load(logoList.get(i)).bitmapTransform(new GlideCircleTransform(this, 1, ContextCompat.getColor(this, R.color.white))).into(image);

            if (i == 0) {
                medImageViewParams.setMargins(0, 0, 0, 0);
            } else {
                // Each later avatar is moved right by i*10dp, so avatars overlap. For example, the
                // third one (i = 2) gets a 20dp left margin.
                int margin = (int) dp2px(i * 10);
                medImageViewParams.setMargins(margin, 0, 0, 0);
            }
            image.setLayoutParams(medImageViewParams);
            rlSureContain.addView(image);
        }
    }

    /**
     * Converts dp to pixels with the screen density; at density 2.0, 24dp gives 48px.
     */
    public float dp2px(float f) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, getResources().getDisplayMetrics());
    }


    /**
     * Enables submit only when at least one answerer is chosen, type is non-null and the question
     * has non-whitespace text. For example, a question of two spaces with one answerer keeps it
     * disabled.
     */
    void isQuiz() {
        if (!(ansid == null || ansid.size() == 0) && !(type == null) && !etQuestion.getText().toString().trim().equals("")) {
            btnOver.setEnabled(true);
        } else {
            btnOver.setEnabled(false);
        }
    }
}
