/*
 * Shows the question-and-answer list of one interview, fetched page by page with
 * CyneZoApi.Interlist and keyed by the questionId and contractid extras that getIn puts on the
 * intent. The type extra decides how the response is parsed (InterViewBean for "1", InterViewsBean
 * otherwise) and which adapter shows it, while both adapters draw from the one shared replyBean
 * list. A pull-down or onResume reloads the first page with an empty lastId and replaces the
 * adapter; a pull-up passes the last reply's id and appends. The participate button opens
 * InterViewWindow with the same ids and type, and pausing stops any playing recording.
 */
package com.cynezo.app.newclassrooms.activity;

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
import com.cynezo.app.newclassrooms.adapter.InterViewAdapter;
import com.cynezo.app.newclassrooms.adapter.InterViewsAdapter;
import com.cynezo.app.newclassrooms.bean.InterViewBean;
import com.cynezo.app.newclassrooms.bean.InterViewsBean;
import com.cynezo.app.newclassrooms.util.UtilsType;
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
 * 访谈详情
 * <p>
 * 逻辑：1、进入页面，根据 类型 分别 解析 访谈问答列表
 * { @ InterViewBean }  { @ InterViewsBean }
 * 2、判断 访谈 状态
 * 访谈 显示 ： 底部 会显示 参与 访谈， 访谈框
 * 不显示 ： 底部 不显示 参与 访谈   访谈框
 * { @ UtilsType }
 * 3、判断 人员 身份
 * 如是 公司 人员进入 ：不显示 访谈 框
 * 否则 正常
 */
