/*
 * Lists the questions waiting for the user's answer, ten at a time, using the id of the last
 * loaded item as a cursor. A refresh requests without a cursor and replaces the list; load-more
 * requests after the last item and appends. Every onResume clears the saved red-dot flag and
 * starts a refresh, so the list is current when returning from an answer screen. Clicks open one
 * of the answer screens chosen by the question's fields. Delete removes the item locally only
 * after the server reports success.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.UnAnswerQuestionAdapter;
import com.cynezo.app.api.ApiHttpClient_CIO;
import com.cynezo.app.company.ComAnswerQuestionActivity;
import com.cynezo.app.improve.bean.UnAnswerQuestion;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.SpUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 待解决：别人向我提出、等我回答的问题
 */
public class UnanswerQuestionActivity extends BaseActivity implements UnAnswerQuestionAdapter.OnItemClickListener {

    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private RecyclerRefreshLayout mRefreshLayout;
    private TextView tvNone;
    private UnAnswerQuestionAdapter mAdapter;
    /**
     * Handed to the adapter in initView and afterwards only changed in place, never reassigned.
     * Each change is followed by notifyDataSetChanged.
     */
    private List<UnAnswerQuestion> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_unanswer_question;
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.unanswer_back);
        mRecyclerView = (RecyclerView) findViewById(R.id.unanswer_rv);
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.unanswer_refresh);
        tvNone = (TextView) findViewById(R.id.unanswer_none);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UnAnswerQuestionAdapter(this, mList, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData("");
            }

            @Override
            public void onLoadMore() {
                // With nothing loaded there is no cursor, so load-more just ends the spinner.
                if (mList.size() != 0) {
                    // The last item's id is the cursor: if ids 31 down to 22 are shown, the next
                    // request sends max_id=22.
                    getData(mList.get(mList.size() - 1).getId());
                } else {
                    mRefreshLayout.onComplete();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进入待解决后去掉红点
        SpUtils.saveBoolean(this, "un_pro_red_msg", false);
        // Posted so that it runs once the layout is attached, letting the spinner appear. It runs
        // on every resume, not only the first.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    /**
     * maxId为空时取第一页，否则取maxId之后的一页
     */
    private void getData(final String maxId) {
        JSONObject params = new JSONObject();
        // A null or empty maxId leaves out max_id, which asks for the first page.
        if (!TextUtils.isEmpty(maxId)) {
            params.put("max_id", maxId);
        }
        params.put("count", 10);
        ApiHttpClient_CIO.post("v2/share/get_unanswer_question_list", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more spinner always
                // stops.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<List<UnAnswerQuestion>>() {
                }.getType();
                // The body is read as a JSON array of questions with the app's Gson instance.
                List<UnAnswerQuestion> list = AppContext.createGson().fromJson(responseString, type);
                // The old items are cleared only for a first-page request, and only once its
                // response has arrived, so they stay visible while the refresh runs.
                if (TextUtils.isEmpty(maxId)) {
                    mList.clear();
                }
                // A body of "null" parses to null and adds nothing.
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // The empty view follows the whole list, so a load-more that returns nothing does
                // not show it while items exist.
                tvNone.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the loaded items are kept; only the empty view is updated.
                ErrorBeanUtil.getErrorMessage(responseString);
                tvNone.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(UnAnswerQuestion questionBean, int position) {
        onAnswerClick(questionBean);
    }

    /**
     * 组织的问题、企业服务的问题和向我提的问题各有自己的回答页
     */
    @Override
    public void onAnswerClick(UnAnswerQuestion questionBean) {
        // Checks the fields in order: a non-empty answer_type wins, then contract_id, and
        // otherwise the plain answer screen opens.
        if (!TextUtils.isEmpty(questionBean.getAnswer_type())) {
            AnswerQuestionActivity.getIn(this, questionBean.getAnswer_type(), questionBean);
        } else if (!TextUtils.isEmpty(questionBean.getContract_id())) {
            ComAnswerQuestionActivity.getIn(this, questionBean, questionBean.getContract_id());
        } else {
            AnswerQuestionActivity.getIn(this, questionBean);
        }
    }

    @Override
    public void onDeleteClick(final UnAnswerQuestion questionBean, final int position) {
        JSONObject params = new JSONObject();
        params.put("id", questionBean.getId());
        // The server is asked first; the row is removed locally only in onSuccess.
        ApiHttpClient_CIO.post("v2/share/del_unanswer_question", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Removes the item by object, not by the given position.
                mList.remove(questionBean);
                mAdapter.notifyDataSetChanged();
                tvNone.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the item stays in the list.
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }
}
