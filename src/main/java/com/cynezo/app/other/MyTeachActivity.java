/*
 * Lists the current user's lectures with pull-to-refresh and paging, and offers an entry point for
 * applying to teach. onCreate wires the back button and initView sets up the adapter over the
 * shared list mList and the apply button. initData registers the refresh and load-more callbacks
 * and starts a first refresh, and onResume reloads from the start. getData requests a page for the
 * stored user id, and handleData replaces or extends mList, with noneMsg tracking whether the list
 * is empty. Tapping a lecture opens its past chat room by id.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.LectureAdapter;
import com.cynezo.app.other.bean.OtherLecture;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class MyTeachActivity extends BaseActivity implements LectureAdapter.OnItemClickListener,LectureAdapter.OnItemLongClickListener{

    @Bind(R.id.Teach_back)
    ImageView back;
    @Bind(R.id.apply_teach)
    LinearLayout apply_teach;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.none_msg)
    LinearLayout noneMsg;
    private LectureAdapter mAdapter;


    /**
     * This is the list the adapter renders, changed only in place. The handler's local mList and
     * handleData's parameter shadow it, which is why those places reach it as
     * MyTeachActivity.this.mList or this.mList.
     */
    List<OtherLecture> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.teach_list;
    }

    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter = new LectureAdapter(this, mList, this ,this);
        mListView.setAdapter(mAdapter);
        // The apply area opens ApplyMyTeachActivity.
        apply_teach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyTeachActivity.this,ApplyMyTeachActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                if (mList.size() != 0) {
                    // Paging sends the last lecture's id, which must parse as an integer.
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
                }
            }
        });

        // The posted runnable runs once the view can handle it and shows the indicator for the
        // first load.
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
        // Each resume reloads page one, replacing any pages loaded so far.
        getData(true, 0);
    }

    /**
     * 从服务端获取数据
     *
     * @param isRefresh
     * @param flags
     */

    private void getData(final boolean isRefresh, int flags) {


        // onFinish ends the refresh or load-more indicator after either callback.
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // This local mList holds only the parsed page, not the displayed list.
                List<OtherLecture> mList = JSON.parseArray(responseString, OtherLecture.class);
                if (mList != null) {
                    handleData(mList, isRefresh);
                }
                // This groups as (isRefresh && page == null) || displayed list empty. The view is
                // hidden only when a refresh returned a non-empty page, and it mixes the local
                // page with the field list.
                if (isRefresh && mList == null || MyTeachActivity.this.mList.size() == 0) {
                    noneMsg.setVisibility(View.VISIBLE);
                } else if (isRefresh && mList != null && mList.size() > 0) {
                    noneMsg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwables) {
                // A failure only shows a toast; noneMsg keeps its current state.
                ToastUtils.showToast(MyTeachActivity.this, "加载失败");

            }
        };
        // The user id comes from the AppContext property "user.uid", and the paging id is sent as
        // a string.
        CyneZoApi.getLeatrue(isRefresh, ""+flags, AppContext.getInstance().getProperty("user.uid"), handler);
    }

    /**
     * 处理数据集合
     *
     * @param mList
     * @param isRefresh
     */
    private void handleData(List<OtherLecture> mList, boolean isRefresh) {
        // With 8 lectures loaded and a page of 4, the list becomes 12 and rows 8 to 11 are
        // inserted.
        if (isRefresh) {
            this.mList.clear();
            this.mList.addAll(mList);
            mAdapter.notifyDataSetChanged();
        } else {
            // This toast appears on every load-more response. An empty page then also triggers the
            // "no more" toast.
            ToastUtils.showToast(this, "加载更多");
            this.mList.addAll(mList);
            mAdapter.notifyItemRangeInserted(this.mList.size() - mList.size(), mList.size());
            if(mList.size()==0){
                ToastUtils.showToast(MyTeachActivity.this,"没有更多了");
            }
        }
    }

    @Override
    public void onItemClick(OtherLecture mLecture) {
        if (mLecture == null) {
            return;
        }
        // Only the lecture id is copied into the bean handed to goInto.
        ClassRoomLectureBean classRoomLectureBean = new ClassRoomLectureBean();
        classRoomLectureBean.setId(mLecture.getId());
        ClassRoomChatBasePastActivity.goInto(this, classRoomLectureBean);
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
