/*
 * Shows a question's detail list and a discussion summary, and handles the actions offered inside
 * that list. getData sends two independent requests, one for the detail and one for the score.
 * Each successful reply rebuilds the adapter from whatever both fields hold at that moment, so the
 * screen combines the latest of both. Loading starts from onResume and from the refresh listener,
 * and the spinner stops when the detail request finishes. stopRecord halts audio playback before
 * sharing, on pause, and before reloading after a collect change.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDetailAdapter;
import com.cynezo.app.adapter.QuestionDetailNoBomAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.QuestionDeatilAndIssuesBean;
import com.cynezo.app.improve.bean.classroom.QuestionDetailDiscussBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.List;

public class QuestionDetaiNoBomlActivity extends BaseActivity implements View.OnClickListener,
        QuestionDetailNoBomAdapter.OnItemClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {
    @Bind(R.id.btn_back_close)
    Button btnBack;

    @Bind(R.id.btn_share)
    Button btnShare;

    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;

    @Bind(R.id.rv_list_view)
    RecyclerView mListView;

    private QuestionDetailNoBomAdapter mAdapter;

    private String questionId;

    private QuestionDeatilAndIssuesBean questionDeatilAndIssuesBean;
    private QuestionDetailDiscussBean discussBean;
    /**
     * Holds the bought state of the first detail question. While it is false, onRecordListener
     * watches for it turning true so it can count one extra listener.
     */
    private boolean flag = true;

    /**
     * Opens the screen without a position, so collect changes made there are not reported to
     * RecommendFragment.
     */
    public static void getIn(Context ctx, String questionId) {
        Intent intent = new Intent(ctx, QuestionDetaiNoBomlActivity.class);
        intent.putExtra("questionId", questionId);
        ctx.startActivity(intent);
    }

    /**
     * onCollectLinClick reads this position back to update that item's collect state in
     * RecommendFragment.
     */
    public static void getIn(Context ctx, String questionId, int position) {
        Intent intent = new Intent(ctx, QuestionDetaiNoBomlActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("position", position);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are used right after super.onCreate, so the base class must have inflated
        // and bound the layout by then.
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        initView();
        initData();
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);

        // Both beans are still null here. getData later replaces this adapter with one built from
        // the loaded beans.
        mAdapter = new QuestionDetailNoBomAdapter(this, questionDeatilAndIssuesBean, discussBean, this);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Read before the listener is installed, because both the refresh callback and onResume
        // pass this id to getData.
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

        // Posted to the view's queue so it runs after onCreate returns, showing the spinner and
        // starting a refresh without a user pull.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, not only on the first start.
        getData(questionId);
    }

    private void getData(final String questionId) {
        CyneZoApi.questionDetail(questionId, new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log("tag", "success = " + responseString);

                try {
                    Type type = new TypeToken<QuestionDeatilAndIssuesBean>() {
                    }.getType();
                    // Parses with the app's shared Gson setup. An empty body yields a null bean,
                    // and the current data is kept.
                    QuestionDeatilAndIssuesBean bean = AppContext.createGson()
                            .fromJson(responseString, type);

                    if (bean != null) {
                        questionDeatilAndIssuesBean = bean;
                        // Takes the bought state from the first detail question. An empty list
                        // throws here and lands in the catch below.
                        flag = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).isBuy();
                        // Builds a new adapter rather than updating the old one, pairing the fresh
                        // detail with the discussion bean currently held.
                        mAdapter = new QuestionDetailNoBomAdapter(QuestionDetaiNoBomlActivity.this, questionDeatilAndIssuesBean,
                                discussBean, QuestionDetaiNoBomlActivity.this);
                        mAdapter.setClassRoomRecordLayoutListener(QuestionDetaiNoBomlActivity.this);
                        mListView.setAdapter(mAdapter);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Routes parse failures to this handler's own onFailure, which only logs the
                    // body.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                TLog.log("tag", "Failure = " + responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the spinner stops whatever the detail
                // request's outcome. The score request never touches the spinner.
                mRefreshLayout.onComplete();
            }
        });

        // Fetched alongside the detail. Its result only changes discussBean, and a failure is
        // ignored, leaving the previous value.
        CyneZoApi.getScore(questionId, "3", null, "5", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                // Bodies of 10 characters or fewer are skipped, so discussBean keeps its previous
                // value, which is null on the first load. For example, an 8-character body is not
                // parsed.
                if (arg2.length() > 10) {
                    discussBean = JSONObject.parseObject(arg2, QuestionDetailDiscussBean.class);
                }

                // The adapter is rebuilt even when nothing was parsed. The current detail bean may
                // still be null if this reply arrives first.
                mAdapter = new QuestionDetailNoBomAdapter(QuestionDetaiNoBomlActivity.this, questionDeatilAndIssuesBean,
                        discussBean, QuestionDetaiNoBomlActivity.this);
                mAdapter.setClassRoomRecordLayoutListener(QuestionDetaiNoBomlActivity.this);
                mListView.setAdapter(mAdapter);
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_share:
                // Nothing can be shared before the detail has loaded.
                if (questionDeatilAndIssuesBean == null)
                    return;

                stopRecord();
                // The first detail question's description becomes the share text, and the link is
                // built from the question id.
                UIHelper.shareQuesH5(QuestionDetaiNoBomlActivity.this,
                        questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc(),
                        "http://www.news-site.example/wenda/" + questionId + ".html");
                break;

            default:
                break;
        }

    }

    @Override
    public void onAskerClick(ClassRoomItemDataBean bean) {
        String groudId = bean.getAskBeanList().get(0).getGroudId();
        // Group 9 or 4 opens showExpertDetail, and any other group opens showCommont. In both
        // cases the ask id must parse as an int, or parseInt throws.
        if (groudId.equals("9") || groudId.equals("4")) {
            UIHelper.showExpertDetail(this, Integer.parseInt(bean.getAskId()));
        } else {
            UIHelper.showCommont(this, Integer.parseInt(bean.getAskId()));
        }
    }

    @Override
    public void onAnswerClick(ClassRoomItemDataBean bean) {
        UIHelper.showExpertDetail(this, Integer.parseInt(bean.getAnswerId()));
    }

    @Override
    public void onCollectLinClick(final String questionId, boolean isCollected) {
        // Logged-out users are sent to login, and no request is made.
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(this);
        } else if (isCollected) {
            /*
			 * 0取消关注 1添加关注
			 */
            CyneZoApi.cancelCollectQuestionDetail(questionId, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String arg2) {
                    AppContext.showToast("取消收藏成功", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                    // -1 is the default for launches through the single-argument getIn. Only
                    // launches that carried a position update the fragment's list.
                    if (getIntent().getIntExtra("position", -1) != -1)
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 0);
                    // Stops playback before reloading, because getData replaces the adapter and
                    // its items.
                    stopRecord();
                    getData(questionId);
                }
            });
        } else {
            /*
			 * 0取消关注 1添加关注
			 */
            CyneZoApi.collectQuestionDetail(questionId, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                }

                @Override
                public void onSuccess(int arg0, Header[] arg1, String arg2) {
                    AppContext.showToast("收藏成功", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                    // Follows the same rule as the cancel branch, but tells the fragment 1 instead
                    // of 0.
                    if (getIntent().getIntExtra("position", -1) != -1)
                        RecommendFragment.instance.collect(getIntent().getIntExtra("position", -1), 1);
                    stopRecord();
                    getData(questionId);
                }
            });
        }
    }

    @Override
    public void onListenLinClick() {
    }

    @Override
    public void onIssuesQuestionClick(String questionId) {
        QuestionDetaiNoBomlActivity.getIn(this, questionId);
    }

    @Override
    public void onWriteDiscussClick() {
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(this);
        } else {
            Intent intent = new Intent(this, QuestionWriteDisCussActivity.class);
            intent.putExtra("questionId", questionId);
            intent.putExtra("columns", "5");
            // The title comes from the loaded detail, so this expects questionDeatilAndIssuesBean
            // to be non-null.
            intent.putExtra("title", questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc());
            startActivity(intent);
        }
    }

    @Override
    public void onDiscussItemClick() {
        Intent intent = new Intent(this, QuestionDetailDisCussActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("columns", "5");
        // Reads the average and the count from discussBean, so a discussion reply must have been
        // parsed first.
        intent.putExtra("rating", discussBean.getAverage());
        intent.putExtra("count", discussBean.getCount());
        intent.putExtra("title", questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getAskDesc());
        startActivity(intent);
    }

    @Override
    public void onAdapterFinished() {
        // Makes two calls to return to the top: scrollToPosition goes through the layout manager,
        // and scrollTo resets the view's own offset.
        mListView.scrollToPosition(0);
        mListView.scrollTo(0, 0);
    }

    @Override
    public void onRecordViewClick(String url) {

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Refreshes rows only when the caller passes a QuestionDetailAdapter.
        if (adapter instanceof QuestionDetailAdapter) {
            ((QuestionDetailAdapter) adapter).refreshDataList(position);
        }
        // Counts at most one new listener. If the question was not bought at load time and the
        // adapter's first item now reports bought, listenerNum goes for example from 12 to 13.
        // flag is then set so later callbacks skip this step.
        if (!flag) {
            if (mAdapter.getDataBeanList().get(0).isBuy()) {
                flag = true;
                int listenerNum = questionDeatilAndIssuesBean.getDetailQuestionList().get(0).getListenerNum();
                listenerNum++;
                questionDeatilAndIssuesBean.getDetailQuestionList().get(0).setListenerNum(listenerNum);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        stopRecord();
        super.onPause();
    }

    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        // A null list means nothing has been loaded into the adapter, so only the playback stop
        // above takes effect.
        List<ClassRoomItemDataBean> dataBeanList = mAdapter.getDataBeanList();
        if (dataBeanList != null) {
            for (ClassRoomItemDataBean bean : dataBeanList) {
                bean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            // Resets the shared static marker to -1, so the next play does not refer to a row from
            // this list.
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
