/*
 * Shows search results for a keyword passed in the launching Intent, in a pull-to-refresh list.
 * When the screen opens, the layout is set to its refreshing state and onRefresh is called. A
 * refresh calls getData with an empty id, and a load-more passes the catid of the last loaded
 * item. Each response is parsed with Gson into a list of ActivityBean and passed to handleData,
 * which rebuilds the adapter on refresh or appends on load-more. The back image closes the screen.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ZixunSearchBean;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.adapter.NewSearAdapter;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewSearchListActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.Fri_back)
    ImageView FriBack;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.view_pager_line)
    View viewPagerLine;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout commonRv;
    @Bind(R.id.common_lv)
    RecyclerView commonLv;

    private NewSearAdapter mAdapter;

    /**
     * The backing list is given to each new NewSearAdapter, so appending to it and calling
     * notifyDataSetChanged shows new rows without rebuilding the adapter.
     */
    private List<ZixunSearchBean.ActivityBean> activity = new ArrayList<>();
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intext = getIntent();
        // The keyword is read once here and sent with every search; if the extra is missing it
        // stays null.
        keyword = intext.getStringExtra("keyword");
    }

    @Override
    public void initData() {
        commonRv.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // A refresh sends an empty id, so the request carries no cursor.
                getData("", true);
            }

            @Override
            public void onLoadMore() {
                // The next page is keyed by the catid of the last loaded item. With no items
                // loaded there is no cursor, so load-more just stops.
                if (activity.isEmpty()) {
                    commonRv.onComplete();
                    return;
                }
                String catid = activity.get(activity.size() - 1).getCatid();
                getData(catid, false);
            }
        });
        // Posted so the first load starts once the view is attached, with the spinner shown
        // straight away.
        commonRv.post(new Runnable() {
            @Override
            public void run() {
                commonRv.setRefreshing(true);
                commonRv.onRefresh();
            }
        });
    }

    @Override
    public void initView() {
        commonRv.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        commonLv.setLayoutManager(linearLayoutManager);

    }

    private void getData(String id, final boolean isRefresh) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showToast(NewSearchListActivity.this, "访问失败");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the refresh or load-more state always
                // ends.
                commonRv.onComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // 转换list
                    Type listtype = new TypeToken<List<ZixunSearchBean.ActivityBean>>() {
                    }.getType();

                    // Gson parses the whole body as a JSON array of ActivityBean. Any exception
                    // here, including a parse error, is passed to onFailure, so the user sees the
                    // failure toast.
                    List<ZixunSearchBean.ActivityBean> temp = (List<ZixunSearchBean.ActivityBean>) AppContext.createGson().fromJson(responseString, listtype);

                    if (activity != null) {
                        handleData(temp, isRefresh);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }
        };
        CyneZoApi.searchNewsList(isRefresh, id, keyword, handler);

    }

    /**
     * On refresh the list is refilled and a new adapter is set. Load-more appends to the same list
     * and reuses mAdapter, so a refresh must have set the adapter first. For example, with 20 rows
     * loaded, a load-more that returns 0 keeps the 20 rows and shows a no-more toast.
     */
    private void handleData(List<ZixunSearchBean.ActivityBean> list, boolean isRefresh) {
        if (isRefresh) {
            activity.clear();
            activity.addAll(list);
            mAdapter = new NewSearAdapter(NewSearchListActivity.this, activity, true, "");
            commonLv.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {

            activity.addAll(list);

            mAdapter.notifyDataSetChanged();
            if (list.size() == 0) {
                ToastUtils.showToast(NewSearchListActivity.this, "没有更多了");
            }
        }
    }

    @Override
    @OnClick({R.id.Fri_back})
    public void onClick(View v) {
        // Only the back image is bound to this handler, and a click on it closes the activity.
        switch (v.getId()) {
            case R.id.Fri_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.new_search_list;
    }
}
