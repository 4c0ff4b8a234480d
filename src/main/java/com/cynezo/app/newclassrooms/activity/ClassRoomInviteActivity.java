/*
 * Lets the user search for users to invite on a question and pages the results into a
 * RecyclerView. initView reads questionId and isCompany from the intent and builds the adapter
 * over mList; initData wires pull-to-refresh and load-more to getData and starts a first refresh.
 * getData sends the keyword, questionId and a paging id through CyneZoApi, and its handler parses
 * the JSON reply and passes it to handleData, which replaces or appends rows in mList. handleData
 * uses mAdapter, so initView must have run before any reply arrives.
 */
package com.cynezo.app.newclassrooms.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.SearchNewAdapter;
import com.cynezo.app.other.bean.SearchUserBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.ui.dialog.EditTextWithDel;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomInviteActivity extends BaseActivity implements SearchNewAdapter.OnItemClickListener, SearchNewAdapter.OnItemLongClickListener, SearchNewAdapter.OnInviteClickListener {
    @Bind(R.id.classroom_invite_search)
    EditTextWithDel classroomInviteSearch;
    @Bind(R.id.classroom_invite_tv_search)
    TextView classroomInviteTvSearch;
    @Bind(R.id.classroom_invite_tv_delete)
    ImageView classroomInviteTvDelete;
    @Bind(R.id.classroom_invite_lv)
    RecyclerView mListView;
    @Bind(R.id.classroom_invite_rv)
    RecyclerRefreshLayout mRefreshLayout;

    /**
     * Backing list shared with the adapter; it is only mutated in place and followed by a notify
     * call, so the adapter and this list never diverge.
     */
    private List<SearchUserBean> mList = new ArrayList<>();
    private SearchNewAdapter mAdapter;
    @Bind(R.id.search_ex)
    LinearLayout searchEx;
    @Bind(R.id.search_cio)
    LinearLayout searchCio;
    @Bind(R.id.search_tea)
    LinearLayout searchTea;
    @Bind(R.id.ll_tabs)
    LinearLayout llTabs;
    @Bind(R.id.ll_logos)
    LinearLayout ll_logos;
    private boolean isCompany;
    @Bind(R.id.imageView1)
    ImageView back;
    private String questionId;
    /**
     * Stays null until the search button is tapped, so the first automatic refresh sends no
     * keyword.
     */
    private String keyword;

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            //下拉刷新
            @Override
            public void onRefreshing() {
                // A refresh always restarts paging with id 0 and replaces the list.
                getData(true, 0);
            }

            //上拉加载
            @Override
            public void onLoadMore() {
                // Load-more uses the last row's user id as the paging cursor, e.g. a last row with
                // userid "57" calls getData(false, 57); it is skipped on an empty list, and
                // Integer.valueOf throws if the id is not numeric.
                if (mList.size() != 0)
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getUserid()));

            }
        });

        // Posted to the layout's queue so the spinner and first load start only once the view is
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
    public void initView() {
        Intent intent = getIntent();
        questionId = intent.getStringExtra("questionId");
        isCompany = intent.getBooleanExtra("isCompany", false);

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);

        // The activity serves as all three adapter listeners; questionId and isCompany are handed
        // over so rows can act on them.
        mAdapter = new SearchNewAdapter(this, mList, this, this, this, questionId, isCompany);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.classroom_invite_item;
    }

    @Override
    public void onItemClick(SearchUserBean bean) {

    }


    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onInviteBtClick(SearchUserBean bean, int position, Button btn) {
    }

    @OnClick({R.id.classroom_invite_tv_delete, R.id.imageView1, R.id.classroom_invite_search, R.id.classroom_invite_tv_search, R.id.search_ex, R.id.search_cio, R.id.search_tea})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.imageView1:
                finish();
                break;
            // Resets the search state: empties the text box, shows the logo panel again, hides the
            // tabs and empties the result list.
            case R.id.classroom_invite_tv_delete:
                classroomInviteSearch.setText("");
                ll_logos.setVisibility(View.VISIBLE);
                llTabs.setVisibility(View.GONE);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.search_ex:
                // Each selection tile opens its own screen with a card type string and the current
                // questionId.
                SelectExpertDiscussActivity.getIn(this, "expertCard", questionId);
                break;
            case R.id.search_cio:
                SelectCioDiscussActivity.getIn(this, "cioCard", questionId);
                break;
            case R.id.search_tea:
                SelectTeaDiscussActivity.getIn(this, "teacherCard", questionId);
                break;
            case R.id.classroom_invite_search:
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                classroomInviteSearch.addTextChangedListener(watcher);
                break;
            // Captures the typed keyword, reloads from id 0, then swaps the logo panel for the
            // tabs.
            case R.id.classroom_invite_tv_search:
                keyword = classroomInviteSearch.getText().toString().toString();
                getData(true, 0);
                ll_logos.setVisibility(View.GONE);
                llTabs.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * isRefresh decides whether the reply replaces or extends mList; id is sent as the paging
     * cursor in string form.
     */
    private void getData(final boolean isRefresh, int id) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A null parse result is ignored, leaving the current rows untouched.
                List<SearchUserBean> list = JSON.parseArray(s, SearchUserBean.class);
                if (list != null)
                    handleData(list, isRefresh);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        };
        CyneZoApi.getClassRoomSeacherList(isRefresh, "" + id, keyword, questionId, handler);
    }

    /**
     * A refresh clears and refills the list with a full notify; load-more appends and notifies
     * only the new range, e.g. 20 rows plus 10 new gives a range starting at 20 of size 10. An
     * empty page inserts nothing and shows a no-more toast.
     */
    private void handleData(List<SearchUserBean> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            }
        }
    }
}
