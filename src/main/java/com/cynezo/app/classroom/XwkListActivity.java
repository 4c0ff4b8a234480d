/*
 * Shows a scrollable list of degree courses fetched through CyneZoNet.degree_course_list, and
 * opens a course page when a logged-in user taps a row. initData wires pull-to-refresh, starts the
 * first load, attaches a bottom-of-scroll listener that pages in more items, and installs the
 * adapter. All loads share degreelists, which the adapter shows by reference: the first load and a
 * refresh replace its contents, while paging appends to it. The loadingMore flag keeps at most one
 * paging request in flight.
 */
package com.cynezo.app.classroom;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.Degreelist;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class XwkListActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.rl_web_top)
    RelativeLayout rlWebTop;
    @Bind(R.id.xrv)
    RecyclerView xrv;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    @Bind(R.id.swipeRefreshLayout)
    CustomTouchSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Once any load succeeds, this shows the same list object as degreelists, so changes to
     * degreelists appear after notifyDataSetChanged.
     */
    private XwkAdapter xAdapter;
    private List<Degreelist> degreelists = new ArrayList<>();
    private int addNum;
    /**
     * True from the start of a paging request until its success or failure callback runs; while it
     * is set, the scroll listener returns early.
     */
    private boolean loadingMore;

    @Override
    public void initData() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh passes an empty string where paging passes the last item's
                // consult_id, so it asks for the same page as the first load.
                CyneZoNet.degree_course_list("", new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        addNum = 10;
                        List<Degreelist> degreelists1 = JSON.parseArray(s, Degreelist.class);
                        // An empty reply keeps the items already shown instead of blanking the
                        // list.
                        if (degreelists1.size() > 0) {
                            degreelists.clear();
                            degreelists.addAll(degreelists1);
                            xAdapter.setDegreeBeanList(degreelists);
                        }
                        // The spinner is stopped on success whether or not items came back, and in
                        // onFailure as well, so any reply ends the refresh animation.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(XwkListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // The first load runs once during initData; unlike a refresh, it does not touch the
        // spinner.
        CyneZoNet.degree_course_list("", new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Log.d("XwkListActivity", s);
                List<Degreelist> degreelists1 = JSON.parseArray(s, Degreelist.class);
                if (degreelists1.size() > 0) {
                    degreelists.clear();
                    degreelists.addAll(degreelists1);
                    xAdapter.setDegreeBeanList(degreelists);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Toast.makeText(XwkListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // i1 is the new vertical scroll offset, and the bottom is reached when it equals the
            // content height minus the viewport height; for example, a 2400px child in an 1800px
            // view triggers only at offset 600.
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // 滚动到了底部
                if (i1 == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // An empty list has no last item to page from, and a request already in flight
                    // must finish first, so both cases skip paging.
                    if (degreelists.size() < 1 || loadingMore) {
                        return;
                    }
                    addNum = addNum+10;
                    // The flag is set before the request so that scroll events during the wait
                    // return early instead of asking for the same page again.
                    loadingMore = true;
                    // The last shown item's consult_id is sent as the point to continue after, so
                    // pages chain: if a page ends with item X, the next request carries X's
                    // consult_id.
                    CyneZoNet.degree_course_list(degreelists.get(degreelists.size()-1).getConsult_id(), new TextHttpResponseHandler() {

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // The flag is cleared first in both outcomes, so a later scroll to the
                            // bottom can request again, even after an empty or failed page.
                            loadingMore = false;
                            List<Degreelist> degreelists1 = JSON.parseArray(s, Degreelist.class);
                            // An empty page leaves the list unchanged and tells the user there is
                            // nothing more; a later scroll asks again with the same consult_id.
                            if (degreelists1.size() > 0) {
                                degreelists.addAll(degreelists1);
                                xAdapter.setDegreeBeanList(degreelists);
                            } else {
                                Toast.makeText(XwkListActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            loadingMore = false;
                            Toast.makeText(XwkListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        xrv.setLayoutManager(new LinearLayoutManager(this));
        xAdapter = new XwkAdapter();
        xrv.setAdapter(xAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xwk_list;
    }

    @Override
    public void initView() {

    }


    @OnClick(R.id.finish)
    public void onViewClicked() {
        // Closes the activity when the finish view is clicked.
        finish();
    }

    /**
     * The adapter holds no data until setDegreeBeanList is called, and getItemCount reports zero
     * until then.
     */
    class XwkAdapter extends RecyclerView.Adapter<XwkAdapter.XwkHolder> {
        /**
         * Swaps in the list and redraws every row; callers pass degreelists itself, so in-place
         * appends only show after this call.
         */
        public void setDegreeBeanList(List<Degreelist> degreeBeanList) {
            this.degreeBeanList = degreeBeanList;
            notifyDataSetChanged();
        }

        List<Degreelist> degreeBeanList;


        @Override
        @NonNull
        public XwkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with the parent for its layout params but not attached, because
            // RecyclerView attaches rows itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_degree, parent, false);
            return new XwkHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull XwkHolder holder, final int position) {
            ImageLoaderUtil.SetImaForNetCrilTen(degreeBeanList.get(position).getImage(), holder.iv);
            holder.tv.setText(degreeBeanList.get(position).getTitle());
            // The listener captures the position at bind time and reads that item from
            // degreeBeanList when the row is tapped.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only logged-in users open the course page; other users see the login window
                    // and stay on the list.
                    if(AppContext.getInstance().isLogin()){
                        // Each field XwkWebActivity reads is passed from the tapped item as an
                        // extra under its own key.
                        Intent intent = new Intent(XwkListActivity.this, XwkWebActivity.class);
                        intent.putExtra("url", degreeBeanList.get(position).getUrl());
                        intent.putExtra("logo", degreeBeanList.get(position).getLogo());
                        intent.putExtra("cmy_id",degreeBeanList.get(position).getCmy_id());
                        intent.putExtra("class_id",degreeBeanList.get(position).getClass_id());
                        intent.putExtra("contract_id",degreeBeanList.get(position).getContract_id());
                        intent.putExtra("is_join",degreeBeanList.get(position).getIs_join());
                        intent.putExtra("consult_id",degreeBeanList.get(position).getConsult_id());
                        intent.putExtra("nickname",degreeBeanList.get(position).getNickname());
                        intent.putExtra("avater",degreeBeanList.get(position).getAvatar());
                        intent.putExtra("course_id",degreeBeanList.get(position).getCourse_id());
                        startActivity(intent);
                    }else {
                        UIHelper.showLoginWindows(XwkListActivity.this);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            if (degreeBeanList == null) {
                return 0;
            }
            return degreeBeanList.size();
        }

        /**
         * The holder's image, title and clickable container are bound from the inflated row by
         * ButterKnife in the constructor.
         */
        class XwkHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv)
            ImageView iv;
            @Bind(R.id.tv)
            TextView tv;
            @Bind(R.id.item)
            LinearLayout item;

            public XwkHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
