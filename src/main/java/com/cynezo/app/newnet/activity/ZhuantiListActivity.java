/*
 * Shows a pull-to-refresh, paged list of topic cards fetched through CyneZoApi. initView
 * configures the list and a custom footer, registers the refresh and load-more listeners, and then
 * calls rv.refresh() to start the first fetch. refreshData replaces the shared zhuantiListBeans
 * list and installs a new adapter. addData fetches the next page at offset addTime and appends it.
 * The inner adapter reads the activity's list directly, so every change must be followed by a
 * notify call. Tapping a card opens the topic detail screen for logged-in users and the login
 * window otherwise.
 */
package com.cynezo.app.newnet.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newnet.bean.ZhuantiListBean;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class ZhuantiListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife binding from the layout ids, and nulled again on unbind.
     */
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.xrefreshview)
    XRecyclerView rv;
    /**
     * Rebuilt on every successful refresh. addData calls notifyDataSetChanged on it, so a refresh
     * must have succeeded before a page is loaded.
     */
    private ThisAdapter adapter;
    /**
     * Shared by refresh, load-more and the adapter: a refresh replaces the whole list and
     * load-more appends to it in place.
     */
    private List<ZhuantiListBean> zhuantiListBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuanti_list;
    }

    @Override
    public void initData() {
        ZhuGeUtil.getmInstance().addEvent("查看首页专题全部");
    }

    @Override
    public void initView() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setRefreshProgressStyle(23);
        rv.setLoadingMoreProgressStyle(5);
        rv.setArrowImageView(R.drawable.arrow_down);

        // The footer is inflated without a parent, and its three child views are held as finals so
        // the callbacks below can toggle them.
        View view = View.inflate(this, R.layout.xrefreshview_footer_netschool, null);
        final ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.xrefreshview_footer_progressbar);
        final TextView footer_hint_textview = (TextView) view.findViewById(R.id.xrefreshview_footer_hint_textview);
        final TextView footer_click_textview = (TextView) view.findViewById(R.id.xrefreshview_footer_click_textview);
        //自定义底部设置的Callback部分
        rv.setFootView(view, new CustomFooterViewCallBack() {
            // Loading and load-complete put the footer in the same state: spinner hidden, hint
            // showing "正在加载...", click text hidden.
            @Override
            public void onLoadingMore(View yourFooterView) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("正在加载...");
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("正在加载...");
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                progressbar.setVisibility(View.GONE);
                footer_hint_textview.setVisibility(View.VISIBLE);
                footer_click_textview.setVisibility(View.GONE);
                footer_hint_textview.setText("");
            }
        });


        // A pull-to-refresh reloads from the start through refreshData, and scrolling to the end
        // fetches the next page through addData.
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });

        // Triggers onRefresh, so the first page is loaded through refreshData.
        rv.refresh();
    }

    private void refreshData() {
        CyneZoApi.binding_course_topics_tutor_list("", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A failed refresh only reports the error body, and the previous list and adapter
                // stay on screen.
                ErrorBeanUtil.getErrorMessage(s);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // The parsed array becomes the shared list, and a fresh adapter is attached so all
                // rows are rebuilt from it.
                zhuantiListBeans = JSON.parseArray(s, ZhuantiListBean.class);
                adapter = new ThisAdapter();
                adapter.notifyDataSetChanged();
                rv.setAdapter(adapter);

                // The paging offset restarts, so the next load-more requests offset 10.
                addTime = 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the pull header is always
                // closed.
                rv.refreshComplete();
            }
        });
    }

    /**
     * Offset of the last page requested, stepped by 10 per load-more and reset to 0 by a
     * successful refresh.
     */
    private int addTime = 0;

    private void addData() {
        // The offset advances before the request is sent, and is stepped back if the request
        // fails.
        addTime += 10;
        // The offset is captured so that a failure rolls back only if no later request has moved
        // it. For example, request A is sent at 10 and request B at 20; when A then fails, addTime
        // is 20, which is not 10, so it stays.
        final int requestedTime = addTime;
        // The offset travels as a decimal string, e.g. "20".
        CyneZoApi.binding_course_topics_tutor_list(addTime + "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(s);
                if (addTime == requestedTime) {
                    addTime -= 10;
                }
                rv.loadMoreComplete();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<ZhuantiListBean> zhuantiListBeanlist = JSON.parseArray(s, ZhuantiListBean.class);
                // A non-empty page is appended to the shared list, and then the footer is reset
                // and the adapter refreshed. A null or empty page switches the footer to no-more
                // and shows a "没有更多了" toast. In that case addTime keeps its advanced value.
                if (zhuantiListBeanlist != null && zhuantiListBeanlist.size() > 0) {
                    for (int j = 0; j < zhuantiListBeanlist.size(); j++) {
                        zhuantiListBeans.add(zhuantiListBeanlist.get(j));
                    }
                    rv.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    rv.setNoMore(true);
                    ToastUtils.showToast(ZhuantiListActivity.this, "没有更多了");
                }
            }

            // The footer is reset in the branches above, not here.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    @OnClick(R.id.tool_back)
    public void onViewClicked() {
        // Closing the screen returns to the previous one.
        finish();
    }

    /**
     * Has no list of its own: it reads the activity's zhuantiListBeans directly and reports 0
     * items while that list is null.
     */
    class ThisAdapter extends RecyclerView.Adapter<ThisAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhuantilist_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            // Loads the card image from the bean's image address into the holder's ImageView.
            ImageLoaderUtil.SetImaForNetCrilTen(zhuantiListBeans.get(position).getImage(), holder.iv);

            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users get the login window. Logged-in users log an entry event
                    // and open CourseSpecialActivity with the topic id under "id". The position
                    // used is the one captured when the row was bound.
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(ZhuantiListActivity.this);
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "进入入口", "专题列表页");
                        Intent intent = new Intent(ZhuantiListActivity.this, CourseSpecialActivity.class);
                        intent.putExtra("id", zhuantiListBeans.get(position).getId());
                        startActivity(intent);
                    }
                }
            });
            // The new badge shows only when up_new is exactly "1". The else branch is needed
            // because holders are recycled, and getUp_new must not be null here.
            if (zhuantiListBeans.get(position).getUp_new().equals("1")) {
                holder.new_iv.setVisibility(View.VISIBLE);
            } else {
                holder.new_iv.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            if (zhuantiListBeans != null) {
                return zhuantiListBeans.size();
            } else {
                return 0;
            }
        }

        /**
         * Looks up the card image and the new badge once, when the holder is created.
         */
        class Holder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView new_iv;

            public Holder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv);
                new_iv = (ImageView) itemView.findViewById(R.id.new_iv);

            }
        }
    }
}
