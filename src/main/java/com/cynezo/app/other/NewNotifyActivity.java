/*
 * Lists the user's notifications with pull-to-refresh and paging, and routes a tapped notification
 * to a detail, friend-check or chat screen. The loading path matches the needs list: initData and
 * onResume trigger getData, and its handler feeds handleData, which replaces or extends nList and
 * notifies MyNoticeAdapter. onItemClick picks the target from the notification type and, for types
 * 1 to 3, from the column. Need notifications (column "3") first fetch the need's details through
 * getNeedData and only then open NewProductBroActivity with them. onResume also resets two stored
 * boolean flags before reloading.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.huanxin.singlechat.ChatActivity;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.MyNoticeAdapter;
import com.cynezo.app.other.bean.MyNoticeBean;
import com.cynezo.app.other.bean.NewNeedDetailBean;
import com.cynezo.app.ui.NewsCommentActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewNotifyActivity extends BaseActivity implements MyNoticeAdapter.OnItemClickListener,  MyNoticeAdapter.OnItemLongClickListener {

    private MyNoticeAdapter mAdapter;
    /**
     * This is the backing list of mAdapter, so it must only change together with an adapter notify
     * call.
     */
    List<MyNoticeBean> nList = new ArrayList<>();
    @Bind(R.id.Msg_back)
    ImageView BACK;
    @Bind(R.id.title_common)
    TextView title;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.contentone)
    TextView contentone;
    @Bind(R.id.contenttwo)
    TextView contenttwo;
    @Bind(R.id.image_null)
    ImageView imageNull;
    /**
     * Created in onCreate. Chat notifications store the sender here before the chat screen opens.
     */
    UserDao userDao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewNotifyActivity.this.finish();
            }
        });
        title = (TextView) findViewById(R.id.title_common);
        title.setText("通知");
        // Fills the empty-state block: the notice text and the image are shown, and the two extra
        // text lines are hidden.
        content.setText("还没有通知");
        imageNull.setBackgroundResource(R.drawable.message_null);
        contentone.setVisibility(View.GONE);
        contenttwo.setVisibility(View.GONE);
        userDao = new UserDao(NewNotifyActivity.this);
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.common_list_test;
    }

    /**
     * The activity serves as both the tap and the long-press listener of the adapter.
     */
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter = new MyNoticeAdapter(this, nList, this, this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Refresh starts from cursor 0. Load-more uses the last notification's id as the cursor,
        // so a list ending with id "120" calls getData(false, 120).
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                // Without a loaded item there is no cursor, so load-more is skipped.
                if (nList.size() == 0) {
                    return;
                }
                getData(false, Integer.valueOf(nList.get(nList.size() - 1).getId()));
            }
        });

        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }


    /**
     * Loads a need's details by article id, parses the response into NewNeedDetailBean and copies
     * its fields into extras for NewProductBroActivity. The screen opens only after the reply
     * arrives, and a failure shows the load-failed toast instead.
     */
    private void getNeedData(String articleId) {
        CyneZoApi.NeedDatailGo(articleId, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                NewNeedDetailBean Detailbean=JSONObject.parseObject(responseString, NewNeedDetailBean.class);
                Intent comment =new Intent(NewNotifyActivity.this,NewProductBroActivity.class);
                comment.putExtra("title",Detailbean.getTitle());
                comment.putExtra("id",Detailbean.getId());
                comment.putExtra("nickname",Detailbean.getNickname());
                comment.putExtra("likenum",Detailbean.getLikenum());
                comment.putExtra("userava",Detailbean.getAvatar());
                comment.putExtra("is_collect",Detailbean.getIs_collect());
                comment.putExtra("content",Detailbean.getContent());
                comment.putExtra("gs",Detailbean.getUser().getGs());
                comment.putExtra("zy",Detailbean.getUser().getZy());
                comment.putExtra("time",Detailbean.getInputtime());
                // The picture list goes as a string array list extra under "pic".
                comment.putStringArrayListExtra("pic",Detailbean.getPicturearr());
                startActivity(comment);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(NewNotifyActivity.this, "加载失败");
            }
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Both stored flags are set to false each time the screen becomes visible, and the list is
        // then reloaded from the start.
        SpUtils.saveBoolean(this, "un_pro_red_msg", false);
        SpUtils.saveBoolean(this,"notice_red_msg",false);
        getData(true,0);
    }

    /**
     * Sends the cursor as text, for example 0 as "0". isRefresh decides in handleData whether the
     * page replaces nList or is appended to it.
     */
    private void getData(final boolean isRefresh, int lastId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(NewNotifyActivity.this, "加载失败");
               }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the spinner always stops.
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    List<MyNoticeBean> comment;
                    // an empty "article" array is turned into an object so it parses into the bean
                    comment = JSON.parseArray(responseString.replace("\"article\":[]","\"article\":{}"),MyNoticeBean.class);
                    if (comment != null) {
                        handleData(comment, isRefresh);
                    }
                    // && binds tighter than ||, so an empty list shows the empty view even after a
                    // load-more. The list is hidden only on a refresh that has items.
                    if (isRefresh&&nList == null || nList.size() == 0) {
                        noneMsg.setVisibility(View.VISIBLE);
                    } else if (isRefresh&&nList != null && nList.size() > 0) {
                        noneMsg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors during parsing or applying the data go to the failure handler.
                    onFailure(statusCode, headers, responseString, e);
                }
            }

        };
        // The handler above receives the reply, and handleData updates the list.
        CyneZoApi.getNewNotice(isRefresh, lastId + "", handler);
    }

    @Override
    public void onItemClick(MyNoticeBean item){
        if (item.getUser_info() != null) {
            switch (item.getNotification_type()) {
                case "1":
                    if(item.getColumns().equals("3")) {
                        getNeedData(item.getArticle_id());
                    }else if (item.getColumns().equals("5")) {
                        QuestionDetailActivity.getIn(this, item.getArticle_id());
                    }else {
                        Intent intent = new Intent(NewNotifyActivity.this, NewsCommentActivity.class);
                        intent.putExtra("id",item.getArticle_id());
                        intent.putExtra("column",item.getColumns());
                        // For types 1 and 2 the comment screen's title comes from the article's
                        // ask_desc.
                        intent.putExtra("title",item.getArticle().getAsk_desc());
                        startActivity(intent);
                    }
                    break;
                case "2":
                    if(item.getColumns().equals("3")) {
                        getNeedData(item.getArticle_id());
                    }else if (item.getColumns().equals("5")) {
                        QuestionDetailActivity.getIn(this, item.getArticle_id());
                    }else {
                        Intent intent = new Intent(NewNotifyActivity.this, NewsCommentActivity.class);
                        intent.putExtra("id",item.getArticle_id());
                        intent.putExtra("column",item.getColumns());
                        intent.putExtra("title",item.getArticle().getAsk_desc());
                        startActivity(intent);
                    }

                    break;
                case "3":
                    if(item.getColumns().equals("3")) {
                        getNeedData(item.getArticle_id());
                    }else if (item.getColumns().equals("5")) {
                        QuestionDetailActivity.getIn(this, item.getArticle_id());
                    }else {
                        Intent intent = new Intent(NewNotifyActivity.this, NewsCommentActivity.class);
                        intent.putExtra("id",item.getArticle_id());
                        intent.putExtra("column",item.getColumns());
                        // Type 3 takes the title from the article's title field instead of
                        // ask_desc.
                        intent.putExtra("title",item.getArticle().getTitle());
                        startActivity(intent);
                    }

                    break;
                case "4":
                    // Passes the sender's avatar, nickname and group id, the notification text and
                    // the notification id.
                    Intent CheckAdd = new Intent(this, CheckAddFriendActivity.class);
                    CheckAdd.putExtra("notice_avater", item.getUser_info().getAvatar());
                    CheckAdd.putExtra( "notice_nickname",item.getUser_info().getNickname());
                    CheckAdd.putExtra("notice_groupid", item.getUser_info().getGroupid());
                    CheckAdd.putExtra("notice_content", item.getContent());
                    CheckAdd.putExtra("id", item.getId());
                    this.startActivity(CheckAdd);
                    break;
                case "5":
                case "7":
                    // Saves or updates the sender as a local contact from user_info, then opens a
                    // chat with target_userid, which is a separate field of the notification.
                    userDao.saveOrUpdateContact(item.getUser_info().getUserid(), item.getUser_info().getNickname(), item.getUser_info().getAvatar());
                    ChatActivity.goInto(this, item.getTarget_userid());
                    break;
                case "8":
                    QuestionDetailActivity.getIn(this, item.getArticle_id());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A long press does nothing on this screen.
     */
    @Override
    public void onItemLongClick(int position) {

    }

    /**
     * A refresh clears nList, refills it and redraws everything. A load-more appends and reports
     * only the new range: with 15 items and 5 new ones, the range starts at 15 with a count of 5.
     * An empty page shows the "no more" toast instead.
     */
    private void handleData(List<MyNoticeBean> data, boolean refresh) {
        if (refresh) {
            nList.clear();
            nList.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            nList.addAll(data);
            mAdapter.notifyItemRangeInserted(nList.size() - data.size(), data.size());
            if (data.size() == 0) ToastUtils.showToast(NewNotifyActivity.this, "没有更多了");
        }
    }
}
