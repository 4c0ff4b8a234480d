/*
 * Takes the title extra for the header and the type extra for the request, posts cmy_id,
 * contract_id and type to question/question/quizlist, and shows the parsed list through
 * QuizMemberAdapter. The back and commit buttons both just finish the screen. The response handler
 * uses listview, which initView looks up, so initView must have run before the reply arrives.
 */
package com.cynezo.app.myschool.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.myschool.adapter.QuizMemberAdapter;
import com.cynezo.app.myschool.bean.quiz.QuizListBean;
import com.cynezo.app.myschool.util.Utils;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 问专家 --- 选择专家: the members of one quiz category (the "type" and "title" extras). Each row's
 * button adds the member to the "quiz" store that the create-quiz screens read.
 */
public class QuizMemberActivity extends BaseActivity implements View.OnClickListener {

    Button btnBackClose;
    TextView tvTitle;
    Button btnCommit;
    ListView listview;
    private List<QuizListBean> bean;

    @Override
    public int getLayoutId() {
        return R.layout.quiz_member_list;
    }

    @Override
    public void initView() {
        btnBackClose = (Button) findViewById(R.id.btn_back_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        listview = (ListView) findViewById(R.id.listview);
        tvTitle.setText(getIntent().getStringExtra("title"));
        btnBackClose.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        JSONObject params = new JSONObject();
        // cmy_id and contract_id come from Utils for this context, not from the intent.
        params.put("cmy_id", Utils.getCmyid(this));
        params.put("contract_id", Utils.getContractid(this));
        // Only the category comes from the caller; when the type extra is missing, getStringExtra
        // gives null and that null goes into params as is.
        params.put("type", getIntent().getStringExtra("type"));
        ApiHttpClient_CIO.post("question/question/quizlist", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The anonymous TypeToken subclass keeps the generic List<QuizListBean> type at
                // runtime, so Gson builds QuizListBean elements instead of maps.
                Type type = new TypeToken<List<QuizListBean>>() {
                }.getType();
                bean = AppContext.createGson().fromJson(responseString, type);
                // Gson's fromJson returns null for an empty body, so the adapter is set only when
                // a list was parsed; otherwise the list stays blank.
                if (bean != null) {
                    listview.setAdapter(new QuizMemberAdapter(QuizMemberActivity.this, bean));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the body is only handed to ErrorBeanUtil; the list is left as it was
                // and nothing is retried.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
            // Commit sends no request of its own here; it closes the screen just as back does.
            case R.id.btn_commit:
                finish();
                break;
        }
    }
}
