/*
 * Lists the articles for an id in a RecyclerView, with a placeholder layout shown when there is
 * nothing to display. getData is static and works on static fields that initView assigns, so
 * initView must run before any call, and each new fragment instance redirects later calls to its
 * own views. The request is parsed with fastjson: the first category's name goes to the adapter,
 * and the article list either replaces the adapter's contents or, when null or empty, triggers the
 * empty layout. Tapping an article opens NewsBrowserActivity with its fields as extras.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.animation.ScaleInAnimation;
import com.cynezo.app.newactivity.adapter.ActivityArtAdapter;
import com.cynezo.app.newactivity.bean.ActivityDetailBean;
import com.cynezo.app.newactivity.bean.CategoryBean;
import com.cynezo.app.newactivity.bean.NewDataBean;
import com.cynezo.app.newclassrooms.refresh.OnRecycleViewScrollListener;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class FramentChinaAct extends BaseFragment implements ActivityArtAdapter.OnItemClickListener, ActivityArtAdapter.OnItemLongClickListener {
    /**
     * Static so the static getData and handleData can reach them; they are reassigned by every
     * initView call.
     */
    public static ActivityArtAdapter mAdapter;
    static RecyclerView recyclerView;
    static LinearLayout line_null;
    private String id;

    /**
     * b chooses the endpoint: true calls ChinaTourMain, false calls ChinaTourMains. Both responses
     * are handled the same way.
     */
    public static void getData(String id,final boolean b, int limit){
        Log.d("FramentChinaAct1",id);
        TextHttpResponseHandler handler=new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the loading header shown by initData is always
                // hidden.
                mAdapter.hideHeader();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                line_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ActivityDetailBean bean= JSON.parseObject(responseString,ActivityDetailBean.class);
                List<NewDataBean> data=bean.getNew_data();
                if (bean.getCategory()!=null){
                    // Only the first category's name is used.
                    final CategoryBean category=bean.getCategory().get(0);
                    mAdapter.setCategory_name(category.getCategory_name());
                }
                // A null or empty article list is handled like a failed request: the recycler is
                // hidden and line_null is shown.
                if (data!=null&&data.size()!=0){
                    line_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    handleData(data,b);
                }else{
                    line_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        if (b){
            CyneZoApi.ChinaTourMain(id,handler);
        }else{
            CyneZoApi.ChinaTourMains(id,handler);

        }

    }

    private void onRefreshData() {
        // Waits 500 ms before requesting the refresh.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(id,true,0);
            }
        }, 500);
    }

    /**
     * Replaces the adapter's whole list whether b is true or false, so a second page would not
     * append.
     */
    private static void handleData(List<NewDataBean> data, boolean b) {
        mAdapter.getList().clear();
        mAdapter.appendToList(data);
        mAdapter.hideHeader();
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void initView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.fragment_recyclerview);
        line_null = (LinearLayout) v.findViewById(R.id.line_null);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        mAdapter = new ActivityArtAdapter(getActivity(),this, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(new ScaleInAnimation());
        // Starts in the "more data" state; the load-more listener below switches it off.
        mAdapter.setHasMoreData(true);
        recyclerView.addOnScrollListener(new OnRecycleViewScrollListener() {

            @Override
            public void onLoadMore() {
                // Load-more makes no request. It shows the footer, scrolls to the last item, and
                // after 500 ms, if the list has items, marks that there is no more data while
                // keeping the footer.
                mAdapter.setHasFooter(true);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);

                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getList().size() != 0) {
                                    mAdapter.setHasMoreDataAndFooter(false, true);
                            }
                        }
                    }, 500);

                }
            }
        });
        refresh();
    }

    @Override
    public void initData() {

        // Shows the loading header; the request's onFinish hides it again.
        mAdapter.showHeader();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_ac;
    }


    @Override
    public void onItemClick(NewDataBean bean) {
        Intent intent = new Intent(getActivity(), NewsBrowserActivity.class);
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("id", bean.getId() + "");
        intent.putExtra("title", bean.getTitle());
        // is_collect must be numeric: "1" becomes true, any other number false, and a non-numeric
        // value throws NumberFormatException.
        intent.putExtra("is_mark", Integer.parseInt(bean.getIs_collect()) == 1 ? true : false);
        intent.putExtra("Thumb", bean.getThumb());
        intent.putExtra("description", bean.getDescription());
        intent.putExtra("column", "1");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int mPosition) {

    }

    @Override
    public void onShareClick(NewDataBean bean) {

    }
}
