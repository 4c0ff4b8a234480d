/*
 * Lists the discussion invitations for the id in the intent extra "id" and acts on them. getData
 * fetches a page with CyneZoApi.MessagesDiscussList, and handleData writes it into mList, the list
 * shared with MessDiscussAdapter. handleData then notifies the adapter and ends the refresh or
 * load-more state. The first load and pull-to-refresh both fetch with an empty max_id, which
 * replaces the list. The adapter calls back into this activity for taps on a row, its avatar, its
 * invite action or its delete action; delete asks for confirmation, calls
 * CyneZoApi.DeleteInviteInfos and removes the row.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newclassrooms.adapter.MessDiscussAdapter;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newclassrooms.bean.MessDiscussBean;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.MyDialogUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 接受的私信讨论
 */
public class PrivateDisscussActivity extends BaseCompatActivity  implements MessDiscussAdapter.OnItemClickListener{


    @Bind(R.id.more_diss_back)
    ImageView moreDissBack;
    /**
     * Looked up with findViewById in initView rather than bound, so it is null until initView
     * runs.
     */
    private XRecyclerView mRecyclerView;
    @Bind(R.id.mess_discuss_ll)
    LinearLayout messDiscussLl;
    private MessDiscussAdapter mAdapter;
    /**
     * Backing list handed to the adapter; every change here is followed by a notify call on
     * mAdapter so the rows redraw.
     */
    private List<MessDiscussBean> mList = new ArrayList<>();


    /**
     * initView must run before initData, because the load callbacks use mRecyclerView and
     * mAdapter, which initView sets up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }


    /**
     * The wait dialog shown here is hidden in the request's onFinish, on success and failure
     * alike.
     */
    public void initData() {
        showWaitDialog();
        getData("");
    }


    /**
     * An empty max_id means a refresh, and the response replaces mList; any other value appends to
     * it.
     */
    private void getData(String max_id) {
        CyneZoApi.MessagesDiscussList(getIntent().getStringExtra("id"), max_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(PrivateDisscussActivity.this, responseString + "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
                // A refresh that failed or got no list must still end the pull-to-refresh header.
                if (TextUtils.isEmpty(max_id)) {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<MessDiscussBean> messDiscussBeen = JSONObject.parseArray(responseString, MessDiscussBean.class);
                // A body that parses to null leaves the list unchanged.
                if (messDiscussBeen != null) {
                    handleData(messDiscussBeen, TextUtils.isEmpty(max_id));
                }
            }
        });
    }

    /**
     * When b is true the rows replace the list and the refresh header is closed. Otherwise they
     * are appended, and insertion is signalled from the old size: 10 rows plus 5 new gives start
     * 10. An empty appended page switches off further loading.
     */
    private void handleData(List<MessDiscussBean> messDiscussBeen, boolean b) {
        if (b) {
            mList.clear();
            mList.addAll(messDiscussBeen);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete();
        } else {
            mList.addAll(messDiscussBeen);
            mAdapter.notifyItemRangeInserted(mList.size() - messDiscussBeen.size(), mList.size());
            mRecyclerView.loadMoreComplete();
            if (messDiscussBeen.size() == 0) {
                mRecyclerView.setNoMore(true);
            }

        }
    }


    /**
     * Hides messDiscussLl and sets up a vertical list with pull-to-refresh. The adapter is created
     * only once, so a repeat call keeps the same adapter and list.
     */
    public void initView() {
        messDiscussLl.setVisibility(View.GONE);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview_mess);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(3);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        if (mAdapter == null) {
            mAdapter = new MessDiscussAdapter(this, mList, this);
            mRecyclerView.setAdapter(mAdapter);
        }
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData("");
            }

            @Override
            public void onLoadMore() {
                // Load-more sends no request; it only marks the list as finished, so every getData
                // call uses an empty max_id.
                mRecyclerView.setNoMore(true);
            }
        });
    }

    /**
     * Opens the discussion list for the tapped invitation, passing its discussion id, the
     * inviter's id and this screen's id.
     */
    @Override
    public void ItemClickListener(MessDiscussBean messDiscussBean) {
        //讨论信息
        TopicDiscussListActivity.getIn(this, messDiscussBean.getDiscuss_id(), messDiscussBean.getInvite_userid(), getIntent().getStringExtra("id"), true, true);
    }

    /**
     * Deletion runs only after the user confirms the dialog; cancelling does nothing. index is the
     * row position the adapter reported.
     */
    @Override
    public void ItemDeleteListener(MessDiscussBean messDiscussBean, final int index) {
        MyDialogUtil.getInstance().showDialog(this, "确定要删除此条邀请讨论信息吗?", "点击确定删除", new MyDialogUtil.OnDialogItemClickListener() {
            @Override
            public void OnSureItemClickLitenner() {
                DeleteInvite(messDiscussBean.getId(), index);

            }

            @Override
            public void OnUnSureItemClickLitenner() {

            }
        });
    }

    /**
     * On success the row at index is removed from mList and the whole list is redrawn. On failure
     * the body goes to ErrorBeanUtil and the list stays as it is. onFinish hides the wait dialog
     * in both cases.
     */
    private void DeleteInvite(String invite_id, final int index) {
        showWaitDialog();
        CyneZoApi.DeleteInviteInfos(invite_id, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                mList.remove(index);
                mAdapter.notifyDataSetChanged();
                ToastUtils.showToast(PrivateDisscussActivity.this, "已拒绝");
            }
        });
    }

    /**
     * Opens ToPicPopupWindow for this discussion id, passed as questionId, with isCompany set to
     * true.
     */
    @Override
    public void ItemInviteListener(MessDiscussBean messDiscussBean) {
        Intent it = new Intent(this, ToPicPopupWindow.class);
        it.putExtra("questionId", messDiscussBean.getDiscuss_id());
        it.putExtra("isCompany", true);
        startActivity(it);

    }

    /**
     * A groupid of "2" opens showCommont and anything else opens the expert detail. Both parse
     * invite_userid as an int, so a non-numeric id throws NumberFormatException.
     */
    @Override
    public void ItemAvaterListener(MessDiscussBean messDiscussBean) {
        if (messDiscussBean.getGroupid().equals("2")) {
            UIHelper.showCommont(this, Integer.parseInt(messDiscussBean.getInvite_userid()));

        } else {
            UIHelper.showExpertDetail(this, Integer.parseInt(messDiscussBean.getInvite_userid()));

        }

    }

    /**
     * The back arrow finishes the screen; mess_discuss_ll, hidden in initView, has no action.
     */
    @OnClick({R.id.more_diss_back, R.id.mess_discuss_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_diss_back:
                finish();
                break;
            case R.id.mess_discuss_ll:
                break;
        }
    }

    public int getLayoutId() {
        return R.layout.mess_discuss_view;
    }
}
