/*
 * Shows a pull-to-refresh, pageable list of articles for the user whose id arrives in the
 * "friend_id" extra. onCreate wires the back button and the texts, and initView attaches an
 * AllMsgAdapter to the shared nList. initData installs the refresh and load-more listener and
 * starts a first refresh, and onResume reloads too. getData fetches a page from CyneZoApi and
 * parses it with fastjson. handleData then replaces or appends to nList and the empty view is
 * toggled. Tapping an item opens it in NewsBrowserActivity.
 */
package com.cynezo.app.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.adapter.AllMsgAdapter;
import com.cynezo.app.other.bean.OtherExpert;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class AllMessageActivity extends BaseActivity implements AllMsgAdapter.OnItemClickListener,
    AllMsgAdapter.OnItemLongClickListener {
  @Bind(R.id.title_common) TextView title;
  @Bind(R.id.common_lv) RecyclerView mListView;
  @Bind(R.id.common_rv) RecyclerRefreshLayout mRefreshLayout;
  @Bind(R.id.none_msg) LinearLayout noneMsg;
  @Bind(R.id.Msg_back) ImageView BACK;
  @Bind(R.id.content) TextView content;
  @Bind(R.id.contentone) TextView contentone;
  @Bind(R.id.contenttwo) TextView contenttwo;
  private AllMsgAdapter mAdapter;
  /**
   * The adapter is given this same list object, so handleData must mutate it in place. Assigning a
   * new list would leave the adapter showing stale data.
   */
  List<OtherExpert> nList = new ArrayList<OtherExpert>();

  @Override protected int getContentView() {
    return R.layout.common_list_test;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BACK.setOnClickListener((v) -> {
      finish();
    });
    title = (TextView) findViewById(R.id.title_common);
    title.setText("全部文章");
    content.setText("他还没有上传过文章");
    // Of the three text views, only content gets text. contentone and contenttwo are hidden.
    contentone.setVisibility(View.GONE);
    contenttwo.setVisibility(View.GONE);
    initView();
  }

  /**
   * Uses mListView and mRefreshLayout, so it must run after they are bound. The adapter gets this
   * activity as both its click and its long-click listener.
   */
  public void initView() {
    mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
        R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    mListView.setLayoutManager(linearLayoutManager);
    mListView.setItemAnimator((new DefaultItemAnimator()));
    mAdapter = new AllMsgAdapter(this, nList, this, this);
    mListView.setAdapter(mAdapter);
  }

  @Override protected void initData() {
    mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
      @Override public void onRefreshing() {
        // A refresh always restarts from lastId 0.
        getData(true, 0);
      }

      @Override public void onLoadMore() {
        if (nList.size() != 0) {
          // The next page starts after the id of the last loaded item. If that item's id is "57",
          // the request carries lastId "57". An id that is not an integer makes Integer.valueOf
          // throw.
          getData(false, Integer.valueOf(nList.get(nList.size() - 1).getId()));
        }
      }
    });

    // Posting defers the call until the layout can process it. Setting the spinner and calling
    // onRefresh makes the first page load without a swipe.
    mRefreshLayout.post(new Runnable() {
      @Override public void run() {
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.onRefresh();
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Each resume reloads from the first page, so items added by load-more are replaced.
    getData(true, 0);
  }

  private void getData(final boolean isRefresh, int lastId) {
    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
      @Override public void onFinish() {
        super.onFinish();
        // Runs after both success and failure, so the spinner always stops.
        mRefreshLayout.onComplete();
      }

      @Override public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        ToastUtils.showToast(AllMessageActivity.this, "加载失败，请稍后重试");
      }

      @Override public void onSuccess(int code, Header[] headers, String s) {
        // Parsing sits outside the try. Only errors from handleData and the visibility update
        // reach the catch, which reports them through onFailure.
        List<OtherExpert> expertList = JSON.parseArray(s, OtherExpert.class);
        try {
          if (expertList != null) {
            handleData(expertList, isRefresh);
          }

          // The empty view shows whenever nList ends up empty. It is hidden only after a refresh
          // that left items, so a load-more on a non-empty list leaves it as it was.
          if ((isRefresh && nList == null) || nList.size() == 0) {
            noneMsg.setVisibility(View.VISIBLE);
          } else if (isRefresh && nList != null && nList.size() > 0) {
            noneMsg.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
          onFailure(code, headers, s, e);
        }
      }
    };
    // The user id comes from the "friend_id" extra, and lastId is sent as text, so 0 becomes "0".
    String userId = getIntent().getStringExtra("friend_id");
    CyneZoApi.getNewsListJsontest_MyNews(isRefresh, userId, lastId + "", textHttpResponseHandler);
  }

  /**
   * A refresh clears the list and redraws everything. A load-more appends and announces only the
   * new range. With 10 items and 5 new, the range starts at 15 − 5 = 10 with count 5. An empty
   * page announces a zero-size range and shows the "no more" toast.
   */
  private void handleData(List<OtherExpert> l, boolean isRefresh) {
    if (isRefresh) {
      nList.clear();
      nList.addAll(l);
      mAdapter.notifyDataSetChanged();
    } else {
      nList.addAll(l);
      mAdapter.notifyItemRangeInserted(nList.size() - l.size(), l.size());
      if (l.size() == 0) {
        ToastUtils.showToast(this, "没有更多了");
      }
    }
  }

  /**
   * Passes the item's url, id and title, with is_like and is_mark both set to true for every item.
   */
  @Override public void onItemClick(OtherExpert newsInfoBean) {
    Intent intent = new Intent(this, NewsBrowserActivity.class);
    intent.putExtra("url", newsInfoBean.getUrl());
    intent.putExtra("id", newsInfoBean.getId());
    intent.putExtra("title", newsInfoBean.getTitle());
    intent.putExtra("is_like", true);
    intent.putExtra("is_mark", true);
    startActivity(intent);
  }

  /**
   * Long clicks are accepted but do nothing.
   */
  @Override public void onItemLongClick(int position) {

  }
}
