/*
 * Shows the answers to one question of a course chapter, loaded for an article id and a contract
 * id taken from the launching intent. getIn builds that intent, onCreate reads the ids, initView
 * sets up the list, and initData wires pull-to-refresh to getData, which also runs on every
 * onResume. Each successful response rebuilds FirmIssueAdapter. The activity receives the
 * adapter's click and audio callbacks, opening profile screens or the discussion writer, or
 * refreshing rows. Audio playback is stopped whenever the screen pauses.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDetailAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.FirmWriteDisBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.ClassRoomUserBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.FirmIssueAdapter;
import com.cynezo.app.ui.FirmWriteDisCussActivity;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomFirmLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 描述：课程中问题详情，行家（专家）回答列表
 */

public class FirmIssueActivity extends BaseActivity implements View.OnClickListener, FirmIssueAdapter.OnItemClickListener, ClassRoomFirmLayout.ClassRoomRecordLayoutListener {
    /**
     * Gates the redraw in onRecordListener: while it is false, the list is redrawn once the first
     * item reports as bought, and that sets it back to true.
     */
    private boolean flag = true;

    /**
     * @param context    上下文对象
     * @param articleId  答案所属文章ID
     * @param contractId
     * @param dataBean   所要显示的答案数据实体
     */
    public static void getIn(Context context,  String contractId, String articleId, ClassRoomItemDataBean dataBean) {
        Intent intent = new Intent(context, FirmIssueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemDataBean", dataBean);
        bundle.putString("article_id", articleId);
        bundle.putString("contract_id", contractId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sets the same extras as the other overload plus isShowWrite, which getData later passes on
     * to the adapter.
     */
    public static void getIn(Context context, String contractId, String articleId, ClassRoomItemDataBean dataBean, boolean isShowWrite) {
        Intent intent = new Intent(context, FirmIssueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("itemDataBean", dataBean);
        bundle.putString("article_id", articleId);
        bundle.putString("contract_id", contractId);
        intent.putExtra("isShowWrite", isShowWrite);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;

    private FirmIssueAdapter mAdapter;
    private String article_id;//不同课程ID
    private String contract_id;//不同章节ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // the time it returns.
        btnBack.setOnClickListener(this);
        btnShare.setVisibility(View.GONE);
        Intent intent = getIntent();
        article_id = intent.getStringExtra("article_id");
        contract_id = intent.getStringExtra("contract_id");
        // initView reads isShowWrite, which getData passes to the adapter, so it runs before
        // initData starts loading.
        initView();
        initData();
    }

    //定义一个Bean接收数据用
    private FirmWriteDisBean discussBean;
    private boolean isShowWrite;

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        // Defaults to true when the activity was started by the overload that sets no isShowWrite.
        isShowWrite = getIntent().getBooleanExtra("isShowWrite", true);
    }

    @Override
    public void initData() {

        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh reloads the whole answer set; onLoadMore does nothing, so there is no
                // paging.
                getData(article_id, contract_id);
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Posting defers the initial refresh until the layout has been attached.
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
        // Reloads each time the screen returns to the front, for example after
        // FirmWriteDisCussActivity, opened from onWriteDiscussClick, is closed.
        getData(article_id, contract_id);
    }

    /*获取详细信息*/
    private void getData(String article_id, String contract_id) {
        // The request takes contract_id before article_id, the reverse of this method's
        // parameters, plus an empty third argument.
        CyneZoApi.getAnswersIssue(contract_id, article_id, "", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type;
                try {
                    type = new TypeToken<FirmWriteDisBean>() {
                    }.getType();
                    discussBean = AppContext.createGson().fromJson(responseString, type);

                    // The adapter is rebuilt on each response from the first answer_info entry. A
                    // null bean or an empty list throws, the catch reports it, and the previous
                    // adapter stays in place.
                    mAdapter = new FirmIssueAdapter(FirmIssueActivity.this, discussBean.getAnswer_info().get(0), discussBean, FirmIssueActivity.this, contract_id, article_id, isShowWrite);
                    mAdapter.setClassRoomRecordLayoutListener(FirmIssueActivity.this);
                    mListView.setAdapter(mAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(FirmIssueActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }

            }

            // Failures show a message here; onFinish still stops the spinner.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Toast.makeText(FirmIssueActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the spinner always stops.
                mRefreshLayout.onComplete();
            }
        });
    }

    /**
     * 接口点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
        }
    }

    @Override
    public void onListenLinClick() {

    }

    @Override
    public void onAskerClick(ClassRoomItemDataBean classRoomItemDataBean) {
        // Only the first asker entry is used; group ids "9" and "4" open the expert profile, and
        // any other id opens showCommont.
        String groupId = classRoomItemDataBean.getAskBeanList().get(0).getGroudId();
        if (groupId.equals("9") || groupId.equals("4")) {
            // askId must be a decimal integer string, since parseInt throws otherwise.
            UIHelper.showExpertDetail(FirmIssueActivity.this, Integer.parseInt(classRoomItemDataBean.getAskId()));
        } else {
            UIHelper.showCommont(FirmIssueActivity.this, Integer.parseInt(classRoomItemDataBean.getAskId()));
        }
    }

    @Override
    public void onAnswerClick(ClassRoomItemDataBean classRoomItemDataBean) {
        // Answerers always open the expert profile; answerId must parse as an integer.
        UIHelper.showExpertDetail(FirmIssueActivity.this, Integer.parseInt(classRoomItemDataBean.getAnswerId()));
    }

    @Override
    public void onDiscussItemClick() {

    }


    @Override
    public void onWriteDiscussClick() {
        // The writer gets columns "1" and the same article and contract ids as this screen.
        Intent intent = new Intent(FirmIssueActivity.this, FirmWriteDisCussActivity.class);
        intent.putExtra("columns", "1");
        intent.putExtra("article_id", article_id);
        intent.putExtra("contract_id", contract_id);
        startActivity(intent);
    }

    @Override
    public void onRecordViewClick(String answerId) {

    }


    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Only a QuestionDetailAdapter has its row at position refreshed; other adapter types skip
        // this step.
        if (adapter instanceof QuestionDetailAdapter) {
            QuestionDetailAdapter mDetailAdapter = (QuestionDetailAdapter) adapter;
            mDetailAdapter.refreshDataList(position);
        }

        if (!flag) {
            // Checks the first entry of the adapter's data list; once it reports as bought, the
            // whole list is redrawn.
            ClassRoomItemDataBean item = mAdapter.getDataBeanList().get(0);
            if (item.isBuy() == true) { // 已经购买
                flag = true;
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    // 停止播放语音
    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

    @Override
    protected void onPause() {
        // Playback is stopped before super.onPause, so audio does not continue after the screen
        // leaves the front.
        stopRecord();
        super.onPause();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_question_detail;
    }
}
