/*
 * Lists the attendees of one exhibition page by page, with pull-to-refresh, load-more and a
 * total-count header. initView attaches an adapter over mList, and getData(boolean)'s success
 * handler mutates mList in place and notifies that adapter. initData reads the extras and loads
 * the first page. Each onResume calls the no-argument getData, which updates isNeedWriteInfo. That
 * flag decides whether tapping "exchange card" opens the info form or sends the request straight
 * away.
 */
package com.cynezo.app.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.CyneZoDataApi;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.newui.adapter.ExhibitionUserListAdapter;
import com.cynezo.app.newui.base.BaseTitleBarActivity;
import com.cynezo.app.newui.bean.ExhibitionIndexBean;
import com.cynezo.app.newui.bean.ExhibitionUserPackage;
import com.cynezo.app.util.ErrorBeanUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionUserListActivity extends BaseTitleBarActivity implements OnRefreshLoadMoreListener {

    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.rl_audio)
    RelativeLayout rlAudio;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_user_number)
    TextView tvUserNumber;
    @Bind(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private String ex_id;
    @Bind(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private ExhibitionUserListAdapter adapter;

    /**
     * isLive decides which header shows: the audio bar or the standard title bar.
     */
    public static void goInto(Context context, String ex_id, boolean isLive) {
        Intent intent = new Intent(context, ExhibitionUserListActivity.class);
        intent.putExtra("isLive", isLive);
        intent.putExtra("ex_id", ex_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.exhibition_user_list_layout;
    }

    @Override
    protected void initData() {
        setTitle("");
        ex_id = getIntent().getStringExtra("ex_id");
        boolean isLive = getIntent().getBooleanExtra("isLive", false);
        getData(true);
        // In live mode the base title bar is hidden and rlAudio shown; otherwise the reverse.
        if (isLive) {
            setHeadVisibility(View.GONE);
            rlAudio.setVisibility(View.VISIBLE);
        } else {
            rlAudio.setVisibility(View.GONE);
            setHeadVisibility(View.VISIBLE);
        }
    }

    /**
     * This same list instance backs the adapter, so it must be changed in place, never reassigned.
     */
    List<UserBean> mList = new ArrayList<>();
    /**
     * Overwritten with the server's max_id after each successful page.
     */
    String max_id;
    /**
     * Next page to request. It starts at 1 and is advanced by every getData(boolean) call, and
     * stepped back when a load-more fails.
     */
    int currentPage = 1;

    private void getData(final boolean isRefresh) {
        // currentPage++ sends the current page, then advances it. For example, after a reset to 1,
        // page 1 is requested and currentPage becomes 2; a load-more then requests 2 and leaves 3.
        CyneZoDataApi.getUserListInfo(ex_id, isRefresh, currentPage++, new TextHttpResponseHandler() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (isRefresh) {
                    smartrefreshlayout.finishRefresh();
                } else {
                    smartrefreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ExhibitionUserPackage userPackage = JSON.parseObject(responseString, ExhibitionUserPackage.class);
                String num = userPackage.getNum();
                // The count from the response is shown as given, without parsing.
                tvUserNumber.setText("当前共"+num+"位人员参会");
                List<UserBean> list = userPackage.getList();
                // A refresh replaces the list; a load-more appends to it.
                if (isRefresh) {
                    mList.clear();
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                max_id = userPackage.getMax_id();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more steps the counter back so the next one retries the same page.
                // For example, a failed request for page 2 leaves currentPage at 2 instead of 3.
                // Refresh failures need no rollback because onRefresh resets to 1.
                if (!isRefresh) {
                    currentPage--;
                }
                ErrorBeanUtil.getErrorMessage(responseString);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checks on every resume, so returning from the info form updates isNeedWriteInfo.
        getData();
    }


    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives mList itself, so clearing or appending mList followed by
        // notifyDataSetChanged updates what is shown.
        adapter = new ExhibitionUserListAdapter(mList, this);
        recyclerview.setAdapter(adapter);

        adapter.setOnExchangCardClickListener(new ExhibitionUserListAdapter.OnExchangCardClickListener() {
            @Override
            public void OnExchangeCardClick(final UserBean bean, final int position) {
                // While the user's info is unsubmitted, the exchange opens the info form with the
                // completeness check on instead of sending the request.
                if (isNeedWriteInfo) {
                    ExhibitionDialogActivity.goInto(mContext, ex_id, true);
                } else {
                    CyneZoDataApi.applyExhibitonCard(ex_id, "0", bean.getUserid(), new TextHttpResponseHandler() {
                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                            ErrorBeanUtil.getErrorMessage(s);
                        }

                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // On success only this bean's status becomes "1", and just the row at
                            // the position captured at click time is redrawn.
                            bean.setApply_status("1");
                            adapter.notifyItemChanged(position);
                        }
                    });
                }
            }

            @Override
            public void OnCardItemClick(UserBean bean) {
                // Member details open only for rows whose apply_status is "2"; taps on other rows
                // do nothing.
                if ("2".equals(bean.getApply_status())) {
                    Intent intent = new Intent(mContext, MemberDetailsActivity.class);
                    intent.putExtra("userid", bean.getUserid());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        CyneZoDataApi.exhibitionIndex(new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                ExhibitionIndexBean exhibitionIndexBean = JSON.parseObject(responseString, ExhibitionIndexBean.class);
                String is_submit = exhibitionIndexBean.getMember_info().getIs_submit();
                // True only when is_submit is exactly "0". A failed request keeps the previous
                // value, which starts as false, so a tap before the first response sends the
                // exchange directly.
                isNeedWriteInfo = "0".equals(is_submit);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    private boolean isNeedWriteInfo = false;

    @OnClick({R.id.tool_title, R.id.tool_back, R.id.iv_close, R.id.ll_my_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_title:
                finish();
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_my_info:
                // Opens the form through the overload without showDialog, so saving there is never
                // blocked by empty fields.
                ExhibitionDialogActivity.goInto(this, ex_id);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current counter, so it requests the page after the last one that succeeded.
        getData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to 1 before the request so a refresh always starts from the first page.
        currentPage = 1;
        getData(true);
    }
}
