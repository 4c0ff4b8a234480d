/*
 * Shows a discussion topic and its replies in a pull-to-refresh list, and routes toolbar and item
 * actions to other screens. The launch extras written by getIn supply the question id, list type
 * and context ids. initData reads them and wires refresh and load-more to getData. getData calls
 * the company discussion list API and hands the parsed replies to handleData. A refresh replaces
 * the shared reply list and rebuilds the adapter, while load-more appends to it. Voice playback in
 * the adapter's items is stopped through stopRecord before the screen pauses, navigates away or
 * reloads.
 */
package com.cynezo.app.newservice.activity;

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

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.TopicDiscussListAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.SchDiscussDetailActivity;
import com.cynezo.app.newclassrooms.activity.StudentInviteListActivity;
import com.cynezo.app.newclassrooms.activity.ToPicPopupWindow;
import com.cynezo.app.ui.QuestionWriteDisCussActivity;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ServiceDiscussListActivity extends BaseActivity implements View.OnClickListener, TopicDiscussListAdapter.OnItemClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener {

    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;
    @Bind(R.id.btn_partake)
    LinearLayout Btnpartake;
    @Bind(R.id.fw)
    LinearLayout fw;
    @Bind(R.id.btn_invite)
    LinearLayout Btninvite;
    private TopicDiscussListAdapter mAdapter;
    private String questionId;
    private TopicDiscussListBean TopicDiscussListBean;
    private boolean noShare;
    private TopicDiscussListBean.DiscussBean discussBean;
    /**
     * List type sent to the API. It is "hot" unless a launch extra or an asker/answer click
     * replaces it, and it decides whether load-more pages by offset or by last reply id.
     */
    String type = "hot";
    /**
     * This same list instance is passed to every adapter, so it is changed in place rather than
     * reassigned; that way notifyDataSetChanged sees the changes.
     */
    private List<TopicDiscussListBean.ReplyBean> replyBean = new ArrayList<>();
    private boolean flag = true;
    /**
     * Offset for "hot" paging. Refresh and onResume reset it to 10, and each hot load-more sends
     * it and then adds 10.
     */
    private Integer number = 10;


    /**
     * Starts the screen with the extras that initData and the click handlers read back. Neither
     * overload sets "isShowInvite" or "isCompany", so both of those fall back to false.
     */
    public static void getIn(Context context, String questionId, String userid, String contract_id, String cmy_id, String type, boolean noShare, String project) {
        Intent intent = new Intent(context, ServiceDiscussListActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("userid", userid);
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("cmy_id", cmy_id);
        intent.putExtra("type", type);
        intent.putExtra("noShare", noShare);
        intent.putExtra("project", project);
        context.startActivity(intent);
    }

    /**
     * Adds "isAdviser". When the type extra is "1", an isAdviser of "1" makes the invite button
     * open InviteListActivity instead of StudentInviteListActivity.
     */
    public static void getIn(Context context, String questionId, String userid, String contract_id, String cmy_id, String type, boolean noShare, String project, String isAdviser) {
        Intent intent = new Intent(context, ServiceDiscussListActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("userid", userid);
        intent.putExtra("contract_id", contract_id);
        intent.putExtra("cmy_id", cmy_id);
        intent.putExtra("type", type);
        intent.putExtra("noShare", noShare);
        intent.putExtra("project", project);
        intent.putExtra("isAdviser", isAdviser);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound fields are used right after super.onCreate, so the views must already be bound
        // at that point.
        Btnpartake.setOnClickListener(this);
        Btninvite.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        // Builds mAdapter here. stopRecord and the load-more path use mAdapter, so they rely on
        // this having run first.
        initView();
    }
    boolean isShowInvite;
    private void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        // The header bean is still null at this point. It only reaches the list when handleData
        // builds a new adapter after a refresh.
        mAdapter = new
                TopicDiscussListAdapter(this, discussBean, replyBean, type, this,true);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_discuss_list_top;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        questionId = intent.getStringExtra("questionId");
        // The type extra replaces the current type only when the extra is present. Because
        // onAskerClick and onAnswerClick call initData again, an extra set at launch takes effect
        // again on each of those calls.
        if (intent.getStringExtra("type") != null) {
            type = intent.getStringExtra("type");
        }
        isShowInvite = getIntent().getBooleanExtra("isShowInvite", false);
        if (isShowInvite) {
            Btninvite.setVisibility(View.GONE);
        }
        noShare = getIntent().getBooleanExtra("noShare", false);
        if (noShare) {
            btnShare.setVisibility(View.GONE);
        } else {
            btnShare.setVisibility(View.VISIBLE);
        }
        // Refresh always reloads from the start. Load-more picks its cursor by type: "hot" sends
        // the numeric offset, and other types send the id of the last loaded reply.
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                number = 10;
                getData(questionId, type, "", true);
            }

            @Override
            public void onLoadMore() {
                // Example: after a refresh number is 10, so the first load-more sends "10" and
                // sets number to 20, and the next one sends "20".
                if (type.equals("hot")) {
                    Log.e("lalalala", "onLoadMore: " + String.valueOf(number));
                    getData(questionId, type, "" + String.valueOf(number), false);
                    number = number + 10;
                } else {
                    // An empty list sends "" here, which is the same cursor a refresh uses.
                    getData(questionId, type, replyBean.isEmpty() ? "" : replyBean.get(replyBean.size() - 1).getId(), false);
                }
            }
        });
        // Posted to the layout so the spinner and the first refresh start once the view is
        // attached.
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
        // Reloads the first page every time the screen resumes. This includes returning from the
        // write, invite or detail screens, so new replies show up.
        number = 10;
        getData(questionId, type, "", true);
    }

    /**
     * last_reply_id carries either the hot offset or a reply id, depending on type. isRefresh is
     * passed on to handleData to choose between replacing and appending.
     */
    private void getData(String questionId, String type, String last_reply_id, final boolean isRefresh) {
        CyneZoApi.discusslistCompany(questionId,type, last_reply_id, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more spinner always
                // stops.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {


                    Type type = new TypeToken<TopicDiscussListBean>() {
                    }.getType();
                    // A null result leaves the list unchanged. Any exception thrown while parsing
                    // or handling is sent to onFailure, so the user gets the same failure toast as
                    // for a network error.
                    TopicDiscussListBean bean = AppContext.createGson().fromJson(responseString, type);
                    if (bean != null) {
                        discussBean = bean.getDiscuss();
                        discussBean = bean.getDiscuss();
                        List<TopicDiscussListBean.ReplyBean> replyBeen = bean.getReply();
                        handleData(replyBeen, isRefresh);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(ServiceDiscussListActivity.this, "加载失败");
            }
        });

    }

    @Override
    public void onClick(View v) {
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_invite:

                //获取点击前进入讨论列表key
                String userid = getIntent().getStringExtra("userid");
                //获取点击前进入讨论列表key
                String contract_id = getIntent().getStringExtra("contract_id");
                //获取点击前进入讨论列表key
                String cmy_id = getIntent().getStringExtra("cmy_id");

                String typt = getIntent().getStringExtra("type");
                String project = getIntent().getStringExtra("project");
                String isAdviser = getIntent().getStringExtra("isAdviser");
                Intent inviteIntent = new Intent();
                // With type "1", the target is chosen by isAdviser. Any other type opens
                // ServiceInviteActivity. The same context extras are then forwarded in every case.
                if (typt.equals("1")) {
                    if(!TextUtils.isEmpty(isAdviser)&&isAdviser.equals("1")){
                        inviteIntent.setClass(ServiceDiscussListActivity.this, InviteListActivity.class);
                    }else{
                        inviteIntent.setClass(ServiceDiscussListActivity.this, StudentInviteListActivity.class);
                    }
                } else {
                    inviteIntent.setClass(ServiceDiscussListActivity.this, ServiceInviteActivity.class);
                }
                inviteIntent.putExtra("questionId", questionId);
                inviteIntent.putExtra("userid", userid);
                inviteIntent.putExtra("contract_id", contract_id);
                inviteIntent.putExtra("cmy_id", cmy_id);
                inviteIntent.putExtra("type", typt);
                inviteIntent.putExtra("project", project);
                startActivity(inviteIntent);
                break;
            case R.id.btn_back_close:
                finish();
                break;
            case R.id.btn_share:
                stopRecord();
                // The share title and reply count come from the topic loaded by getData, so
                // nothing is shared until a load has succeeded.
                if (discussBean == null) break;
                UIHelper.shareH5Disscuss(this, "http://www.portal.example/discuss/" + questionId + ".html", discussBean.getTitles(), discussBean.getReply_num() + "个讨论");
                break;

            case R.id.btn_partake:
                //点击发布讨论
                intent = new Intent(this, ToPicPopupWindow.class);
                intent.putExtra("questionId", questionId);
                intent.putExtra("isCompany", true);
                startActivity(intent);
                break;

        }
    }

    /**
     * A refresh clears the shared list and builds a new adapter so that the latest discussBean is
     * passed in. Load-more only appends to the list and notifies the existing adapter. An empty
     * page on load-more shows the no-more-data toast.
     */
    private void handleData(List<TopicDiscussListBean.ReplyBean> replyBean2, boolean isRefresh) {
        if (isRefresh) {
            replyBean.clear();
            replyBean.addAll(replyBean2);
            mAdapter = new
                    TopicDiscussListAdapter(this, discussBean, replyBean, type, this,true);
            mAdapter.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            replyBean.addAll(replyBean2);
            mAdapter.notifyDataSetChanged();
            if (replyBean2.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }

    @Override
    public void onAskerClick(String str) {
        this.type = str;
        stopRecord();
        initData();
    }

    @Override
    public void onAnswerClick(String str) {
        this.type = str;
        stopRecord();
        initData();
    }

    @Override
    public void onListenLinClick() {

    }

    @Override
    public void onCollectLinClick(String data, boolean bool) {
        if (bool) {
            CyneZoApi.DiscussTopDelete(data, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("取消收藏成功", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                    stopRecord();
                    initData();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        } else {
            CyneZoApi.DiscussTopSubmit(data, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    AppContext.showToast("收藏成功", 1000, Gravity.NO_GRAVITY, Gravity.CENTER);
                    stopRecord();
                    initData();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void onIssuesQuestionClick(String data) {

    }

    @Override
    public void onRecordViewClick(String data) {

    }

    @Override
    public void onWriteDiscussClick() {
        Intent intent = new Intent(this, QuestionWriteDisCussActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("columns", "5");
        intent.putExtra("title", discussBean.getTitles());
        startActivity(intent);
    }

    @Override
    public void onDiscussItemClick(TopicDiscussListBean.ReplyBean replyBean) {
        String userid = getIntent().getStringExtra("userid");
        //获取点击前进入讨论列表key
        String contract_id = getIntent().getStringExtra("contract_id");
        Intent intent = new Intent(ServiceDiscussListActivity.this, SchDiscussDetailActivity.class);
        intent.putExtra("id", replyBean.getId());
        intent.putExtra("isCompany", true);
        intent.putExtra("userid", userid);
        intent.putExtra("type", type);
        intent.putExtra("cmy_id", getIntent().getStringExtra("cmy_id"));
        intent.putExtra("questionId", questionId);
        intent.putExtra("noShare", getIntent().getBooleanExtra("noShare", false));
        intent.putExtra("contract_id", contract_id);
        startActivity(intent);

    }

    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        // Passes the played position back to the adapter that reported it so the adapter can
        // update its rows.
        if (adapter instanceof TopicDiscussListAdapter) {
            ((TopicDiscussListAdapter) adapter).refreshDataList(position);
        }
        if (!flag) {
            if (mAdapter.getDataBeanList().get(0).isBuy()) {
                flag = true;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onPause() {
        // Called before super.onPause so audio does not keep playing after the screen leaves the
        // foreground.
        stopRecord();
        super.onPause();
    }

    /**
     * Stops the shared player and clears the playing flag on every item. It then resets the static
     * prePlayingPosition to -1 so the layout no longer treats any row as playing. If the adapter
     * has no data list, only the player is stopped.
     */
    private void stopRecord() {
        //停止语音播放
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
        List<ClassRoomItemDataBean> dataList = mAdapter.getDataBeanList();
        if (dataList != null) {
            for (ClassRoomItemDataBean bean : dataList) {
                bean.setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
            ClassRoomRecordLayout.prePlayingPosition = -1;
        }
    }
}
