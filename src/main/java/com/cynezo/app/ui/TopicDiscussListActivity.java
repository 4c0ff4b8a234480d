/*
 * Shows one discussion topic with its replies, loaded page by page from a remote API with
 * pull-to-refresh and load-more. initData reads the intent extras, registers the refresh listener
 * and posts a first refresh. Every request goes through getData, whose handler parses the response
 * and passes the replies to handleData. handleData either refills the shared replyBean list and
 * rebuilds the adapter, or appends to it. The type field picks the paging mode: "hot" pages by a
 * numeric offset kept in number, any other value by a cursor taken from the last loaded reply.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cynezo.app.company.ComInviteActivity;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.TopicDiscussListBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.activity.ClassRoomInviteActivity;
import com.cynezo.app.newclassrooms.activity.DiscussDetailActivity;
import com.cynezo.app.newclassrooms.activity.ToPicPopupWindow;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.ClassRoomRecordLayout;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, the adapter's item listener and the record-layout listener, so
 * button, list and recording events all land in this activity.
 */
public class TopicDiscussListActivity extends BaseActivity
        implements View.OnClickListener, TopicDiscussListAdapter.OnItemClickListener, ClassRoomRecordLayout.ClassRoomRecordLayoutListener{

    @Bind(R.id.btn_back_close)
    Button btnBack;
    @Bind(R.id.btn_share)
    Button btnShare;
    @Bind(R.id.rv_lay_question)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView mListView;
    /**
     * Replaced by handleData on every clearing load, so keep no other reference to it.
     */
    private TopicDiscussListAdapter mAdapter;
    private String questionId;
    /**
     * Selects the company endpoint, and in load-more it selects paging by reply id instead of
     * reply date.
     */
    private boolean isCompany;
    /**
     * Paging mode sent with every request, and also given to each new adapter. onAskerClick and
     * onAnswerClick change it.
     */
    String type = "hot";
    /**
     * Set at the end of the first initData so the intent's type extra is applied only once.
     */
    private boolean typeRead;
    @Override
    protected int getContentView() {
        return R.layout.activity_discuss_list_top;
    }

    private TopicDiscussListBean topicDiscussListBean;
    private TopicDiscussListBean.DiscussBean discussBean;
    /**
     * One list for the activity's whole life: handleData clears and fills it in place, and each
     * new adapter is handed this same list.
     */
    private List<TopicDiscussListBean.ReplyBean> replyBean = new ArrayList<>();

    @Bind(R.id.fw)
    LinearLayout fw;
    @Bind(R.id.btn_invite)
    LinearLayout Btninvite;
    @Bind(R.id.btn_partake)
    LinearLayout Btnpartake;
    /**
     * Static handle to the live screen, set at the end of onCreate and cleared in onDestroy.
     */
    public static TopicDiscussListActivity instance;
    boolean isShowInvite;
    /**
     * Opens the non-company view of a topic; with no type extra the list starts in "hot" mode.
     */
    public static void getIn(Context context, String id) {
        Intent in = new Intent(context, TopicDiscussListActivity.class);
        in.putExtra("questionId", id);
        in.putExtra("isCompany", false);
        context.startActivity(in);
    }

    /**
     * Same as above but with a starting paging type, which initData reads only on its first run.
     */
    public static void getIn(Context context, String id, String type) {
        Intent in = new Intent(context, TopicDiscussListActivity.class);
        in.putExtra("questionId", id);
        in.putExtra("isCompany", false);
        in.putExtra("type", type);
        context.startActivity(in);
    }

    public static void getIn(Context context, String id,boolean isCompany){
        Intent in =new Intent(context,TopicDiscussListActivity.class);
        in.putExtra("questionId",id);
        in.putExtra("isCompany",isCompany);
        context.startActivity(in);
    }
    /**
     * userid and contract_id are not used for loading; they are forwarded to the invite and detail
     * screens, and noShare only to the detail screen.
     */
    public static void getIn(Context context, String id, String userid, String contract_id,boolean isCompany,boolean noShare) {
        Intent in = new Intent(context, TopicDiscussListActivity.class);
        in.putExtra("questionId", id);
        in.putExtra("isCompany", isCompany);
        in.putExtra("userid", userid);
        in.putExtra("contract_id", contract_id);
        in.putExtra("noShare", noShare);
        context.startActivity(in);
    }
    public static void getIn(Context context, String id, String userid, String contract_id,boolean isCompany,boolean noShare,String type) {
        Intent in = new Intent(context, TopicDiscussListActivity.class);
        in.putExtra("questionId", id);
        in.putExtra("isCompany", isCompany);
        in.putExtra("userid", userid);
        in.putExtra("contract_id", contract_id);
        in.putExtra("noShare", noShare);
        in.putExtra("type", type);
        context.startActivity(in);
    }
    /**
     * A true showInvite makes initData hide the invite button.
     */
    public static void getIn(Context context, String questionId, String userid, String contract_id,boolean isCompany,boolean noShare,boolean showInvite) {
        Intent in = new Intent(context, TopicDiscussListActivity.class);
        in.putExtra("questionId", questionId);
        in.putExtra("isCompany", isCompany);
        in.putExtra("userid", userid);
        in.putExtra("contract_id", contract_id);
        in.putExtra("noShare", noShare);
        in.putExtra("isShowInvite",showInvite);
        context.startActivity(in);



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used right here, so they must already be bound when super.onCreate
        // returns.
        fw.setVisibility(View.VISIBLE);

        Btnpartake.setOnClickListener(this);
        Btninvite.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        initView();
        instance=this;
    }

    private void initView() {

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        /*创建一个线性布局管理器*/
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(mLinearLayoutManager);
        //创建Adapter的实例
        mAdapter = new TopicDiscussListAdapter(this, discussBean, replyBean,type,this,isCompany);
        mAdapter.setClassRoomRecordLayoutListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        questionId = intent.getStringExtra("questionId");
        // Only the first call may take type from the intent. onAskerClick and onAnswerClick set
        // type before calling back in, and this guard keeps their value.
        if(!typeRead && intent.getStringExtra("type")!=null){
            type = intent.getStringExtra("type");
        }
        typeRead = true;
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        isShowInvite= getIntent().getBooleanExtra("isShowInvite", false);
        if (isShowInvite){
            Btninvite.setVisibility(View.GONE);
        }
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh restarts offset paging: the first page uses an empty cursor, so the
                // next load-more asks for offset 10.
                number = 10;
                getData(questionId, type, "",true);

            }

            @Override
            public void onLoadMore() {
                 // Offset paging sends the current number as the cursor and advances it at once.
                 // For example, it sends "10" and then holds 20; if that append fails, onFailure
                 // takes the 10 back so the same offset is retried.
                 if(type.equals("hot")){
                    Log.e("lalalala", "onLoadMore: "+String.valueOf(number));
                    getData(questionId, type, "" + String.valueOf(number),false);
                    number+=10;
                }else{
                     // Cursor paging needs a last reply; with none loaded, a load-more turns into
                     // a full clearing load.
                     if(replyBean.isEmpty()){
                        getData(questionId, type, "",true);
                    }else if(isCompany){
                        // Company lists page by the last reply's id, others by its reply date.
                        getData(questionId, type, replyBean.get(replyBean.size() - 1).getId(),false);
                    }else{
                        getData(questionId, type, replyBean.get(replyBean.size() - 1).getReply_date(),false);
                    }

                }
            }
        });
        // Posted so the spinner and the refresh start only once the layout has been attached.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }
    /**
     * Next offset for "hot" load-more. The first page is fetched with an empty cursor, so paging
     * carries on at 10.
     */
    private Integer number = 10;
    @Override
    protected void onResume() {
        super.onResume();
        // Offset paging restarts at the second page only while no replies are loaded.
        if (replyBean.isEmpty()) number = 10;
    }

    /**
     * time is the paging cursor: empty for the first page, an offset for "hot", or a reply id or
     * date otherwise. clear says whether the result replaces the list or extends it.
     */
    private void getData(String questionId, final String type, String time,final boolean clear){
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more indicator is
                // ended either way.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // This local Type shadows the type parameter only inside this block; onFailure
                    // still sees the request's String type.
                    Type type = new TypeToken<TopicDiscussListBean>() {}.getType();
                    topicDiscussListBean = AppContext.createGson().fromJson(responseString, type);
                    // A null parse result, as Gson gives for an empty body, is dropped without any
                    // message.
                    if (topicDiscussListBean != null) {
                        ZhuGeUtil.getmInstance().addEvent("进入话题详情页","话题标题",topicDiscussListBean.getDiscuss().getTitles());

                        discussBean = topicDiscussListBean.getDiscuss();

                        List<TopicDiscussListBean.ReplyBean> reply = topicDiscussListBean.getReply();
                        handleData(reply,clear);
                    }
                } catch (Exception e) {
                    // Any exception from parsing, from a missing discuss object or from handleData
                    // (such as a null reply list) is reported through onFailure, which also rolls
                    // back the offset.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Rolls back the offset that onLoadMore advanced. It checks the type captured for
                // this request, so a type change while the request is in flight does not affect
                // the rollback.
                if (!clear && "hot".equals(type)) {
                    number -= 10;
                }
                ToastUtils.showToast(TopicDiscussListActivity.this, "加载失败");
            }
        };
        if (isCompany) {
            CyneZoApi.discusslistCompany(questionId, type, time, handler);
        } else {
            CyneZoApi.discusslist(questionId, type, time, handler);
        }
    }

    @Override
    public void onClick(View view) {
        // Re-read from the intent; it is the same extra that initData stores in the field.
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        switch (view.getId()) {
            case R.id.btn_partake: {
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(this);
                    return;
                }
                Intent in = new Intent(this, ToPicPopupWindow.class);
                in.putExtra("questionId", questionId);
                in.putExtra("isCompany", isCompany);
                startActivity(in);
            }
            break;
            case R.id.btn_share: {
                // Sharing needs the loaded title and reply count, so this button does nothing
                // before the first successful load.
                if (discussBean == null) {
                    return;
                }
                // Stops any recording that is playing before the share sheet opens.
                stopRecord();
                String shareUrl = "http://www.portal.example/discuss/" + questionId + ".html";
                ZhuGeUtil.getmInstance().addEvent("点击分享","内容类型","话题");
                ZhuGeUtil.getmInstance().addEvent("点击分享","内容标题",discussBean.getTitles());
                ShareSheetPop.goInto(this, questionId, discussBean.getTitles(), "", shareUrl, discussBean.getReply_num() + "个讨论","13");
                break;
            }
            case R.id.btn_back_close: {
                finish();
            }
            break;
            case R.id.btn_invite: {
                // Nothing opens without a loaded discussion and a signed-in user; both checks run
                // before any extras are read.
                if (discussBean == null) {
                    return;
                }
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(this);
                    return;
                }
                //点击邀请回答
                String userid = getIntent().getStringExtra("userid");
                String contract_id = getIntent().getStringExtra("contract_id");
                // Forwards the intent's type extra, not the current type field, so a type picked
                // in the list is not passed on.
                String type = getIntent().getStringExtra("type");
                Intent intent = new Intent();
                if (isCompany) {
                    intent.setClass(this, ComInviteActivity.class);
                } else {
                    intent.setClass(this, ClassRoomInviteActivity.class);
                }
                intent.putExtra("questionId", questionId);
                intent.putExtra("isCompany", isCompany);
                intent.putExtra("userid", userid);
                intent.putExtra("contract_id", contract_id);
                intent.putExtra("type", type);

                startActivity(intent);

            }
            break;
        }
    }

    /**
     * Called from inside onSuccess's try block, so anything thrown here ends up in onFailure.
     */
    private void handleData(List<TopicDiscussListBean.ReplyBean> replyList,boolean clear){
        // A clearing load refills the same list in place and builds a new adapter. This is the
        // only point where a newly loaded discussBean and the current type reach the list.
        if(clear){
            replyBean.clear();
            this.replyBean.addAll(replyList);
            mAdapter = new TopicDiscussListAdapter(this, discussBean, replyBean,type,this,isCompany);
            mAdapter.setClassRoomRecordLayoutListener(this);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }else{
            // An append keeps the current adapter; an empty page leaves the list unchanged and
            // shows the no-more toast.
            this.replyBean.addAll(replyList);
            mAdapter.notifyDataSetChanged();
            if(replyList.size()==0){
                ToastUtils.showToast(this,"没有更多了");
            }
        }

    }

    @Override
    public void onAskerClick(String type) {
        // Switching type reloads from scratch: initData keeps this type because typeRead is
        // already set, then registers the listener again and posts a new refresh.
        this.type = type;
        stopRecord();
        initData();
    }

    @Override
    public void onAnswerClick(String type) {
        this.type = type;
        stopRecord();
        initData();
    }

    @Override
    public void onCollectLinClick(String discussId, boolean collected) {
        if (discussBean == null) {
            return;
        }
        if (!AppContext.getInstance().isLogin()) {
            UIHelper.showLoginWindows(this);
            return;
        }

        // collected picks the call: true removes the saved topic, false saves it. Either success
        // reloads the whole list so the new state shows.
        if (collected) {
            CyneZoApi.DiscussTopDelete(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                    stopRecord();
                    initData();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                }
            });

        } else {
            CyneZoApi.DiscussTopSubmit(discussId, new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    ZhuGeUtil.getmInstance().addEvent("点击收藏","内容类型","话题");
                    ZhuGeUtil.getmInstance().addEvent("点击收藏","内容标题",discussBean.getTitles());
                    AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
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
    public void onIssuesQuestionClick(String questionId) {
        if (isCompany) {
            getIn(this, questionId, true);
        }
        else {
            getIn(this, questionId);
        }

    }

    @Override
    public void onWriteDiscussClick() {
        // Passes the loaded discussion title along with the question id, so discussBean has to be
        // set by the time this runs.
        Intent intent = new Intent(this, QuestionWriteDisCussActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("columns", "5");
        intent.putExtra("title", discussBean.getTitles());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }

    @Override
    public void onDiscussItemClick(TopicDiscussListBean.ReplyBean replyBean) {
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        String userid = getIntent().getStringExtra("userid");
        String contract_id = getIntent().getStringExtra("contract_id");
        Intent intent = new Intent(this, DiscussDetailActivity.class);
        intent.putExtra("id", replyBean.getId());
        intent.putExtra("isCompany", isCompany);
        intent.putExtra("userid", userid);
        intent.putExtra("type", type);
        intent.putExtra("questionId", questionId);
        intent.putExtra("noShare", getIntent().getBooleanExtra("noShare", false));
        intent.putExtra("contract_id", contract_id);
        startActivity(intent);
    }

    private boolean flag = true;
    @Override
    public <T extends RecyclerView.Adapter> void onRecordListener(T adapter, int position) {
        if (adapter instanceof TopicDiscussListAdapter) {
            ((TopicDiscussListAdapter) adapter).refreshDataList(position);
        }
        if (!flag) {
            if (mAdapter.getDataBeanList().get(0).isBuy()){
                flag=true;
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onRecordViewClick(String viewType) {

    }

    @Override
    public void onListenLinClick() {

    }

    @Override
    protected void onPause() {
        // Playback is stopped before the activity pauses, so a recording does not keep playing
        // once the screen is left.
        stopRecord();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Uses the app-wide record player held by AppContext, so this stops whatever recording is
     * playing, not only one started from this list.
     */
    private void stopRecord() {
        AppContext.getInstance().getRecordButtonUtils().stopPlay();
    }

}