public class InterViewActivity extends BaseActivity implements View.OnClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;   // 刷新
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;

    @Bind(R.id.btn_partake)
    LinearLayout Btnpartake;  //参与访谈  按钮
    @Bind(R.id.fw)
    LinearLayout fw;          // 访谈 框
    /**
     * mAdapter is built in initView before any data arrives and is only ever replaced, never
     * cleared, so it is non-null from onCreate on; mAdapters is set only by a refresh that took
     * the non-"1" path.
     */
    private InterViewAdapter mAdapter;
    private InterViewsAdapter mAdapters;
    private boolean flag = true;
    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy only when it
     * still points at this object, so a newer instance's reference survives an older one's
     * destruction.
     */
    public static InterViewActivity instance;

    /**
     * Holds every loaded reply in display order; both adapters are given this list, refresh clears
     * and refills it, load-more appends to it, and its last element's id is the paging cursor.
     */
    private List<ReplyInfoBean> replyBean = new ArrayList<>();
    private TopicDiscussListBean TopicDiscussListBean;
    private String questionId; // 访谈ID
    private InterViewBean Bean;
    private InterViewsBean Beans;
    private Integer number = 10;
    private String type; // 访谈类型

    /**
     * Starts the detail screen without the isCompany extra, which initView then reads as false.
     */
    public static void getIn(Context context, String id, String contractid, String type) {
        Intent intent = new Intent(context, InterViewActivity.class);
        intent.putExtra("questionId", id);  // 访谈ID
        intent.putExtra("contractid", contractid); // 联系方式ID
        intent.putExtra("type", type); // 访谈类型
        context.startActivity(intent);
    }

    /**
     * Same as above but also passes isCompany. The isStatus check in initView runs after it but
     * never shows fw to company staff.
     */
    public static void getIn(Context context, String id, String contractid, boolean isCompany, String type) {
        Intent intent = new Intent(context, InterViewActivity.class);
        intent.putExtra("questionId", id);  // 访谈ID
        intent.putExtra("contractid", contractid); // 联系方式ID
        intent.putExtra("isCompany", isCompany); // 是否公司人员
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
        // The bound views are used right after super.onCreate, so binding must be done by then;
        // initView then reads the extras and installs an empty adapter.
        Btnpartake.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        initView();
    }

    // 初始化控件，获取一些信息
    private void initView() {
        questionId = getIntent().getStringExtra("questionId");
        type = getIntent().getStringExtra("type");
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        if (isCompany) {
            fw.setVisibility(View.GONE);
        }
        // Runs after the isCompany check; it only shows fw for users who are not company staff.
        if (UtilsType.isStatus) {
            fw.setVisibility(View.GONE);
        } else if (!isCompany) {
            fw.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4); // 进度圈显示的颜色
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // Bean is still null here, so this first adapter starts without header data; handleData
        // builds a fresh one once a type "1" response arrives.
        mAdapter = new InterViewAdapter(this, Bean, replyBean);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {  // 设置刷新监听
            @Override
            public void onRefreshing() {
                InterViewActivity.this.number = 10;
                getData(questionId, "", true);  // 获取 访谈 问答列表 LastId 为空（下拉）
            }

            @Override
            public void onLoadMore() {
                // Uses the id of the last loaded reply as the paging key; with no replies it
                // loads the first page.
                if (replyBean.isEmpty()) {
                    getData(questionId, "", true);
                    return;
                }
                getData(questionId, replyBean.get(replyBean.size() - 1).getId(), false); //获取 访谈 问答列表 LastId 为最后一条（上拉）
            }
        });
        // post defers the first refresh to the UI queue, so the spinner is started and onRefresh
        // is called once the layout is attached.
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
        // Reloads the first page every time the screen returns to the foreground, e.g. after the
        // participate flow closes, replacing the list with fresh data.
        getData(questionId, "", true);  // 获取 访谈 问答列表
    }

    // 获取 访谈 问答列表
    private void getData(String id, String lastId, final boolean isRefresh) {
        // One handler per request; isRefresh is captured so the response is routed to the replace
        // or append branch of handleData or handlesData.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onComplete runs after both success and failure, so the refresh or load-more
                // indicator stops whichever way the request ends.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The field type picks the bean class; inside each branch a local Type of the
                    // same name shadows it. A null type extra makes equals throw, and that, like a
                    // Gson parse error or a null reply list, is caught below and sent through
                    // onFailure.
                    if (type.equals("1")) {
                        Type type = new TypeToken<InterViewBean>() {
                        }.getType();
                        // Bean is kept in a field because handleData passes it to the new
                        // InterViewAdapter.
                        Bean = AppContext.createGson().fromJson(responseString, type); //  解析 获取数据
                        if (Bean != null) {
                            List<ReplyInfoBean> infoData = Bean.getReply_info();  // 查看 问答列表
                            handleData(infoData, isRefresh);  // 具体解析 列表

                        }
                    } else {
                        Type type = new TypeToken<InterViewsBean>() {
                        }.getType();
                        Beans = AppContext.createGson().fromJson(responseString, type); //  解析 获取数据
                        if (Beans != null) {
                            List<ReplyInfoBean> infoData = Beans.getReply_info();  // 查看 问答列表
                            handlesData(infoData, isRefresh);  // 具体解析 列表

                        }
                    }

                } catch (Exception e) {
                    // Routes any parse or display exception to the same error path as a network
                    // failure, with the exception as the throwable.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }

            }
        };
        // contractid is read from the intent on every call; id is the interview id, and lastId is
        // empty for the first page or the last reply's id for the next one.
        CyneZoApi.Interlist(getIntent().getStringExtra("contractid"), id, lastId, handler);
    }

    @Override
    public void onClick(View v) {
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        switch (v.getId()) {
            case R.id.btn_back_close:   // 返回  关闭按钮
                finish();
                break;
            // 参与访谈
            case R.id.btn_partake:
                // Hands the contract and question ids, the type and isdismiss "1" to
                // InterViewWindow, which forwards all four to whichever input screen the user
                // picks.
                Intent intent = new Intent(this, InterViewWindow.class);
                intent.putExtra("contract_id", getIntent().getStringExtra("contractid"));  // contractid ID
                intent.putExtra("discuss_id", getIntent().getStringExtra("questionId")); // questionId  内容ID
                intent.putExtra("type", type);
                intent.putExtra("isdismiss", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    // 解析 数据 显示  类型 1
    private void handleData(List<ReplyInfoBean> data, boolean isRefresh) {
        // Refresh replaces the list and builds a new adapter so it picks up the Bean from this
        // response, e.g. 10 old replies and a 3-reply response leave exactly those 3 shown.
        if (isRefresh) {    // 下拉
            replyBean.clear();
            replyBean.addAll(data);
            mAdapter = new InterViewAdapter(this,Bean,replyBean);
            mAdapter.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {                        //上拉
            // Load-more appends the page to the shared list and notifies the current adapter; an
            // empty page leaves the list unchanged and only shows the no-more toast.
            replyBean.addAll(data);
            mAdapter.notifyDataSetChanged();
            if (data.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    // 解析 数据 显示  其他类型
    private void handlesData(List<ReplyInfoBean> data, boolean isRefresh) {
        // Same flow as handleData but with InterViewsBean and InterViewsAdapter; load-more
        // notifies mAdapters, which only an earlier refresh on this path has set.
        if (isRefresh) {    // 下拉
            replyBean.clear();
            replyBean.addAll(data);
            mAdapters = new InterViewsAdapter(this,Beans,replyBean);
            mAdapters.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapters);
            mAdapters.notifyDataSetChanged();
        } else {                        //上拉
            replyBean.addAll(data);
            mAdapters.notifyDataSetChanged();
            if (data.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Only a TopicDiscussListAdapter gets its row refreshed here; other adapter types go
        // straight on to the flag check.
        if (adapter instanceof TopicDiscussListAdapter) {
            ((TopicDiscussListAdapter) adapter).refreshDataList(position);
        }
        if (!flag && mAdapter.getDataBeanList().get(0).isBuy()) {
            flag = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // Stops playback before super.onPause so audio does not keep playing once the screen
        // leaves the foreground.
        stopRecord();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void stopRecord() {
        // Stops the app-wide player, clears the playing flag on every item of mAdapter's list and
        // resets prePlayingPosition to -1 so no row counts as the one that was playing; a null
        // list skips the clearing and the reset.
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        List<ClassRoomItemDataBean> dataBeanList = mAdapter.getDataBeanList();
        if (dataBeanList != null) {
            for (ClassRoomItemDataBean dataBean : dataBeanList) {
                dataBean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }


}
