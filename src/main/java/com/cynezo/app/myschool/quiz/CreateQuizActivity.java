/*
 * A screen for writing a quiz question: the user types the question, picks who can see it,
 * optionally picks people to invite, and then submits it to the server. The visibility choice
 * comes back from CheckBoxChairActivity through onActivityResult. Invitees are read in onResume
 * from the "Datas" entry of the "quiz" ListDataSave store. isQuiz enables submit only when there
 * is question text and a visibility choice. Leaving by the close button or the back key, or after
 * a successful submit, calls Delete and writes an empty list for "Datas".
 */
package com.cynezo.app.myschool.quiz;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.chair.CheckBoxChairActivity;
import com.cynezo.app.myschool.junior.SchAnswerActivity;
import com.cynezo.app.myschool.util.ListDataSave;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.myschool.window.MoreWindow;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CreateQuizActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 选择可见人群类型
     */
    @Bind(R.id.tv_do_asks)
    TextView tvDoAsks;
    @Bind(R.id.answers_accept)
    RelativeLayout answersAccept;
    /**
     * 点击确定
     */
    @Bind(R.id.invite_sure)
    ImageView inviteSure;
    @Bind(R.id.invite_company)
    RelativeLayout inviteCompany;
    @Bind(R.id.tv_do_dui)
    TextView tvDoDui;
    @Bind(R.id.tv_container)
    TextView tvContainer;
    @Bind(R.id.image_nextsiz)
    ImageView imageNextsiz;
    /**
     * 返回
     */
    @Bind(R.id.btn_back_close)
    Button btnBackClose;
    /**
     * 完成按钮
     */
    @Bind(R.id.btn_commit)
    Button btnOver;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.tv_input_num)
    TextView tvInputNum;

    private int COUNSELOR_LIST = 1, PERSONNERL = 2;
    /**
     * checkbox holds the id list returned by the visibility picker. onActivityResult empties it
     * for types "0" and "2".
     */
    private ArrayList<String> checkbox, ansid = new ArrayList<>(), alistid = new ArrayList<>();
    private String type;
    private String id, userid;
    /**
     * INTEGER_CODE is both the request code and the result code that onActivityResult expects for
     * the pickers. CREATE_GROPU plays the same double role for the group result.
     */
    private int INTEGER_CODE = 1, CREATE_GROPU = 100;
    ListDataSave save;
    /**
     * Holds the user ids of the invitees. It is rebuilt from Datas on every onResume and sent with
     * the quiz.
     */
    ArrayList<String> objects = new ArrayList<>();
    private List<QuizListBean> Datas;

    @Override
    public void initView() {
        save = new ListDataSave(this, "quiz");
        // Starts disabled because the question is empty and no visibility has been chosen yet.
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
                // Shows the current length; for example, typing "abc" shows 3. It then rechecks
                // whether submit can be enabled.
                tvInputNum.setText(s.length() + "");
                isQuiz();
            }
        });

    }


    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.create_quiz_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through
        // CreateQuizActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.btn_back_close, R.id.btn_commit,
            R.id.invite_company, R.id.answers_accept})
    public void onClick(View v) {
        // One Intent serves both picker branches. Both pickers use INTEGER_CODE, so their results
        // go through the same branch of onActivityResult, which reads "id" and "type".
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.invite_company:
                intent.setClass(CreateQuizActivity.this, CreateQuizAllListActivity.class);
                startActivityForResult(intent, INTEGER_CODE);
                break;
            case R.id.btn_back_close:
                finish();
                save.Delete("Datas");
                save.setDataList("Datas", new ArrayList<QuizListBean>());
                break;
            case R.id.btn_commit:
                // Disabling before the request stops a second tap from sending a duplicate quiz.
                // onFailure calls isQuiz, which can enable the button again.
                btnOver.setEnabled(false);
                sendInfosToServer();
                break;
            case R.id.answers_accept:
                intent.setClass(CreateQuizActivity.this, CheckBoxChairActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("appid", "3");
                startActivityForResult(intent, INTEGER_CODE);
                break;
        }
    }

    private void sendInfosToServer() {

        TextHttpResponseHandler responseHandler = new TextHttpResponseHandler() {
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
            public void onSuccess(int i, Header[] headers, String s) {
                // Saves isRefreshCompany as true in preferences, clears the stored invitees and
                // closes this screen.
                SpUtils.saveBoolean(CreateQuizActivity.this, "isRefreshCompany", true);
                ToastUtils.showToast(CreateQuizActivity.this, "创建成功!");
                save.Delete("Datas");
                save.setDataList("Datas", new ArrayList<QuizListBean>());
                finish();
                // Each static reference is checked for null because that screen may not exist when
                // the request completes. When present, the window is dismissed, the question list
                // reloads and vpTpSecondPage is called.
                if (MoreWindow.windows != null) {
                    MoreWindow.windows.dismiss();
                }
                if (SchAnswerActivity.myEnterQuestionsFragment != null) {
                    SchAnswerActivity.myEnterQuestionsFragment.getData(true, "");
                }
                if (SchAnswerActivity.schAnswerActivity != null) {
                    SchAnswerActivity.schAnswerActivity.vpTpSecondPage();
                }
            }
        };
        // type is the visibility code from the picker, checkbox is its id list (emptied for types
        // "0" and "2"), and objects holds the invitee user ids.
        CyneZoApi.CreateQuzi(Utils.getContractid(CreateQuizActivity.this), etQuestion.getText().toString(), type, checkbox, objects, responseHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is accepted only if its result code also equals INTEGER_CODE. A cancelled
        // picker returns a different code, so the previous choice stays in place.
        if (requestCode == INTEGER_CODE && resultCode == INTEGER_CODE) {
            if (data != null) {
                checkbox = data.getStringArrayListExtra("id");
                type = data.getStringExtra("type");
                // The labels map "0" to public, "1" to class and "2" to private. Only the class
                // choice keeps the returned ids.
                switch (type) {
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
        }
        if (requestCode == CREATE_GROPU && resultCode == CREATE_GROPU) {
            // The group result sets id and type directly and does not change the visibility label.
            id = data.getStringExtra("id");
            type = data.getStringExtra("type");
        }
        // Runs for every result, even an ignored one, so the submit state always matches the
        // current text and label.
        isQuiz();

    }

    void isQuiz() {
        // The label "选择" is treated as no choice made, and whitespace-only text counts as empty.
        // Either case keeps submit disabled.
        if (etQuestion.getText().toString().trim().equals("") || tvDoAsks.getText().toString().trim().equals("选择")) {
            btnOver.setEnabled(false);
        } else {
            btnOver.setEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key clears the stored invitees and finishes here, without calling the
            // superclass handler.
            save.Delete("Datas");
            save.setDataList("Datas", new ArrayList<QuizListBean>());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // objects is cleared first so that returning from a picker does not add duplicate ids. For
        // example, 3 stored beans give 3 ids and the label "已选3人".
        objects.clear();
        Type type = new TypeToken<List<QuizListBean>>() {
        }.getType();
        Datas = AppContext.createGson().fromJson(save.getDataList("Datas"), type);
        if (Datas != null) {
            if (Datas.size() != 0) {
                // An empty list leaves the invitee label unchanged.
                tvDoDui.setText("已选" + Datas.size() + "人");
            }
            for (int i = 0; i < Datas.size(); i++) {
                objects.add(Datas.get(i).getUserid());
            }
        }
    }
}
