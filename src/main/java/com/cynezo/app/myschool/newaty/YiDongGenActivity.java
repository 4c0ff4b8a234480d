/*
 * Shows the top-level folders, with parent id "0", that a file can be moved into, and pages
 * through them with school_SchoolFile_move_list. The intent extras read in initView feed the list
 * requests, the move call and the extras forwarded to YiDongGenTwoActivity when a folder row is
 * tapped. refreshData replaces filelist and resets page, and addData appends the next page to that
 * same list. After a successful move, the static instances of NewSchKnowTwoActivity and
 * NewSchKnowActivity are told to update. The static instance field lets YiDongGenTwoActivity close
 * this screen.
 */
package com.cynezo.app.myschool.newaty;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.myschool.newaty.adapter.NewSchYiDongAdapter;
import com.cynezo.app.myschool.newaty.bean.NewSchBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class YiDongGenActivity extends BaseActivity implements NewSchYiDongAdapter.GoToTwoActivityListener {

    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefreshLayout)
    RecyclerRefreshLayout swipeRefreshLayout;
    @Bind(R.id.mulu_tv)
    TextView muluTv;
    @Bind(R.id.yidong_ll)
    LinearLayout yidongLl;
    @Bind(R.id.line_null)
    LinearLayout lineNull;
    private NewSchYiDongAdapter newSchYiDongAdapter;
    private String contract_id;
    private String class_id;
    private String from_parent_id;

    private String file_id;
    /**
     * Replaced by each successful refresh and extended in place by addData. The same list object
     * is handed to the adapter each time.
     */
    private List<NewSchBean.ListBean> filelist;
    /**
     * Set in getLayoutId and cleared in onDestroy. YiDongGenTwoActivity calls finish through it so
     * both picker screens close together.
     */
    public static YiDongGenActivity instance = null;
    /**
     * The offset sent by addData. It is reset to 10 after each refresh and raised by 10 after each
     * successful load-more. For example, after a refresh the first load-more sends "10" and the
     * next sends "20".
     */
    private int page = 10;

    @Override
    public int getLayoutId() {
        // The instance is published when the layout id is requested, before any view exists.
        instance = this;
        return R.layout.activity_yi_dong_gen;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initView() {

        // from_parent_id is the folder the file currently sits in. It is compared with "0" before
        // a move here and forwarded to YiDongGenTwoActivity.
        contract_id = getIntent().getStringExtra("contract_id");
        class_id = getIntent().getStringExtra("class_id");
        from_parent_id = getIntent().getStringExtra("from_parent_id");
        file_id = getIntent().getStringExtra("file_id");

        swipeRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh always reloads the top level, parent "0", for the same contract
                // and class.
                refreshData(contract_id, class_id, "0");
            }

            @Override
            public void onLoadMore() {
                addData();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        newSchYiDongAdapter = new NewSchYiDongAdapter();
        recyclerview.setAdapter(newSchYiDongAdapter);
    }

    @Override
    public void initData() {
        refreshData(contract_id, class_id, "0");
    }

    public void refreshData(String header_id, String class_id, String parent_id) {
        // The empty fourth argument takes the place of the page offset that addData sends.
        CyneZoApi.school_SchoolFile_move_list(header_id, class_id, parent_id, "", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the response only goes to ErrorBeanUtil. The list and visibility stay
                // as they were.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                filelist = JSONObject.parseArray(responseString, NewSchBean.ListBean.class);
                page = 10;
                // When the result is null or empty, the lineNull placeholder replaces the list.
                if (filelist == null || filelist.size() == 0) {
                    //暂无数据
                    lineNull.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                } else {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    lineNull.setVisibility(View.GONE);
                    newSchYiDongAdapter.setFilelist(filelist, YiDongGenActivity.this);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refresh or load-more
                // indicator always stops.
                swipeRefreshLayout.onComplete();
            }
        });

    }

    public void addData() {
        // Load-more also queries parent "0" and passes the current page as text, for example "10".
        CyneZoApi.school_SchoolFile_move_list(contract_id, class_id, "0", "" + page, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // page grows even when the response is empty, so each later load-more asks for a
                // higher offset.
                page += 10;
                List<NewSchBean.ListBean> filelist1 = JSONObject.parseArray(responseString, NewSchBean.ListBean.class);
                if (filelist1 == null || filelist1.size() == 0) {
                    ToastUtils.showToast(YiDongGenActivity.this, "没有更多了");
                } else {
                    // Items are added to the list from the last refresh, so a refresh must have
                    // set filelist before load-more adds to it.
                    for (int i = 0; i < filelist1.size(); i++) {
                        filelist.add(filelist1.get(i));
                    }
                    // The whole combined list is passed again, not just the new page.
                    newSchYiDongAdapter.setFilelist(filelist, YiDongGenActivity.this);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                swipeRefreshLayout.onComplete();
            }
        });

    }

    @OnClick({R.id.cancel, R.id.yidong_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.yidong_ll:
                // Here the target folder is the top level "0". If the file already sits there, no
                // request is sent and a toast is shown instead.
                if (from_parent_id.equals("0")) {
                    ToastUtils.showToast(this, "文件已经在目标文件夹中");
                } else {
                    //移动到此处
                    CyneZoApi.school_SchoolFile_move_function(file_id, "0", new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            // After a successful move, this picker closes. NewSchKnowTwoActivity
                            // drops the moved file by id, and NewSchKnowActivity reloads, each
                            // only if its static instance is still set.
                            finish();
                            if (NewSchKnowTwoActivity.instance != null) {
                                NewSchKnowTwoActivity.instance.deleteItem(file_id);
                            }
                            if (NewSchKnowActivity.instance != null) {
                                NewSchKnowActivity.instance.refresh();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void clickWjjItem(NewSchBean.ListBean bean, int position) {
        // A row with a null or empty id opens nothing. Otherwise the folder's id becomes parent_id
        // for the second picker, along with its name for the title; the remaining extras are
        // passed through unchanged.
        if (bean.getId() != null && !TextUtils.isEmpty(bean.getId())) {
            Intent intent = new Intent(YiDongGenActivity.this, YiDongGenTwoActivity.class);
            intent.putExtra("contract_id", contract_id);
            intent.putExtra("class_id", class_id);
            intent.putExtra("parent_id", bean.getId());
            intent.putExtra("from_parent_id", from_parent_id);
            intent.putExtra("file_id", file_id);
            intent.putExtra("parent_name", bean.getFile_name());
            startActivity(intent);
        }
    }
}
