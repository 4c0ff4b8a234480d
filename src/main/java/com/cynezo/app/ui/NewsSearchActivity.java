/*
 * Searches news by keyword and lists the results in a refreshable RecyclerView, and opens a
 * browser screen for a tapped item. A keyword reaches getData through the keyboard action, the
 * search button or the refresh layout's callbacks. getData shows a loading dialog, asks CyneZoApi
 * for a page, and hands the items to handleData, which replaces or extends the shared info list.
 * The text field keeps the last keyword, so later refresh and load-more requests repeat it.
 * Load-more passes the id of the last loaded item as its page marker.
 */
package com.cynezo.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.bean.ZixunSearchBean;
import com.cynezo.app.improve.activities.BaseActivity;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.chinatour.NewSearchListActivity;
import com.cynezo.app.newclassrooms.util.WeiboDialogUtils;
import com.cynezo.app.other.adapter.NewsSearchAdapter;
import com.cynezo.app.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 *
 */
public class NewsSearchActivity extends BaseActivity implements NewsSearchAdapter.OnItemClickListener {

    @Bind(R.id.imageView1)
    ImageView back;
    @Bind(R.id.common_lv)
    RecyclerView mListView;
    @Bind(R.id.common_rv)
    RecyclerRefreshLayout mRefreshLayout;
    EditText textInput;
    TextView search;

    /**
     * Replaced by each successful response's activity list, so only adapters built after that
     * response see it. The adapter built in initView gets this empty list.
     */
    private List<ZixunSearchBean.ActivityBean> activity = new ArrayList<>();
    /**
     * One list shared with the adapter. A refresh clears and refills it in place, a load-more
     * appends to it, and its last item's id marks where the next page starts.
     */
    private List<ZixunSearchBean.InfoBean> info = new ArrayList<>();


    /**
     * Last keyword sent. It stays null until the user searches, so any refresh before the first
     * search passes null.
     */
    private String text;

    private NewsSearchAdapter mAdapter;
    private Dialog mDialog;

    private ZixunSearchBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // back is used right after super.onCreate, so the bound view fields must already be set by
        // that point.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textInput = (EditText) findViewById(R.id.input_search);
        // A single-line text input with the search action lets the keyboard's action key fire the
        // listener below instead of inserting a newline.
        textInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        textInput.setInputType(InputType.TYPE_CLASS_TEXT);
        textInput.setSingleLine(true);
        search = (TextView) findViewById(R.id.txt_search);
        initView();
        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action, the done action and a hardware enter key all start a search.
                // Returning true consumes the event so no default handling follows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    Search();
                    return true;
                }
                return false;
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button path stores the raw text in the same way as Search, so later refresh
                // and load-more requests reuse it.
                text = textInput.getText().toString();
                getData(text,true,"");

            }
        });
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_news_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stops any refresh indicator that is still showing when the screen returns to the
        // foreground.
        mRefreshLayout.onComplete();
    }

    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(NewsSearchActivity.this);
        mListView.setLayoutManager(layoutManager);
        // Built while text is still null. Each refresh builds a new adapter in handleData, which
        // is how the keyword and the latest activity list reach the adapter.
        mAdapter = new NewsSearchAdapter(NewsSearchActivity.this,info,activity,this,text);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(text, true,"");
            }

            @Override
            public void onLoadMore() {
                // load the page after the id of the last loaded item
                if (info.size() != 0) {
                    // With an empty list no request is sent, because there is no last id. For
                    // example, after ten items the id of the tenth is passed as the url argument.
                    getData(text, false,info.get(info.size()-1).getId());
                }
            }
        });
        // Posted, so it runs after the current message, once the layout is in place. The spinner
        // is shown first, then onRefresh is called.
        mRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
    }

    /**
     * Keyboard path. The input is sent as typed, not trimmed, and kept in the text field so
     * later refreshes repeat this keyword.
     */
    void Search(){
        String trim = textInput.getText().toString();
        text = trim;

        getData(trim, true,"");
    }


    /**
     * When isRefresh is true it asks for the first page with an empty url marker. When it is
     * false, url carries the last item's id. onFinish stops the refresh indicator and closes the
     * dialog. A response without an info list leaves the rows unchanged, though the activity list
     * is still replaced.
     */
    private void getData(final String text, final boolean isRefresh, String url) {
        mDialog = WeiboDialogUtils.createLoadingDialog(NewsSearchActivity.this, "加载中...");
        CyneZoApi.searchNewsNew(isRefresh, url, text, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();
                WeiboDialogUtils.closeDialog(mDialog);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Type type = new TypeToken<ZixunSearchBean>() {
                }.getType();
                bean = AppContext.createGson().fromJson(responseString, type);
                activity = bean.getActivity();
                List<ZixunSearchBean.InfoBean> data = bean.getInfo();
                if (null != data)
                    handleData(data, isRefresh, text);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public void onItemClick(List<ZixunSearchBean.InfoBean> info, int pos) {
        Intent intent = new Intent(this, NewsBrowserActivity.class);
        intent.putExtra("url", info.get(pos).getUrl());
        intent.putExtra("id", info.get(pos).getId()+"");
        intent.putExtra("title", info.get(pos).getTitle());
        intent.putExtra("is_like", info.get(pos).getIs_like());
        intent.putExtra("is_mark", info.get(pos).getIs_collect());
        intent.putExtra("ppt", info.get(pos).getPpt());
        intent.putExtra("column", "1");
        intent.putExtra("comment_count", info.get(pos).getCommentnum() + "");
        startActivity(intent);
    }

    /**
     * On refresh the shared list is refilled and a new adapter is built with the current keyword
     * and activity list. On load-more, an empty page shows a no-more toast; otherwise the items
     * are appended and the existing adapter is notified. For example, 20 rows plus a 10-item page
     * gives 30 rows.
     */
    private void handleData(List<ZixunSearchBean.InfoBean> data, boolean isRefresh, String text) {
        if (isRefresh) {
            info.clear();
            info.addAll(data);
            mAdapter = new NewsSearchAdapter(NewsSearchActivity.this, info, activity, this, text);
            mListView.setAdapter(mAdapter);
        } else {
            if (data.size() == 0) {
                ToastUtils.showToast(this, "没有更多了");
            } else {
                info.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAllClick() {
        Intent intent = new Intent(NewsSearchActivity.this, NewSearchListActivity.class);
        intent.putExtra("keyword", textInput.getText().toString());
        startActivity(intent);
    }
}
