/*
 * Shows the replies to one interview question, loaded page by page from CyneZoApi.Interlist.
 * initView reads the intent extras, sizes the list around the optional bottom bar and installs an
 * empty InterViewAdapter. initData wires pull-to-refresh and load-more to getData, and onResume
 * also reloads the first page. getData parses the response as InterViewBean when type is "1" and
 * as InterViewsBean otherwise, then handleData or handlesData either replaces the shared replyBean
 * list and swaps in a new adapter, or appends to it. The id of the last reply in replyBean is the
 * cursor for the next page.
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
import android.widget.RelativeLayout;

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
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*面　试　详　情*/
public class MyInterViewActivity extends BaseActivity implements View.OnClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    /**
     * These fields are filled by MyInterViewActivity$$ViewBinder, which writes them directly, so
     * they cannot be private; onCreate uses them right after super.onCreate, so they must be bound
     * by then.
     */
    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;
    @Bind(R.id.btn_partake)
    LinearLayout Btnpartake;
    @Bind(R.id.fw)
    LinearLayout fw;

    /**
     * Points at the most recently created instance. It is assigned in onCreate and cleared in
     * onDestroy.
     */
    public static MyInterViewActivity instance = null;
    /**
     * Used when type is "1"; stopRecord and onRecordListener work only through this adapter, even
     * when mAdapters is the one on screen.
     */
    private InterViewAdapter mAdapter;//面试
    /**
     * Used when type is anything other than "1"; it is non-null only after a refresh has parsed an
     * InterViewsBean.
     */
    private InterViewsAdapter mAdapters;//面试
    /**
     * Null until the first successful response with type "1", so the adapter built in initView
     * starts with a null header bean.
     */
    private InterViewBean Bean;

    private InterViewsBean Beans;

    private TopicDiscussListBean TopicDiscussListBean;

    private String questionId;
    private String type;
    /**
     * One list shared by whichever adapter is current; it is cleared and refilled in place, never
     * replaced, so adapters built earlier still see its contents.
     */
    private List<ReplyInfoBean> replyBean = new ArrayList<>();
    private boolean flag = true;

    private Integer number = 10;

    /**
     * Leaves out the isCompany extra, so initView reads it as false and hides the bottom bar; type
     * "1" selects InterViewBean parsing, any other value InterViewsBean.
     */
    public static void getIn(Context context,String questionId,String contractid, String type){
        Intent intent = new Intent(context, MyInterViewActivity.class);
        intent.putExtra("questionId",questionId);
        intent.putExtra("contractid",contractid);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * Same extras as the other getIn plus isCompany; true shows the fw bar and lifts the list
     * above it.
     */
    public static void getIn(Context context,String questionId,String contractid,boolean isCompany, String type){
        Intent intent = new Intent(context, MyInterViewActivity.class);
        intent.putExtra("questionId",questionId);
        intent.putExtra("contractid",contractid);
        intent.putExtra("isCompany",isCompany);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_inter_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced by every newer instance; onDestroy clears it only when it still points at this
        // one.
        instance = this;
        Btnpartake.setOnClickListener(this);

        btnBack.setOnClickListener(this);
        initView();

    }

    private void initView() {
        // The extras are read here once and kept in fields, so getData and onClick rely on
        // initView having run.
        questionId = getIntent().getStringExtra("questionId");
        type = getIntent().getStringExtra("type");
        if (getIntent().getBooleanExtra("isCompany", false)) {
            fw.setVisibility(View.VISIBLE);
            // The cast needs the refresh layout's parent to be a RelativeLayout; the margin of
            // DensityUtil.dip2px(this, 48) keeps the list's bottom clear of the visible fw bar.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
            params.setMargins(0, 0, 0, DensityUtil.dip2px(this, 48));
            mRefreshLayout.setLayoutParams(params);
        } else {
            fw.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
            // The margin is reset to 0 explicitly, so the list reaches the bottom once fw is gone.
            params.setMargins(0, 0, 0, 0);
            mRefreshLayout.setLayoutParams(params);
        }

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        // At this point Bean is null and replyBean is empty; real content arrives through
        // handleData or handlesData.
        mAdapter = new InterViewAdapter(this, Bean, replyBean);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);


    }

    @Override
    public void initData() {
        Intent in = getIntent();
        //刷新数据
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Reset on every refresh; nothing else in this class reads it.
                number = 10;
                // An empty lastId asks for the first page, and isRefresh true makes the handler
                // replace the list rather than append.
                getData(questionId, "", true);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                if (replyBean.isEmpty()) {
                    mRefreshLayout.onComplete();
                    return;
                }
                // The cursor is the id of the last reply held; for example, with 10 replies loaded
                // the request carries the 10th reply's id.
                getData(questionId, replyBean.get(replyBean.size() - 1).getId(), false);
            }
        });
        // Posted so it runs after the layout is attached, then shows the spinner and starts a
        // refresh.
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
        // Reloads the first page each time the activity returns to the front, for example after
        // InterViewWindow closes, replacing any pages loaded so far.
        getData(questionId, "", true);
    }

    private void getData(String questionId, String lastId, final boolean isRefresh) {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Only the error body is handed to ErrorBeanUtil; the list is left as it was.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more indicator
                // always stops.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // The field is read through the outer instance because getData's parameters do
                    // not include type; the value picks the response schema and so the adapter
                    // class.
                    if(MyInterViewActivity.this.type.equals("1")){
                        Type typeOfT = new TypeToken<InterViewBean>() {
                        }.getType();
                        Bean = AppContext.createGson().fromJson(s, typeOfT);
                        if (Bean != null) {
                            List<ReplyInfoBean> replyInfo = Bean.getReply_info();
                            handleData(replyInfo, isRefresh);
                        }
                    }else{
                        Type typeOfT = new TypeToken<InterViewsBean>() {
                        }.getType();
                        Beans = AppContext.createGson().fromJson(s, typeOfT);
                        if (Beans != null) {
                            List<ReplyInfoBean> replyInfo = Beans.getReply_info();
                            handlesData(replyInfo, isRefresh);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(i, headers, s, e);
                }
            }
        };
        // The contract id comes straight from the intent, the question id from the argument, and
        // lastId is the paging cursor.
        CyneZoApi.Interlist(getIntent().getStringExtra("contractid"), questionId, lastId, textHttpResponseHandler);
    }


    @Override
    public void onClick(View v) {
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        int i = v.getId();
        if (i == R.id.btn_back_close) {
            finish();

        } else if (i == R.id.btn_partake) {
            // The ids are forwarded under different key names, contract_id and discuss_id, plus
            // type and isdismiss set to "1", as InterViewWindow expects them.
            Intent intent = new Intent(MyInterViewActivity.this, InterViewWindow.class);
            intent.putExtra("contract_id", getIntent().getStringExtra("contractid"));
            intent.putExtra("discuss_id", getIntent().getStringExtra("questionId"));
            intent.putExtra("type", type);
            intent.putExtra("isdismiss","1");
            startActivity(intent);
        }
    }

    private void handleData(List<ReplyInfoBean> datas, boolean isRefresh) {
        // A refresh builds a new adapter instead of notifying the old one, so the adapter receives
        // the freshly parsed Bean together with the refilled list.
        if (isRefresh) {
            replyBean.clear();
            replyBean.addAll(datas);
            mAdapter = new InterViewAdapter(this, Bean, replyBean);
            mAdapter.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            // Load-more appends to the same list the current adapter holds; a page of 0 replies
            // leaves the list unchanged and only shows the toast.
            replyBean.addAll(datas);
            mAdapter.notifyDataSetChanged();

            if (datas.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }
    private void handlesData(List<ReplyInfoBean> datas, boolean isRefresh) {
        // Mirrors handleData for the InterViewsBean schema; its append branch needs mAdapters from
        // an earlier refresh of this type.
        if (isRefresh) {
            replyBean.clear();
            replyBean.addAll(datas);
            mAdapters = new InterViewsAdapter(this, Beans, replyBean);
            mAdapters.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapters);
            mAdapters.notifyDataSetChanged();
        } else {
            replyBean.addAll(datas);
            mAdapters.notifyDataSetChanged();

            if (datas.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    //动作监听
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T recyclerAdapter, final int topicPosition) {
        // Only a TopicDiscussListAdapter gets its row refreshed at topicPosition; any other
        // adapter type skips this step.
        if (recyclerAdapter instanceof TopicDiscussListAdapter) {
            TopicDiscussListAdapter recordAdapter = (TopicDiscussListAdapter) recyclerAdapter;
            recordAdapter.refreshDataList(topicPosition);
        }
        if (!flag && mAdapter.getDataBeanList().get(0).isBuy()) {
            flag = true;
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onPause() {
        // Playback is stopped before the activity leaves the foreground, so audio does not keep
        // running behind another screen.
        stopRecord();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The check keeps an older instance being destroyed from clearing the field after a newer
        // instance has set it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void stopRecord() {
        // Stops the shared player first, then clears every item's playing flag so no row keeps
        // showing a play animation.
        AppContext.getInstance().getRecordButtonUtil().stopPlay();//停止播放
        //将所有的播放动画设置为false
        List<ClassRoomItemDataBean> dataBeanList = mAdapter.getDataBeanList();
        if (dataBeanList != null) {
            for (ClassRoomItemDataBean dataBean : dataBeanList) {
                dataBean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            // Setting the shared position to -1 means no item counts as the one that was last
            // playing.
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }

}
