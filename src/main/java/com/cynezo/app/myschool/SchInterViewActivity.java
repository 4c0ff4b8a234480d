/*
 * Shows a paged list of interview replies for one question and contract, fetched through
 * CyneZoApi.Interlist. The question id, contract id, type and optional isCompany flag arrive as
 * intent extras. Type "1" parses responses as InterViewBean and shows them through
 * InterViewAdapter; any other type parses InterViewsBean and uses InterViewsAdapter. Both paths
 * fill the one shared replyBean list: a refresh clears it and builds a new adapter around the
 * fresh bean, while loading more appends and notifies the current adapter. Pausing stops playback
 * and clears the playing state of the adapter's items.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.TopicDiscussListAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ReplyInfoBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.InterViewWindow;
import com.cynezo.app.newclassrooms.adapter.InterViewAdapter;
import com.cynezo.app.newclassrooms.adapter.InterViewsAdapter;
import com.cynezo.app.newclassrooms.bean.InterViewBean;
import com.cynezo.app.newclassrooms.bean.InterViewsBean;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the record-layout listener handed to both adapters, so events from a reply's
 * recording view call back into onRecordListener.
 */
public class SchInterViewActivity extends BaseActivity implements View.OnClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {


    @Bind(R.id.btn_partake)
    LinearLayout Btnpartake;
    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;
    @Bind(R.id.fw)
    LinearLayout fw;
    private InterViewAdapter mAdapter;
    private InterViewsAdapter mAdapters;
    /**
     * Single backing list shared by whichever adapter is attached; handleData and handlesData
     * mutate it in place rather than replacing it.
     */
    private List<ReplyInfoBean> replyBean = new ArrayList();
    private String type;
    private InterViewBean Bean;
    private InterViewsBean Beans;
    private TopicDiscussListBean TopicDiscussListBean;
    private String questionId;
    private boolean flag = true;
    public static SchInterViewActivity instance = null;

    /**
     * Launches without the isCompany extra, which initView then reads as false, so the fw section
     * stays visible.
     */
    public static void getIn(Context context, String questionId, String contractId, String type) {
        Intent intent = new Intent(context, SchInterViewActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("contractid", contractId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * With isCompany true, initView hides the fw section.
     */
    public static void getIn(Context context, String questionId, String contractId, boolean isCompany, String type) {
        Intent intent = new Intent(context, SchInterViewActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("contractid", contractId);
        intent.putExtra("isCompany", isCompany);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_inter_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Btnpartake.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        initView();


    }

    private void initView() {
        questionId = getIntent().getStringExtra("questionId");
        type = getIntent().getStringExtra("type");
        if (getIntent().getBooleanExtra("isCompany", false))
            fw.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        //设置Adapter
        mAdapter = new InterViewAdapter(this, Bean, replyBean);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        //设置下拉刷新loadMore监听
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {

            @Override
            public void onRefreshing() {

                number = 10;

                //刷新数据
                getData(questionId, "", true);
            }

            @Override
            public void onLoadMore() {
                //刷新数据
                getData(questionId, replyBean.get(replyBean.size() - 1).getId(), false);
            }
        });

        //进来自动刷新，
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
        // Reloads the first page each time the activity resumes, including after returning from
        // InterViewWindow.
        getData(questionId, "", true);
    }


    private void getData(String questionId, String lastId, final boolean isRefresh) {

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable
                    throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // type here is the intent extra; the local Type variables below shadow it only
                    // inside each branch.
                    if (type.equals("1")) {
                        Type type = new TypeToken<InterViewBean>() {
                        }.getType();
                        Bean = AppContext.createGson().fromJson(responseString, type);
                        // A null parse result leaves the list and adapter untouched.
                        if (Bean == null) return;
                        List<ReplyInfoBean> reply_info = Bean.getReply_info();
                        handleData(reply_info, isRefresh);
                    } else {
                        Type type = new TypeToken<InterViewsBean>() {
                        }.getType();
                        Beans = AppContext.createGson().fromJson(responseString, type);
                        if (Beans == null) return;
                        List<ReplyInfoBean> reply_info = Beans.getReply_info();
                        handlesData(reply_info, isRefresh);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from parsing or list handling is routed to onFailure with the
                    // same status and body.
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        // The contract id is read from the intent on each call, while questionId and lastId come
        // from the caller.
        CyneZoApi.Interlist(getIntent().getStringExtra("contractid"), questionId, lastId, handler);


    }

    @Override
    public void onClick(View v) {
        boolean is = getIntent().getBooleanExtra("isCompany", false);
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_partake:
                //参与
                Intent intent = new Intent(this, InterViewWindow.class);
                // Passes the same contract and question ids on under the keys contract_id and
                // discuss_id, plus the current type.
                intent.putExtra("contract_id", getIntent().getStringExtra("contractid"));
                intent.putExtra("discuss_id", getIntent().getStringExtra("questionId"));
                intent.putExtra("type", type);
                intent.putExtra("isdismiss", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //采访回答
    private void handleData(List<ReplyInfoBean> list, boolean isRefresh) {


        if (isRefresh) {
            //刷新
            replyBean.clear();
            replyBean.addAll(list);
            //刷新适配器
            mAdapter = new InterViewAdapter(this, Bean, replyBean);
            mAdapter.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        } else {//加载更多
            // Load more appends to the existing list and keeps the current adapter and Bean; an
            // empty page only shows a toast.
            replyBean.addAll(list);
            //刷新适配器
            mAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    //回答者回答
    private void handlesData(List<ReplyInfoBean> list, boolean isRefresh) {


        if (isRefresh) {
            //刷新
            replyBean.clear();
            replyBean.addAll(list);
            //刷新适配器
            mAdapters = new InterViewsAdapter(this, Beans, replyBean);
            mAdapters.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapters);
            mAdapters.notifyDataSetChanged();

        } else {//加载更多
            replyBean.addAll(list);
            //刷新适配器
            mAdapters.notifyDataSetChanged();
            if (list.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    private Integer number = 10;


    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Only a TopicDiscussListAdapter is told to refresh the row at position; other adapters
        // fall through.
        if (adapter instanceof TopicDiscussListAdapter) {
            ((TopicDiscussListAdapter) adapter).refreshDataList(position);
        }
        // The block below runs only while flag is false; it sets flag back and redraws once the
        // first item of mAdapter reports isBuy.
        if (!flag) {
            if (mAdapter.getDataBeanList().get(0).isBuy()) {
                flag = true;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        // Playback is stopped before super.onPause so no audio keeps playing once the screen is
        // left.
        stopRecord();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points to this activity, so a newer instance
        // is not cleared when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        List<ClassRoomItemDataBean> data = mAdapter.getDataBeanList();
        if (data != null) {
            for (ClassRoomItemDataBean bean : data) {
                bean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            // -1 marks that no recording row is playing, matching the cleared isPlaying flags
            // above.
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }


}
