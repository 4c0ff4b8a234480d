/*
 * Shows one question with its answers, related issues and discussion summary in a refreshable
 * list, keyed by the questionId from the launching intent. getData sends the detail request and
 * the score request in parallel; each successful response stores its bean and installs a new
 * QuestionDetailAdapter built from both beans. onResume refreshes only the score data, and into
 * the existing adapter. Adapter callbacks open other screens or send collect/cancel requests, and
 * a successful request patches the first detail question locally; sharing, collecting and pausing
 * stop audio playback first through stopRecord.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDetailAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.bean.classroom.QuestionDeatilAndIssuesBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.newui.activity.NewQuesDetailDisCussActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 问题详情页
 */
public class QuestionDetailActivity extends BaseActivity implements View.OnClickListener, QuestionDetailAdapter.OnItemClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;

    /**
     * Held per instance, so each open page keeps its own question. The latest successful detail
     * response of this page replaces it.
     */
    private QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean;
    /**
     * Stays null until a score response longer than 10 characters has been parsed; a shorter
     * response keeps the previous value.
     */
    private QuestionDetailDiscussBean discussBean;
    /**
     * Replaced wholesale by each successful getData response, so methods must read this field
     * afresh rather than keep their own reference.
     */
    private QuestionDetailAdapter mAdapter;

    private String questionId;
    /**
     * Starts true so that onRecordListener cannot count a listen before the detail has loaded;
     * getData then sets it from isBuy of the first detail question.
     */
    private boolean flag = true;

    /**
     * Opens the page without a list position, so collect changes made there are not reported back
     * to RecommendFragment.
     */
    public static void getIn(Context context, String questionId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    /**
     * The position extra lets a collect or cancel on this page be reported to RecommendFragment
     * for that row; -1 is read as absent.
     */
    public static void getIn(Context context, String questionId, int position) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are used right after super.onCreate, so they must already be bound by then.
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // Built from whatever beans are held at this point; a successful response later installs a
        // fresh adapter in its place.
        mAdapter = new QuestionDetailAdapter(this, questionDeatilAndIssuesBean, discussBean, this);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        questionId = getIntent().getStringExtra("questionId");
        // An empty or missing id skips this first request, but the refresh listener below still
        // calls getData with that same id.
        if (!TextUtils.isEmpty(questionId)) {
            getData(questionId);
        }
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {//刷新
                getData(questionId);
            }

            @Override
            public void onLoadMore() {//加載更多

            }
        });
        // Posting defers this to the view's message queue, so it runs after the layout is
        // attached; setRefreshing(true) shows the spinner and onRefresh is then invoked on the
        // layout.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    public void onAdapterFinished() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 请求讨论的数据 评分 评语 用于更新用户的最新数据
        getNewData(questionId);
    }

    /**
     * 请求当前页面相关数据
     */
    private void getNewData(String questionId) {
        // The "3", null and "5" arguments are passed as they are to the score request; a failure
        // is ignored, so the adapter keeps its current data.
        CyneZoApi.getScore(questionId, "3", null, "5", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // For example a body of "{}" has length 2, so the previous discussBean is kept,
                // yet the adapter is still updated below.
                if (s.length() > 10) { // 内容过短时不解析
                    discussBean = JSONObject.parseObject(s, QuestionDetailDiscussBean.class);
                }
                mAdapter.setClassRoomRecordLayoutListener(QuestionDetailActivity.this);
                // Unlike getData, this reuses the current adapter and pushes both beans into it
                // rather than installing a new adapter.
                mAdapter.setQuestionDeatilAndIssuesBean(questionDeatilAndIssuesBean);
                mAdapter.setDiscussBean(discussBean);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 请求当前页面所有数据
     */
    private void getData(String questionId) {
        // The score request below is sent at once without waiting for this one, so either response
        // may arrive first and each installs its own adapter from whatever beans are held at that
        // moment.
        CyneZoApi.questionDetail(questionId, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                TLog.log("tag", "Failure = " + s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after failure, so the spinner stops either way;
                // only this request ends it, not the score request.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                TLog.log("tag", "success = " + s);
                try {
                    Type type = new TypeToken<QuestionDeatilAndIssuesBean>() {
                    }.getType();

                    QuestionDeatilAndIssuesBean issuesBean = (QuestionDeatilAndIssuesBean) AppContext.createGson().fromJson(s, type);
                    if (issuesBean != null) {
                        questionDeatilAndIssuesBean = issuesBean;
                        // Takes the bought state from the first detail question; an empty list
                        // throws here and lands in the catch below, with the new bean already
                        // stored.
                        flag = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).isBuy();
                        // A new adapter replaces the old one instead of updating it.
                        mAdapter = new QuestionDetailAdapter(QuestionDetailActivity.this, questionDeatilAndIssuesBean, discussBean, QuestionDetailActivity.this);
                        mAdapter.setClassRoomRecordLayoutListener(QuestionDetailActivity.this);
                        mListView.setAdapter(mAdapter);
                        ZhuGeUtil.getmInstance().addEvent("进入问答详情页","问答标题",questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or lookup exception is passed to onFailure, which only logs the
                    // body.
                    onFailure(i, headers, s, e);
                }
            }
        });
        CyneZoApi.getScore(questionId, "3", null, "5", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                if (s.length() > 10) { // 内容过短时不解析
                    discussBean = JSONObject.parseObject(s, QuestionDetailDiscussBean.class);
                }
                // Rebuilds the adapter even when the body was too short to parse, combining the
                // previous discussBean with the current detail bean, which is still null if the
                // detail response has not arrived yet.
                mAdapter = new QuestionDetailAdapter(QuestionDetailActivity.this, questionDeatilAndIssuesBean, discussBean, QuestionDetailActivity.this);
                mAdapter.setClassRoomRecordLayoutListener(QuestionDetailActivity.this);
                mListView.setAdapter(mAdapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_share: // 分享
                // Sharing needs the loaded detail, so a tap before the first successful response
                // does nothing.
                if (questionDeatilAndIssuesBean == null) {
                    return;
                }
                stopRecord();
                ClassRoomItemDataBean detailQuestion = questionDeatilAndIssuesBean.getDetailQuestionList().get(0);
                String title = detailQuestion.getAskDesc();
                // The share image is the avatar of the first answerer of the first detail
                // question, and the link is built from questionId.
                String image = detailQuestion.getAnsUserBeanList().get(0).getAvatarHeadImage();
                String content = "http://www.portal.example/wenda/" + questionId + ".html";

                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "问答");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", title);
                ShareSheetPop.goInto(this, questionId, title, image, content, "我在CIO时代遇到一个问题！分享给你！", "9");
                break;
            default:
                break;
        }
    }

    @Override
    public void onAskerClick(ClassRoomItemDataBean dataBean) {
        // groudId 为 9 或 4 时跳转到专家页面
        ClassRoomUserBean classRoomUserBean = dataBean.getAskBeanList().get(0);
        String groudId = classRoomUserBean.getGroudId();
        if (groudId.equals("9") || groudId.equals("4")) {
            // askId must parse as an int; a non-numeric id throws NumberFormatException from this
            // click handler.
            UIHelper.showExpertDetail(this, Integer.parseInt(dataBean.getAskId()));
        } else {
            UIHelper.showCommont(this, Integer.parseInt(dataBean.getAskId()));
        }
    }

    @Override
    public void onAnswerClick(ClassRoomItemDataBean dataBean) {
        // Answers always open the expert page, keyed by the parsed answerId.
        UIHelper.showExpertDetail(this, Integer.parseInt(dataBean.getAnswerId()));
    }

    @Override
    public void onCollectLinClick(String questionId, boolean isCollect) {
        // isCollect is the state before the tap: true sends a cancel request, false sends a
        // collect request.
        if (!AppContext.getInstance().isLogin()) { // 未登陆
            UIHelper.showLoginWindows(this);
        } else { // 已登陆
            if (isCollect) {// 取消
                CyneZoApi.cancelCollectQuestionDetail(questionId, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                        // Only a launch through the three-argument getIn carries a position; with
                        // the -1 default RecommendFragment is not told.
                        if (getIntent().getIntExtra("position", -1) != -1) {
                            RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
                        }

                        stopRecord();
                        // Local state is patched only after the server confirms, e.g. a count of 5
                        // becomes 4; a failed request leaves the flag and the count unchanged.
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setCollect(false);
                        int collectCount = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getCollectCount();
                        collectCount -= 1;
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setCollectCount(collectCount);
                        mAdapter.setQuestionDeatilAndIssuesBean(questionDeatilAndIssuesBean);
                    }
                });
            } else {// 收藏

                CyneZoApi.collectQuestionDetail(questionId, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "问答");
                        ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc());
                        AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                        if (getIntent().getIntExtra("position", -1) != -1) {
                            RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);
                        }
                        stopRecord();
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setCollect(true);
                        int collectCount = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getCollectCount();
                        // For example a count of 5 becomes 6.
                        collectCount += 1;
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setCollectCount(collectCount);
                        mAdapter.setQuestionDeatilAndIssuesBean(questionDeatilAndIssuesBean);
                    }
                });
            }
        }
    }

    @Override
    public void onListenLinClick() {

    }

    /**
     * Opens another instance of this page for the related question, without a list position.
     */
    @Override
    public void onIssuesQuestionClick(String questionId) {
        // 跳转到问答详情页
        getIn(this, questionId);
    }

    @Override
    public void onWriteDiscussClick() {
        if (!AppContext.getInstance().isLogin()) { // 未登陆
            UIHelper.showLoginWindows(this);
        } else { // 已登陆
            // Needs the loaded detail for the title; the id and the title go to the writing screen
            // with columns set to "5".
            Intent intent = new Intent(this, QuestionWriteDisCussActivity.class);
            intent.putExtra("questionId", questionId);
            intent.putExtra("columns", "5");
            intent.putExtra("title", questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc());
            startActivity(intent);
        }
    }

    @Override
    public void onDiscussItemClick() {
        // 进入到全部评论页面
        Intent intent = new Intent(this, NewQuesDetailDisCussActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("columns", "5");
        // discussBean must be non-null here, which holds only after a score response longer than
        // 10 characters has been parsed.
        intent.putExtra("rating", discussBean.getAverage());
        intent.putExtra("count", discussBean.getCount());
        intent.putExtra("title", questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc());
        startActivity(intent);
    }

    @Override
    public void onRecordViewClick(String questionId) {

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        if (adapter instanceof QuestionDetailAdapter) {
            QuestionDetailAdapter questionDetailAdapter = (QuestionDetailAdapter) adapter;
            // Only a QuestionDetailAdapter is refreshed for the played position; other adapter
            // types are passed over.
            questionDetailAdapter.refreshDataList(position);
        }

        // flag is false only when the loaded question was not bought; once the first adapter item
        // reports bought, the listener count rises by one, e.g. 12 to 13, and setting flag back to
        // true keeps later plays from counting again.
        if (!flag && mAdapter.getDataBeanList().get(0).isBuy()) { // 如果之前没购买，现在点击播放。就购买了。所以监听人数加一次
            flag = true;
            int listenerNum = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getListenerNum();
            listenerNum += 1;
            questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setListenerNum(listenerNum);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // Playback is stopped before super.onPause so that no audio keeps playing after the page
        // leaves the foreground.
        stopRecord();
        super.onPause();
    }

    private void stopRecord() {
        // Stops the app-wide player first, then clears each item's playing state so that no row
        // still shows as playing.
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
        List<ClassRoomItemDataBean> dataBeanList = mAdapter.getDataBeanList();
        if (dataBeanList != null) {
            for (ClassRoomItemDataBean dataBean : dataBeanList) {
                dataBean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            // The shared static playing position is reset to -1 together with the flags, and only
            // when the adapter has a list.
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
