/*
 * Shows one discussion question and its paged replies in a pull-to-refresh list, with footer
 * buttons to take part, invite others, share and go back. initData reads the launching intent,
 * lays out the footer and installs the refresh listener. Pull-to-refresh and onResume both call
 * getData for the first page, and load-more calls it with a cursor. getData picks the company or
 * regular endpoint, and its handler parses the response and passes the replies to handleData,
 * which either rebuilds the adapter or appends. Adapter callbacks change type or collection state
 * and then rerun initData to reload, and stopRecord halts audio playback before leaving or
 * reloading.
 */
package com.cynezo.app.myschool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.TopicDiscussListAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.fragment.DynamicFragment;
import com.cynezo.app.newclassrooms.activity.ToPicPopupWindow;
import com.cynezo.app.ui.QuestionWriteDisCussActivity;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SchDiscussListActivity extends BaseActivity implements View.OnClickListener, TopicDiscussListAdapter.OnItemClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    /**
     * Read from the intent by initData. While it is still null, initData also takes the type
     * extra, so later reruns keep the type the adapter callbacks chose.
     */
    private String questionId;

    @Bind(R.id.rv_list_view)
    RecyclerView mListView;

    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    /**
     * Recreated on every successful refresh in handleData, because the constructor takes
     * discussBean, type and isCompany. replyBean is the same list instance, so appends only need a
     * notify.
     */
    private TopicDiscussListAdapter mAdapter;
    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_share)
    Button btnShare;

    private TopicDiscussListBean TopicDiscussListBean;
    /**
     * Question header, replaced on each successful response and read by share, write-discussion
     * and the adapter. It stays null until a response has been parsed.
     */
    private TopicDiscussListBean.DiscussBean discussBean;
    @Bind(R.id.btn_partake)
    LinearLayout Btnpartake;
    @Bind(R.id.fw)
    LinearLayout fw;
    @Bind(R.id.btn_invite)
    LinearLayout Btninvite;
    private boolean isCompany;
    /**
     * Starts as "hot". The first initData replaces it with the launching intent's "type" extra when present,
     * and onAskerClick and onAnswerClick replace it with the id the adapter passes.
     */
    String type = "hot";
    /**
     * The one list shared with the adapter. handleData clears and refills it on refresh and
     * appends to it on load-more, and onLoadMore takes its last element as the cursor.
     */
    private List<TopicDiscussListBean.ReplyBean> replyBean = new ArrayList<>();
    private boolean flag = true;
    /**
     * Offset sent as the cursor when type is hot. It is reset to 10 before each first-page load
     * and raised by 10 after each successful load-more, giving 10, then 20, then 30.
     */
    private Integer number = 10;
    /**
     * Read from the intent in initData. It shows the invite button, picks the footer layout when
     * DynamicFragment.state is set, and is forwarded to the detail screen.
     */
    boolean isShowInvite;

    /**
     * Starts this screen with the extras that initData and the click handlers read back. isNotice
     * is not set here, so it reads as false.
     */
    public static void getIn(Context context, String questionId, String userid, String contractId, boolean isCompany, boolean noShare, boolean isShowInvite) {
        Intent intent = new Intent(context, SchDiscussListActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("isCompany", isCompany);
        intent.putExtra("userid", userid);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("noShare", noShare);
        intent.putExtra("isShowInvite", isShowInvite);
        context.startActivity(intent);
    }

    /**
     * Same as the other getIn, plus isNotice, which shows the footer bar when
     * DynamicFragment.state is empty or "0".
     */
    public static void getIn(Context context, String questionId, String userid, String contractId, boolean isCompany, boolean noShare, boolean isShowInvite, boolean isNotice) {
        Intent intent = new Intent(context, SchDiscussListActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("isCompany", isCompany);
        intent.putExtra("userid", userid);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("noShare", noShare);
        intent.putExtra("isShowInvite", isShowInvite);
        intent.putExtra("isNotice", isNotice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The next lines use the bound views, so they must already be bound when super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        Btnpartake.setOnClickListener(this);
        Btninvite.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnShare.setVisibility(View.GONE);
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_discuss_list_top;
    }

    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        // Built with whatever discussBean, type and isCompany hold at this point. handleData
        // installs a fresh adapter on each successful refresh, so later values take effect there.
        mAdapter = new TopicDiscussListAdapter(this, discussBean, replyBean, type, this, isCompany);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intentQuestion = getIntent();
        // questionId is null only before the first pass, or when the intent carries none. Reruns
        // from onAskerClick, onAnswerClick and the collect callbacks therefore keep the type they
        // set instead of the intent's.
        if (questionId == null && intentQuestion.getStringExtra("type") != null) {
            type = intentQuestion.getStringExtra("type");
        }
        questionId = intentQuestion.getStringExtra("questionId");
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        isShowInvite = getIntent().getBooleanExtra("isShowInvite", false);
        if (isShowInvite) {
            Btninvite.setVisibility(View.VISIBLE);
        }
        // The cast requires the refresh layout to sit in a RelativeLayout. The bottom margin
        // leaves 48dp for the footer bar fw when it is shown and 0 when it is hidden.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        // A non-empty state other than "0" lets isShowInvite decide whether the footer shows;
        // otherwise the isNotice extra decides.
        String state = DynamicFragment.state;
        if (!TextUtils.isEmpty(state) && !state.equals("0")) {
            if (isShowInvite) {
                layoutParams.bottomMargin = DensityUtil.dip2px(SchDiscussListActivity.this, 48);
                mRefreshLayout.setLayoutParams(layoutParams);
                fw.setVisibility(View.VISIBLE);
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(SchDiscussListActivity.this, 0);
                mRefreshLayout.setLayoutParams(layoutParams);
                fw.setVisibility(View.GONE);
            }
        } else {
            if (getIntent().getBooleanExtra("isNotice", false)) {
                layoutParams.bottomMargin = DensityUtil.dip2px(SchDiscussListActivity.this, 48);
                mRefreshLayout.setLayoutParams(layoutParams);
                fw.setVisibility(View.VISIBLE);
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(SchDiscussListActivity.this, 0);
                mRefreshLayout.setLayoutParams(layoutParams);
                fw.setVisibility(View.GONE);
            }
        }
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh resets the hot offset and reloads the first page with an empty
                // cursor.
                number = 10;
                getData(questionId, type, "", true);
            }

            @Override
            public void onLoadMore() {
                // Cursor for other types: the last reply's id for company lists, its reply_date
                // otherwise. An empty replyBean reloads the first page instead.
                if (type.equals("hot")) {
                    Log.e("lalalala", "onLoadMore: " + String.valueOf(number));
                    getData(questionId, type, number + "", false);
                    // The offset advances in handleData once a load-more succeeds, so the next
                    // load-more asks for the following page.
                } else if (replyBean.isEmpty()) {
                    // There is no reply to take a cursor from, so the first page is loaded as a
                    // refresh.
                    getData(questionId, type, "", true);
                } else {
                    // If isCompany is true and the last reply's id is "42", the request carries
                    // "42" as the cursor.
                    getData(questionId, type, isCompany ? replyBean.get(replyBean.size() - 1).getId() : replyBean.get(replyBean.size() - 1).getReply_date(), false);
                }

            }
        });
        // Posted so it runs once the view is attached. It shows the spinner and starts a refresh,
        // which loads the first page.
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
        // Reloads the first page each time the screen returns to the foreground, with the offset
        // back at 10.
        number = 10;
        getData(questionId, type, "", true);
    }

    /**
     * reply_date is the cursor: empty for the first page, the offset for hot lists, or the last
     * reply's id or date otherwise. isRefresh is carried through to handleData, which uses it to
     * choose between replacing and appending.
     */
    private void getData(String questionId, String type, String reply_date, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the refresh or load-more indicator stops
                // either way.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int arg0, Header[] arg1, String arg2) {
                try {
                    Type type = new TypeToken<TopicDiscussListBean>() {
                    }.getType();
                    com.cynezo.app.improve.bean.classroom.TopicDiscussListBean topicDiscussListBean = AppContext.createGson().fromJson(arg2, type);
                    if (topicDiscussListBean != null) {
                        // The question header is updated on every response, load-more pages
                        // included.
                        discussBean = topicDiscussListBean.getDiscuss();
                        topicDiscussListBean.getDiscuss();
                        List<TopicDiscussListBean.ReplyBean> replyBean = topicDiscussListBean.getReply();
                        handleData(replyBean, isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors, and exceptions thrown inside handleData, go to onFailure.
                    // onFailure shows a message, and the list keeps whatever state it had reached.
                    onFailure(arg0, arg1, arg2, e);
                }
            }

            @Override
            public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
                ToastUtils.showToast(SchDiscussListActivity.this, "加载失败");
            }
        };
        // Company and regular lists use different endpoints that take the same arguments.
        if (isCompany) {
            CyneZoApi.discusslistCompany(questionId, type, reply_date, handler);
        } else {
            CyneZoApi.discusslist(questionId, type, reply_date, handler);
        }
    }

    @Override
    public void onClick(View v) {
        final boolean aBoolean = getIntent().getBooleanExtra("isCompany", false);
        switch (v.getId()) {
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_partake:
                Intent intentPic = new Intent(SchDiscussListActivity.this, ToPicPopupWindow.class);
                intentPic.putExtra("questionId", questionId);
                intentPic.putExtra("isCompany", aBoolean);
                startActivity(intentPic);
                break;
            case R.id.btn_invite:
                String userid = getIntent().getStringExtra("userid");
                String contract_id = getIntent().getStringExtra("contract_id");
                // This local type shadows the field, so the invite screen receives the launch
                // extra, not the type chosen in the list.
                String type = getIntent().getStringExtra("type");
                Intent intent = new Intent();
                intent.setClass(SchDiscussListActivity.this, CreateInviteListActivity.class);
                intent.putExtra("questionId", getIntent().getStringExtra("questionId"));
                intent.putExtra("isCompany", aBoolean);
                intent.putExtra("userid", userid);
                intent.putExtra("contract_id", contract_id);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.btn_share:
                // Playback stops before the share dialog opens. The title and reply count come
                // from discussBean, so a response must have been parsed first.
                stopRecord();
                UIHelper.shareH5Disscuss(this, "http://www.news-portal.example/discuss/" + questionId + ".html", discussBean.getTitles(), discussBean.getReply_num() + "个讨论");
                break;
            default:
                break;
        }
    }


    /**
     * On refresh, the shared list is refilled and a new adapter is installed so it picks up the
     * latest discussBean and type. On load-more, the page is appended, the offset advances by 10,
     * and an empty page shows a toast.
     */
    private void handleData(List<TopicDiscussListBean.ReplyBean> data, boolean isRefresh) {
        if (isRefresh) {
            replyBean.clear();
            replyBean.addAll(data);
            mAdapter = new TopicDiscussListAdapter(this, discussBean, replyBean, type, this, isCompany);
            mAdapter.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            replyBean.addAll(data);
            // Advances for every type, though only hot lists send it. onRefreshing and onResume
            // set it back to 10.
            number += 10;
            mAdapter.notifyDataSetChanged();
            if (data.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    @Override
    public void onRecordViewClick(String mp3Path) {

    }

    @Override
    public void onAskerClick(String id) {
        // The adapter passes the new list type as id. Because questionId is already set, rerunning
        // initData keeps this type and triggers a first-page reload.
        this.type = id;
        stopRecord();
        initData();
    }

    @Override
    public void onAnswerClick(String id) {
        // Same flow as onAskerClick: store the type, stop playback, rerun initData.
        this.type = id;
        stopRecord();
        initData();
    }

    @Override
    public void onCollectLinClick(String discussId, boolean isCollect) {
        // isCollect is the current state: true removes the collection and false adds it. On
        // success a toast is shown, playback stops and initData reloads the list; a failure shows
        // nothing.
        if (isCollect) {
            CyneZoApi.DiscussTopDelete(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    stopRecord();
                    initData();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        } else {
            CyneZoApi.DiscussTopSubmit(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                    stopRecord();
                    initData();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        }

    }

    @Override
    public void onWriteDiscussClick() {
        // The title is read from discussBean, so this needs a parsed response.
        Intent intent = new Intent(SchDiscussListActivity.this, QuestionWriteDisCussActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("columns", "5");
        intent.putExtra("title", discussBean.getTitles());
        startActivity(intent);
    }

    @Override
    public void onDiscussItemClick(TopicDiscussListBean.ReplyBean replyBean) {
        boolean aBoolean = getIntent().getBooleanExtra("isCompany", false);
        String userid = getIntent().getStringExtra("userid");
        String contract_id = getIntent().getStringExtra("contract_id");
        Intent intent = new Intent(SchDiscussListActivity.this, SchDiscussDetailActivity.class);
        intent.putExtra("id", replyBean.getId());
        intent.putExtra("isCompany", aBoolean);
        intent.putExtra("userid", userid);
        intent.putExtra("type", type);
        intent.putExtra("questionId", questionId);
        intent.putExtra("noShare", getIntent().getBooleanExtra("noShare", false));
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("ishowvite", isShowInvite);
        startActivity(intent);
    }

    @Override
    public void onIssuesQuestionClick(String userid) {

    }

    @Override
    public void onListenLinClick() {
    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Only a TopicDiscussListAdapter has its row at position refreshed; any other adapter is
        // skipped.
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
        // Stopping here keeps audio from playing on after the activity leaves the foreground.
        stopRecord();
        super.onPause();
    }

    /**
     * Stops the app-wide player, clears every item's playing flag and resets
     * ClassRoomRecordLayout.prePlayingPosition to -1, so no row shows as playing. mAdapter must
     * already exist, which initView ensures from onCreate. If the adapter returns no item list,
     * only the player is stopped.
     */
    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtil().stopPlay();
        List<ClassRoomItemDataBean> itemDataBeen  = mAdapter.getDataBeanList();
        if (itemDataBeen !=null) {
            for (ClassRoomItemDataBean bean: itemDataBeen
                 ) {
                bean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
