/*
 * Shows the user's discussion invitations in a pull-to-refresh, load-more list and sends item
 * actions (open, delete, re-invite, avatar) to other screens. onCreate binds views, reads
 * contract_id, builds the list in initView, then starts the first fetch in initData. getData uses
 * an empty max_id for a refresh and the last item's id for a next page. handleData then replaces
 * or extends mList, which the adapter shares. Delete asks for confirmation, calls one of two
 * endpoints depending on the item's contract_id, and removes the row on success.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.cynezo.app.newservice.activity.ServiceDiscussListActivity;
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

public class MessDiscussActivity extends BaseCompatActivity implements MessDiscussAdapter.OnItemClickListener {

    /**
     * 返回
     */
    @Bind(R.id.more_diss_back)
    ImageView moreDissBack;
    @Bind(R.id.mess_discuss_ll)
    LinearLayout messDiscussLl;
    /**
     * The adapter is given this same list, so every update changes it in place and then notifies
     * the adapter. Reassigning the field would leave the adapter showing a stale list.
     */
    private List<MessDiscussBean> mList = new ArrayList<>();
    private MessDiscussAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * A non-empty contract_id hides the row that leads to MyDiscussActivity and turns load more
     * into a no-op.
     */
    private String contract_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        contract_id = getIntent().getStringExtra("contract_id");
        if (!TextUtils.isEmpty(contract_id)) {
            messDiscussLl.setVisibility(View.GONE);
        }
        // initView must run first, because the response handlers started by initData use
        // mRecyclerView and mAdapter.
        initView();
        initData();
    }

    public void initData() {
        showWaitDialog();
        getData("");

    }

    /**
     * The empty string marks a refresh. Any other value is the id of the last item already shown,
     * and the server pages after it.
     */
    private void getData(final String max_id) {
        CyneZoApi.getMessDiscussInfosSch(max_id, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                // Concatenating with "" turns a null body into the text "null" rather than passing
                // null to the toast.
                ToastUtils.showToast(MessDiscussActivity.this, responseString + "");
                // The same empty-max_id test picks which XRecyclerView indicator to stop, so the
                // list leaves its refreshing or loading state.
                if (TextUtils.isEmpty(max_id)) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish follows both success and failure, so the wait dialog shown in initData
                // or DeleteInvite closes either way.
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                List<MessDiscussBean> beans = JSONObject.parseArray(
                        responseString, MessDiscussBean.class);
                // Only a parsed list reaches handleData. Refresh versus load more is decided again
                // from whether max_id was empty.
                if (beans != null) {
                    handleData(beans, TextUtils.isEmpty(max_id));
                }
            }
        });
    }

    /**
     * A refresh swaps the whole contents. A load more appends, and an empty page marks the list as
     * finished. For example, with 20 items, a load more that returns 0 leaves 20 rows and calls
     * setNoMore(true). One that returns 10 gives 30 rows and keeps paging.
     */
    private void handleData(List<MessDiscussBean> beans, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(beans);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete();
        } else {
            mList.addAll(beans);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.loadMoreComplete();
            if(beans.size()==0){
                mRecyclerView.setNoMore(true);
            }
        }

    }

    public int getLayoutId() {
        return R.layout.mess_discuss_view;
    }

    public void initView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview_mess);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(3);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        // The adapter is created only once, over mList, so later data changes need only a notify
        // call.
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
                // The cursor is the id of the last loaded item. If the tenth item has id "X", the
                // next request sends max_id "X".
                if (TextUtils.isEmpty(contract_id)) {
                    getData(mList.get(mList.size() - 1).getId());
                }
            }
        });
    }

    @Override
    public void ItemClickListener(MessDiscussBean messDiscuss) {
            if(TextUtils.isEmpty(messDiscuss.getContract_id())){
            Intent intent = new Intent(this, TopicDiscussListActivity.class);
            intent.putExtra("questionId",messDiscuss.getDiscuss_id());
            startActivity(intent);
        }else {
                if(messDiscuss.getCmy_type().equals("1")){
                    ServiceDiscussListActivity.getIn(this, messDiscuss.getDiscuss_id(), messDiscuss.getInvite_userid(), messDiscuss.getContract_id(), messDiscuss.getCmy_id(), messDiscuss.getCmy_type(), true, messDiscuss.getProject(),
                            messDiscuss.getIs_adviser());

                }else {
                    TopicDiscussListActivity.getIn(this, messDiscuss.getDiscuss_id(), messDiscuss.getInvite_userid(), messDiscuss.getContract_id(), true, true, false);
                }
            }
    }

    @Override
    public void ItemDeleteListener(final MessDiscussBean messDiscuss, final int position) {
        MyDialogUtil.getInstance().showDialog(MessDiscussActivity.this, "确定要删除此条邀请讨论信息吗?", "点击确定删除", new MyDialogUtil.OnDialogItemClickListener() {
            @Override
            public void OnSureItemClickLitenner() {
                DeleteInvite(messDiscuss, messDiscuss.getId(), position);
            }
            @Override
            public void OnUnSureItemClickLitenner() {
            }
        });
    }

    /**
     * The endpoint depends on contract_id: DeleteInviteInfos without one, DeleteInviteInfosCom
     * with one. Both share the same handler.
     */
    private void DeleteInvite(final MessDiscussBean messDiscuss, String id, final int position) {
        showWaitDialog();
        TextHttpResponseHandler mTextHttpResponseHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideWaitDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                // The row is removed by the position captured when delete was tapped, so that
                // index must still point at the same item when the response arrives.
                mList.remove(position);
                mAdapter.notifyDataSetChanged();
                ToastUtils.showToast(MessDiscussActivity.this,"已拒绝");
            }
        };
        if(TextUtils.isEmpty(messDiscuss.getContract_id())){
            CyneZoApi.DeleteInviteInfos(id,mTextHttpResponseHandler);
        }else {
            CyneZoApi.DeleteInviteInfosCom(id,mTextHttpResponseHandler);

        }
    }

    @Override
    public void ItemInviteListener(MessDiscussBean messDiscuss) {
        // The popup receives the discussion id, plus isCompany=true only when the item has a
        // contract_id.
        Intent intent = new Intent(this, ToPicPopupWindow.class);
        intent.putExtra("questionId",messDiscuss.getDiscuss_id());
        if(!TextUtils.isEmpty(messDiscuss.getContract_id())){
            intent.putExtra("isCompany",true);
        }
        startActivity(intent);
    }

    @Override
    public void ItemAvaterListener(MessDiscussBean messDiscuss) {
        // groupid "2" opens the commont view and any other value opens expert detail. Both parse
        // invite_userid as an int, so it must be a numeric string.
        if (messDiscuss.getGroupid().equals("2")) {
            UIHelper.showCommont(this, Integer.parseInt(messDiscuss.getInvite_userid()));
        } else {
            UIHelper.showExpertDetail(this, Integer.parseInt(messDiscuss.getInvite_userid()));
        }
    }

    @OnClick({R.id.more_diss_back, R.id.mess_discuss_ll})
    public void onClick(View view) {
        // The back icon closes this screen. The invitation row opens MyDiscussActivity.
        switch (view.getId()) {
            case R.id.more_diss_back:
                finish();
                break;
            case R.id.mess_discuss_ll:
                startActivity(new Intent(MessDiscussActivity.this, MyDiscussActivity.class));
                break;
        }
    }
}
