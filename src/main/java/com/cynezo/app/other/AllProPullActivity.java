/*
 * Lists the questions asked by the user whose id arrives in the "uid" extra, with pull-to-refresh
 * and paging. onCreate sets the texts and back button, and initView attaches an AllProAdapter to
 * the shared mList. initData installs the listener that calls getData and starts a first refresh,
 * and onResume reloads as well. getData parses each response with Gson into ClassRoomItemDataBean
 * items, and handleData replaces or appends them. A tap opens the question's detail screen by its
 * export hot id.
 */
package com.cynezo.app.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.bean.classroom.ClassRoomItemDataBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AllProAdapter;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有问题
 */

public class AllProPullActivity extends BaseActivity implements AllProAdapter.OnItemClickListener {
  @Bind(R.id.title_common) TextView title;
  /**
   * Handed to the adapter as is, so it is only ever changed in place, never reassigned.
   */
  private List<ClassRoomItemDataBean> mList = new ArrayList<>();
  @Bind(R.id.common_lv) RecyclerView mListView;
  @Bind(R.id.common_rv) RecyclerRefreshLayout mRefreshLayout;
  private AllProAdapter mAdapter;
  @Bind(R.id.none_msg) LinearLayout noneMsg;
  @Bind(R.id.Msg_back) ImageView BACK;
  @Bind(R.id.content) TextView content;
  @Bind(R.id.contentone) TextView contentone;
  @Bind(R.id.contenttwo) TextView contenttwo;

  @Override protected int getContentView() {
    return R.layout.common_list_test;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    title.setText("全部问题");
    BACK.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    content.setText("他还没有提出问题");
    contentone.setVisibility(View.GONE);
    // Only content is filled in; the two extra text lines are hidden.
    contenttwo.setVisibility(View.GONE);
    initView();
  }

  public void initView() {
    mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
        R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mListView.setLayoutManager(linearLayoutManager);
    // Requires the bound views. The adapter reports taps back to this activity through
    // onItemClick.
    mAdapter = new AllProAdapter(this, mList, this);
    mListView.setAdapter(mAdapter);
  }

  @Override protected void initData() {
    mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
      @Override public void onRefreshing() {
        getData(true, 0);
      }

      @Override public void onLoadMore() {
        if (mList.size() != 0) {
          // Load-more sends the last question's id as lastId, so each page continues after the last.
          // It runs only when the list is non-empty.
          getData(false, Integer.valueOf(mList.get(mList.size() - 1).getExportHotId()));
        }
      }
    });

    // Deferred with post so the spinner shows and the first load starts without a swipe.
    mRefreshLayout.post(new Runnable() {
      @Override public void run() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.onRefresh();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Every resume requests the first page again, replacing pages loaded by load-more.
    getData(true, 0);
  }

  private void getData(final boolean isRefresh, int lastId) {
    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
      @Override public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        Toast.makeText(AllProPullActivity.this, "error", Toast.LENGTH_SHORT).show();
      }

      @Override public void onFinish() {
        super.onFinish();
        // Called after success or failure, so the spinner stops either way.
        mRefreshLayout.onComplete();
      }

      @Override public void onSuccess(int i, Header[] headers, String s) {
        // The TypeToken keeps the element type that a plain List class would lose to erasure, so
        // Gson builds ClassRoomItemDataBean objects.
        Type type = new TypeToken<List<ClassRoomItemDataBean>>(){}.getType();
        List<ClassRoomItemDataBean> List =
            AppContext.createGson().fromJson(s,type);
        // Gson returns null for an empty body. That case skips handleData and goes straight to the
        // visibility check.
        if (List != null) {
          handleData(List, isRefresh);
        }

        // The empty view is shown whenever mList is empty. It is hidden only on a refresh that
        // left items, so load-more on a non-empty list does not change it.
        if ((isRefresh && mList == null) || mList.size() == 0) {
          noneMsg.setVisibility(View.VISIBLE);
        } else if (isRefresh && mList != null && mList.size() > 0) {
          noneMsg.setVisibility(View.GONE);
        }
      }
    };
    String userId = getIntent().getStringExtra("uid");
    // Here lastId comes before the user id in the argument list. A refresh sends "0".
    CyneZoApi.getMyRequestPull(isRefresh, lastId + "", userId, textHttpResponseHandler);
  }

  @Override public void onItemClick(ClassRoomItemDataBean classRoomListInfoBean) {
    // Only the export hot id is passed on to the detail screen.
    QuestionDetailActivity.getIn(AllProPullActivity.this, classRoomListInfoBean.getExportHotId());
  }

  /**
   * A refresh replaces the whole list and redraws it. A load-more appends and notifies the new
   * range: with 20 items and 10 more, the insert starts at 30 − 10 = 20 for 10 rows. An empty page
   * shows the "no more" toast.
   */
  private void handleData(List<ClassRoomItemDataBean> l, boolean isRefresh) {
    if (isRefresh) {
      mList.clear();
      mList.addAll(l);
      mAdapter.notifyDataSetChanged();
    } else {
      mList.addAll(l);
      mAdapter.notifyItemRangeInserted(mList.size() - l.size(), l.size());
      if (l.size() == 0) {
        ToastUtils.showToast(this, "没有更多了");
      }
    }
  }
}
