/*
 * Shows one question's detail in a refreshable list, using a question id taken from the launching
 * intent. Two independent requests load the question with its related items and a discussion
 * summary. The list adapter is rebuilt whenever either reply lands, so it shows whatever data has
 * arrived so far. Loading runs on first display through a pull-to-refresh started from code, and
 * again on every resume. Adapter callbacks open profile, related-question and discussion screens.
 * Audio playback is stopped on pause and before sharing, and the flag field lets a purchase made
 * during playback add one listener to the count.
 */
package com.cynezo.app.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDetailAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.CompanyQuestionDetailAdapter;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.bean.classroom.QuestionDeatilAndIssuesBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.ui.QuestionDetailDisCussActivity;
import com.cynezo.app.ui.QuestionWriteDisCussActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class CompanyQuestionDetailActivity extends BaseActivity implements View.OnClickListener,
        CompanyQuestionDetailAdapter.OnItemClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;

    /**
     * Set in initData from the intent extra and reused by every request and outgoing intent.
     */
    private String questionId;
    /**
     * Null until the first detail reply parses; the share and discussion handlers read its first
     * question item.
     */
    private QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean;
    private CompanyQuestionDetailAdapter mAdapter;
    /**
     * Null until a score reply longer than 10 characters arrives; onDiscussItemClick reads it.
     */
    private QuestionDetailDiscussBean discussBean;
    /**
     * Starts true and is replaced by the first question item's isBuy on each detail reply;
     * onRecordListener uses it to count a listen only once.
     */
    private boolean flag = true;


    /**
     * 启动该Activity
     */
    public static void getIn(Context context, String questionId) {
        Intent intent = new Intent(context, CompanyQuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are dereferenced straight after super.onCreate, so the bound views must
        // already be set by then.
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        initView();
        initData();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // Both beans are still null here, so the first adapter has no question data until getData
        // replaces it.
        mAdapter = new CompanyQuestionDetailAdapter(this, questionDeatilAndIssuesBean, discussBean, this);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Read after initView, so the adapter built there never sees the id; the refresh listener
        // and onResume both read this field.
        questionId = getIntent().getStringExtra("questionId");
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {
                getData(questionId);

            }

            @Override
            public void onLoadMore() {

            }
        });
        // Posting defers the refresh until the layout is attached; onResume also calls getData, so
        // the first display can start loading along both paths.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the counts after a return from the discussion or write screens;
        // initData has already set questionId because onCreate runs first.
        getData(questionId);
    }

    /**
     * 获取数据
     */
    private void getData(String questionId) {
        CyneZoApi.questionDetail(questionId, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // Runs after success or failure, so the refresh spinner always stops; only this
                // request stops it, not the score request.
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type;
                try {
                    type = new TypeToken<QuestionDeatilAndIssuesBean>() {
                    }.getType();

                    QuestionDeatilAndIssuesBean question = AppContext.createGson().fromJson(responseString, type);
                    if (question != null) {
                        questionDeatilAndIssuesBean = question;
                        // An empty question list throws here; the catch below passes the error to
                        // onFailure, which does nothing, so the old adapter stays.
                        flag = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).isBuy();
                        // A new adapter is built with the current discussBean, which may still be
                        // null if the score reply hasn't arrived; the order of the two replies is
                        // not fixed.
                        mAdapter = new CompanyQuestionDetailAdapter(CompanyQuestionDetailActivity.this,
                                questionDeatilAndIssuesBean, discussBean, CompanyQuestionDetailActivity.this);
                        mAdapter.setClassRoomRecordLayoutListener(CompanyQuestionDetailActivity.this);
                        mListView.setAdapter(mAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        });

        CyneZoApi.getScore(questionId, "3", null, "5", new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Replies of 10 characters or fewer keep the previous discussBean, so a
                // two-character reply like "{}" leaves it unchanged (null on the first load).
                if (s.length() > 10) {
                    discussBean = JSONObject.parseObject(s, QuestionDetailDiscussBean.class);
                }
                // Rebuilt even when discussBean didn't change, pairing it with whatever question
                // data is loaded at this point.
                mAdapter = new CompanyQuestionDetailAdapter(CompanyQuestionDetailActivity.this,
                        questionDeatilAndIssuesBean, discussBean, CompanyQuestionDetailActivity.this);
                mAdapter.setClassRoomRecordLayoutListener(CompanyQuestionDetailActivity.this);
                mListView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_share:
                // Playback stops before the share screen opens; the share text comes from the
                // first question item, so the detail must have loaded.
                stopRecord();
                UIHelper.shareQuesH5(this,
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc(), "http://www.newsportal.example/wenda/" +
                                questionId + ".html");
                break;
        }
    }

    /**
     * 问题详情条目的监听获取在Adapter中
     */
    @Override
    public void onAskerClick(ClassRoomItemDataBean user) {
        // A first ask item with group id "9" or "4" opens the expert profile and any other id
        // opens showCommont; a non-numeric askId throws from parseInt.
        String groupId = user.getAskBeanList().get(0).getGroudId();
        if (groupId.equals("9") || groupId.equals("4")) {//如果是专家
            UIHelper.showExpertDetail(this,
                    Integer.parseInt(user.getAskId()));
        } else {
            UIHelper.showCommont(this, Integer.parseInt(user.getAskId()));
        }
    }

    @Override
    public void onAnswerClick(ClassRoomItemDataBean user) {
        UIHelper.showExpertDetail(this,
                Integer.parseInt(user.getAnswerId()));
    }

    @Override
    public void onIssuesQuestionClick(String s) {//问题相关的问题
        // Opens another instance of this same screen for the related question id.
        getIn(CompanyQuestionDetailActivity.this, s);
    }

    @Override
    public void onWriteDiscussClick() {//评论
        Intent in = new Intent(this, QuestionWriteDisCussActivity.class);
        in.putExtra("questionId", questionId);
        // The same "5" passed as the last argument to getScore.
        in.putExtra("columns", "5");
        in.putExtra("title", questionDeatilAndIssuesBean.getDetailQuestionList().get(0)
                .getAskDesc());
        startActivity(in);
    }

    @Override
    public void onDiscussItemClick() {//评论
        Intent in = new Intent(this, QuestionDetailDisCussActivity.class);
        in.putExtra("questionId", questionId);
        in.putExtra("columns", "5");
        // Needs a discussBean from a score reply; its average and count go to the discussion list
        // screen.
        in.putExtra("rating", discussBean.getAverage());
        in.putExtra("count", discussBean.getCount());
        in.putExtra("title", questionDeatilAndIssuesBean.getDetailQuestionList().get(0)
                .getAskDesc());
        startActivity(in);
    }

    /**
     * 录音播放的监听
     */
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // The item list is refreshed only when the reporting adapter is a QuestionDetailAdapter.
        if (adapter instanceof QuestionDetailAdapter) {
            ((QuestionDetailAdapter) adapter).refreshDataList(position);
        }
        // Counts a listen only when the question was not bought at load time but is now: flag goes
        // true so later playbacks skip this, and a listenerNum of 12 becomes 13.
        if (!flag && mAdapter.getDataBeanList().get(0).isBuy()) {
            flag = true;
            int listenerNum = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getListenerNum();
            listenerNum++;
            questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setListenerNum(listenerNum);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击试听按钮的监听 ,回调在Adapter中
     */
    @Override
    public void onListenLinClick() {

    }

    @Override
    public void onRecordViewClick(String id) {

    }

    @Override
    protected void onPause() {
        // Playback stops before the activity leaves the foreground.
        stopRecord();
        super.onPause();
    }

    private void stopRecord() {
        // Stops the app-wide player first, then clears the playing state of every item so no row
        // still shows as playing.
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        List<ClassRoomItemDataBean> dataBeanList = mAdapter.getDataBeanList();
        // With no item list, the adapter refresh and the shared play-position reset are both
        // skipped.
        if (dataBeanList != null) {
            for (ClassRoomItemDataBean mBean : dataBeanList) {
                mBean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            // Resets the static last-played position shared by every ClassRoomRecordLayout, so the
            // next play starts without a previous row.
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
