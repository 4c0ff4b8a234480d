/*
 * Shows a paged list of brand activity entries for the parentid and id passed in the starting
 * Intent. initView builds the XRecyclerView and its adapter and ends with rv.refresh(), which
 * starts the first load. A pull-down runs refreshData, which sends an empty date cursor and
 * replaces the list. Reaching the end runs addData, which sends the input_date of the last loaded
 * entry and appends the page it gets back. act_info and input_date are shared by both loaders and
 * the adapter. Tapping a row opens MyActivityDNActivity for that entry.
 */
package com.cynezo.app.newactivity.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.newactivity.bean.NewBrandBean;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewAcBrandListActivity extends BaseActivity {

    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.rv)
    XRecyclerView rv;
    @Bind(R.id.none_rl)
    RelativeLayout none_rl;

    /**
     * After setVerlists the adapter holds this same list object, so addData's appends are what the
     * adapter reads; refreshData swaps in a new list and passes that one on.
     */
    private List<NewBrandBean.ActInfoBean> act_info = new ArrayList<>();
    /**
     * Paging cursor: the input_date of the last entry in act_info. It stays "" until a load
     * returns at least one entry, and only addData sends it.
     */
    private String input_date = "";
    private RvAdapter rvAdapter;
    /**
     * Sent with every request. onCreateViewHolder also compares it to "145" to pick the row
     * layout.
     */
    private String parentid;//父级ID

    @Override
    public int getLayoutId() {
        // parentid is read here, before any request or row inflation can use it.
        parentid = getIntent().getStringExtra("parentid");
        return R.layout.activity_new_ac_brand;
    }

    /**
     * Nothing is loaded here; the first request comes from rv.refresh() at the end of initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Requests the first page with an empty date cursor and replaces the whole list with the
     * result.
     */
    private void refreshData() {
        CyneZoApi.info_info_act_special2(parentid, "", getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ending the header spinner in onFinish stops it after both success and failure.
                rv.refreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the shown list and the empty view stay as they were; only the
                // response text is passed to ErrorBeanUtil.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                act_info = JSON.parseArray(responseString, NewBrandBean.ActInfoBean.class);
                if (act_info == null)
                    act_info = new ArrayList<>();
                // An empty or null result shows the empty-state view. A null result is replaced
                // by an empty list before it reaches the adapter, whose count then reads 0.
                if (act_info.size() > 0) {
                    // Example: a first page of 10 entries sets the cursor to the date of entry 9,
                    // which the next addData sends.
                    input_date = act_info.get(act_info.size() - 1).getInput_date();
                    none_rl.setVisibility(View.GONE);
                } else
                    none_rl.setVisibility(View.VISIBLE);
                // The adapter now holds this new list, and the data-set change is signalled.
                rvAdapter.setVerlists(act_info);
            }
        });
    }

    private void addData() {
        CyneZoApi.info_info_act_special2(parentid, input_date, getIntent().getStringExtra("id"), new TextHttpResponseHandler() {
            // Unlike refreshData, nothing ends the footer here; onSuccess and onFailure each end
            // it themselves.
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ErrorBeanUtil.getErrorMessage(responseString);
                rv.loadMoreComplete();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<NewBrandBean.ActInfoBean> list = JSON.parseArray(responseString, NewBrandBean.ActInfoBean.class);
                // A null parse result leaves the list and the cursor untouched and only ends the
                // footer's loading state.
                if (list != null) {
                    // Example: with 10 entries loaded, a page of 5 makes act_info 15 long, and the
                    // cursor moves to entry 14's date. An empty page calls setNoMore(true)
                    // instead, and the cursor keeps its value.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            act_info.add(list.get(i));
                        }
                        rvAdapter.setVerlists(act_info);
                        input_date = act_info.get(act_info.size() - 1).getInput_date();
                        rv.loadMoreComplete();
                    } else {
                        rv.setNoMore(true);
                    }
                } else {
                    rv.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void initView() {
        textView.setText(getIntent().getStringExtra("title"));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new RvAdapter();
        rv.setAdapter(rvAdapter);
        rv.setRefreshProgressStyle(23);
        rv.setLoadingMoreProgressStyle(5);
        rv.setArrowImageView(R.drawable.arrow_down);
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
        // Triggers onRefresh, so the first page is fetched through refreshData.
        rv.refresh();

    }

    @OnClick(R.id.Down_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Until the first successful response verlists is null and the list shows no rows.
     */
    class RvAdapter extends RecyclerView.Adapter<RvAdapter.Holder> {

        List<NewBrandBean.ActInfoBean> verlists;

        /**
         * Keeps the passed reference as it is and redraws every row.
         */
        public void setVerlists(List<NewBrandBean.ActInfoBean> verlists) {
            this.verlists = verlists;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate;
            // "145" selects one row layout and any other parentid the other; both go through the
            // same Holder.
            if (parentid.equals("145")) {
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_activity_acgroup_item_new, parent, false);
            } else {
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_activity_acbrand_item, parent, false);
            }
            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {

            // The top section is hidden on every bind, so no row shows it.
            holder.llTop.setVisibility(View.GONE);
            ImageLoaderUtil.SetImaForNet(verlists.get(position).getImage(), holder.circleUrl);
            holder.circleTitle.setText(verlists.get(position).getCatname());
            String s = StringUtils.convertTimeNoYEAR(verlists.get(position).getInput_date());
            // Any "00:00:00" in the formatted date is removed, so a midnight time leaves no clock
            // text.
            holder.circleContent.setText(s.replace("00:00:00", ""));
            holder.circleArticle.setText(verlists.get(position).getNew_count());
            holder.circleFile.setText(verlists.get(position).getFile_count());
            // A new listener replaces the old one on each bind. It reads verlists at click time
            // with the position captured here.
            holder.llCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewAcBrandListActivity.this, MyActivityDNActivity.class);
                    intent.putExtra("id", verlists.get(position).getCatid());
                    intent.putExtra("imgUrl", verlists.get(position).getImage());
                    startActivity(intent);
                }
            });
            holder.rvHor.setLayoutManager(new LinearLayoutManager(NewAcBrandListActivity.this, LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public int getItemCount() {
            if (verlists != null)
                return verlists.size();
            return 0;
        }

        class Holder extends RecyclerView.ViewHolder {
            @Bind(R.id.ll_top)
            LinearLayout llTop;
            @Bind(R.id.rv_hor)
            RecyclerView rvHor;
            @Bind(R.id.circle_url)
            ImageView circleUrl;
            @Bind(R.id.circle_title)
            TextView circleTitle;
            @Bind(R.id.circle_content)
            TextView circleContent;
            @Bind(R.id.circle_article)
            TextView circleArticle;
            @Bind(R.id.circle_file)
            TextView circleFile;
            @Bind(R.id.ll_circle)
            LinearLayout llCircle;

            public Holder(View itemView) {
                super(itemView);
                // Fills the @Bind fields through the holder's ViewBinder; this must run before
                // onBindViewHolder touches them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
