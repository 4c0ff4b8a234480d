/*
 * Shows a pull-to-refresh, load-more list of activity entries for one parentid, with an optional
 * horizontal strip of seminar images above the first row. refreshData calls
 * CyneZoApi.info_info_act_special with an empty date cursor, replaces both lists and stores the
 * last entry's input_date. addData sends that cursor, appends the returned entries and advances
 * the cursor. act_info, seminar and input_date are shared between the network callbacks and
 * RvAdapter, which receives the lists through setVerlists. parentid must be read before initView
 * and the adapters run, because they compare it with fixed strings.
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
import com.cynezo.app.util.ZhuGeUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class NewAcBrandActivity extends BaseActivity {


    @Bind(R.id.Down_back)
    ImageView DownBack;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.rv)
    XRecyclerView rv;
    /**
     * Paging cursor. It is empty for the first page. After each successful load it holds the
     * input_date of the last entry in act_info, and addData sends it to fetch the next page.
     */
    private String input_date="";
    /**
     * Vertical list entries. refreshData replaces this reference, and addData appends to the same
     * list object that the adapter also holds.
     */
    private List<NewBrandBean.ActInfoBean> act_info;
    /**
     * Seminar items for the strip on row 0. Only refreshData sets this; addData passes it on
     * unchanged.
     */
    private List<NewBrandBean.SeminarBean> seminar;
    private RvAdapter rvAdapter;
    /**
     * Sent with every request and compared with "152" and "145" to choose the title, row layout
     * and tracking value.
     */
    private String parentid;

    @Override
    public int getLayoutId() {
        // getStringExtra gives null when the launching Intent has no "parentid" extra.
        parentid = getIntent().getStringExtra("parentid");
        return R.layout.activity_new_ac_brand;
    }

    /**
     * Reloads from the start with an empty cursor, and the result replaces both lists in the
     * adapter.
     */
    private void refreshData() {
        CyneZoApi.info_info_act_special(parentid, "", new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or failure, so the pull-to-refresh indicator
                // always ends here.
                rv.refreshComplete();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the body only goes to ErrorBeanUtil, and the lists and cursor stay as
                // they were.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                NewBrandBean newBrandBean = JSON.parseObject(responseString, NewBrandBean.class);
                // A null parse result leaves the screen and the cursor unchanged.
                if (newBrandBean != null) {
                    act_info = newBrandBean.getAct_info();
                    seminar = newBrandBean.getSeminar();
                    // The adapter gets the new lists even when act_info is null or empty; a null
                    // list makes getItemCount return 0.
                    rvAdapter.setVerlists(act_info,seminar);
                    if (act_info != null && act_info.size() > 0) {
                        // With a page of 10 entries, the cursor becomes the input_date of entry 9,
                        // which the next addData sends.
                        input_date = act_info.get(act_info.size()-1).getInput_date();
                    }
                }
            }
        });
    }

    /**
     * Fetches the page after input_date. Here the load-more indicator is ended in onFailure or
     * onSuccess, not in onFinish.
     */
    private void addData() {
        CyneZoApi.info_info_act_special(parentid, input_date, new TextHttpResponseHandler() {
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
                NewBrandBean newBrandBean = JSON.parseObject(responseString, NewBrandBean.class);
                if (newBrandBean != null) {
                    List<NewBrandBean.ActInfoBean> act_info1 = newBrandBean.getAct_info();
                    if (act_info1 != null && act_info1.size()>0){
                        for (int i=0;i<act_info1.size();i++){
                            // Appends to the list the adapter already holds, since refreshData
                            // passed it the same reference; setVerlists then redraws.
                            act_info.add(act_info1.get(i));
                        }
                        rvAdapter.setVerlists(act_info,seminar);
                        // Moves the cursor to the new last entry. For example, 10 loaded entries
                        // plus a page of 10 makes it entry 19's input_date.
                        input_date = act_info.get(act_info.size()-1).getInput_date();
                        rv.loadMoreComplete();
                    }else {
                        // An empty page ends paging without calling loadMoreComplete.
                        rv.setNoMore(true);
                    }

                } else {
                    // A null parse result still ends the loading indicator, so load-more can fire
                    // again.
                    rv.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void initView() {
        // The title depends on parentid: "152" gets one heading, and any other value gets the
        // other.
        if (parentid.equals("152")) {
            textView.setText("品牌活动");
        } else {
            textView.setText("圈子活动");
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new RvAdapter();
        rv.setAdapter(rvAdapter);
        rv.setRefreshProgressStyle(23);
        rv.setLoadingMoreProgressStyle(5);
        rv.setArrowImageView(R.drawable.arrow_down);
        // Pulling down triggers refreshData, and reaching the end triggers addData.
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
        // Starts a refresh right away, which calls onRefresh and so refreshData, so the screen
        // loads without user input.
        rv.refresh();
    }

    @Override
    public void initData() {

    }


    /**
     * ButterKnife connects this handler to the back arrow through the binder's debounced listener.
     */
    @OnClick(R.id.Down_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows one row per act_info entry. Only row 0 can also show the seminar strip inside its
     * ll_top section.
     */
    class RvAdapter extends RecyclerView.Adapter<RvAdapter.Holder> {

        List<NewBrandBean.ActInfoBean> verlists;
        List<NewBrandBean.SeminarBean> horlists;

        /**
         * Keeps both lists by reference and redraws every row; it runs after each refresh and each
         * non-empty load-more page.
         */
        public void setVerlists(List<NewBrandBean.ActInfoBean> verlists, List<NewBrandBean.SeminarBean> horlists) {
            this.verlists = verlists;
            this.horlists = horlists;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // parentid "145" uses the acgroup item layout and any other value uses the acbrand
            // layout; both must contain every id that Holder binds.
            if (parentid.equals("145")){
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_activity_acgroup_item_new, parent, false);
            }else {
                //品牌
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_activity_acbrand_item, parent, false);

            }
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            // Only position 0 can show the strip. Every other row hides llTop explicitly, because
            // a recycled holder could still be VISIBLE from row 0.
            if (position == 0) {
                if (horlists != null && horlists.size()>0) {
                    holder.llTop.setVisibility(View.VISIBLE);
                    // Row 0 gets a new horizontal layout manager and a new HorAdapter on each
                    // bind.
                    holder.rvHor.setLayoutManager(new LinearLayoutManager(NewAcBrandActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    HorAdapter horAdapter = new HorAdapter();
                    holder.rvHor.setAdapter(horAdapter);
                    horAdapter.setHorlists(horlists);

                } else {
                    holder.llTop.setVisibility(View.GONE);
                }
            } else {
                holder.llTop.setVisibility(View.GONE);
            }
            // The entry at this position supplies the image, name, date, and article and file
            // counts.
            ImageLoaderUtil.SetImaForNet(verlists.get(position).getImage(),holder.circleUrl);
            holder.circleTitle.setText(verlists.get(position).getCatname());
            String s = StringUtils.convertTimeNoYEAR(verlists.get(position).getInput_date());
            // Any "00:00:00" text is removed from the converted date, so a midnight time is not
            // shown.
            holder.circleContent.setText(s.replace("00:00:00", ""));

            holder.circleArticle.setText(verlists.get(position).getNew_count());
            holder.circleFile.setText(verlists.get(position).getFile_count());
            // The listener uses the position captured at bind time to choose which entry's catid
            // and image are sent.
            holder.llCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewAcBrandActivity.this, MyActivityDNActivity.class);
                    intent.putExtra("id", verlists.get(position).getCatid());
                    intent.putExtra("imgUrl",verlists.get(position).getImage());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows verlists only, because the seminar strip adds no rows of its
            // own; a null list gives zero.
            if (verlists != null) {
                return verlists.size();
            }
            return 0;
        }

        /**
         * Holds one row's views; the constructor lets ButterKnife fill the fields from itemView.
         */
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
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Shows one image for each SeminarBean in the horizontal strip on row 0.
         */
        class HorAdapter extends RecyclerView.Adapter<HorAdapter.HorHolder> {

            List<NewBrandBean.SeminarBean> horlists;

            /**
             * Keeps the list reference and redraws; row 0 calls this right after attaching a new
             * instance.
             */
            public void setHorlists(List<NewBrandBean.SeminarBean> horlists) {
                this.horlists = horlists;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public HorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(NewAcBrandActivity.this).inflate(R.layout.all_item_item, parent, false);
                return new HorHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull HorHolder holder, final int position) {
                if (horlists != null) {
                    // Only the last item shows linEight. With 3 seminars, position 2 shows it and
                    // positions 0 and 1 hide it.
                    if (horlists.size() - 1 == position) {
                        holder.linEight.setVisibility(View.VISIBLE);
                    } else {
                        holder.linEight.setVisibility(View.GONE);
                    }
                    ImageLoaderUtil.SetImaForNetCrilTen(horlists.get(position).getImg(), holder.image);
                }

                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewAcBrandActivity.this, NewAcBrandListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("id", horlists.get(position).getId());
                        intent.putExtra("title", horlists.get(position).getName());
                        // The list screen receives parentid as well as the seminar's id and name.
                        intent.putExtra("parentid", parentid);
                        // Records a tracking event with the seminar name, then a second event with
                        // the same name whose type value depends on whether parentid is "152".
                        ZhuGeUtil.getmInstance().addEvent("进入活动专题页",
                                "专题标题", horlists.get(position).getName());
                        if (parentid.equals("152")) {
                            ZhuGeUtil.getmInstance().addEvent("进入活动专题页",
                                    "活动类型", "品牌活动");
                        } else {
                            ZhuGeUtil.getmInstance().addEvent("进入活动专题页",
                                    "活动类型", "圈子活动");
                        }
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Returns zero items until setHorlists provides a list.
                if (horlists != null) {
                    return horlists.size();
                }
                return 0;
            }

            /**
             * Holds one strip item's image and linEight views, which ButterKnife binds in the
             * constructor.
             */
            class HorHolder extends RecyclerView.ViewHolder {
                @Bind(R.id.image)
                ImageView image;
                @Bind(R.id.lin_eight)
                LinearLayout linEight;

                public HorHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }
            }
        }
    }


}
