/*
 * Shows a pull-to-refresh, paged list of demand items that can be filtered by category through a
 * pop-up grid. Unfiltered pages come from getData and category pages from setRecycleData, and both
 * end in handleData, which replaces or extends the shared mList behind the adapter. ifFalse
 * records which source is active, and typeid records the chosen category, so refresh, load-more
 * and onResume call the matching endpoint. initData wires the refresh listener, starts the first
 * load and fetches the categories that fill the grid.
 */
package com.cynezo.app.need.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.need.adapter.MyNeedAdapter;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.other.NewExpressNeedActivity;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.other.adapter.PopupDemandadapter;
import com.cynezo.app.other.bean.AllDemandBean;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.WrapContentLinearLayoutManager;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/*
 * @desc    :    需求 （使用可下拉刷新的加载库）
 */
public class NeedActivity extends BaseSwipeActivity implements MyNeedAdapter.OnItemClickListener, MyNeedAdapter.OnItemLongClickListener, MyNeedAdapter.OnHeadViewClickListener {

    private TextView need_titles;

    private LinearLayout ll_all_pro;

    private View view_bg;

    private ImageView cate_back;

    private Activity activity;

    private RecyclerView mListView;

    private RecyclerRefreshLayout mRefreshLayout;

    private MyNeedAdapter mAdapter;

    private PopupDemandadapter m2Adapter;

    private List<DemandItem> mList = new ArrayList<>();

    /**
     * Category id picked in the grid; "0" stands for all demands, and load-more and onResume reuse
     * it while ifFalse is false.
     */
    private String typeid;

    private GridView gr_pop;

    /**
     * Grid position of the selected category, re-highlighted through changeState whenever the
     * category list is rebuilt; starts at 0, the "全部需求" entry.
     */
    private int index = 0;

    /**
     * True while the list shows unfiltered demands from getData; set false only after a category
     * request succeeds.
     */
    boolean ifFalse = true;

    /**
     * True while the category grid is hidden; the ll_all_pro click opens the grid when true and
     * flips it, and closing via the backdrop or a grid item resets it to true.
     */
    boolean flag = true;

    /**
     * Guards the synthetic "全部需求" entry so it is prepended only on the first category fetch of
     * this instance.
     */
    boolean isFirst = true;

    /**
     * Looks up the views and wires the post, backdrop and back buttons; must run before any other
     * method touches these fields.
     */
    private void findView(){
        need_titles = (TextView) findViewById(R.id.need_titles);
        ll_all_pro = (LinearLayout) findViewById(R.id.ll_all_pro);
        view_bg = findViewById(R.id.view_bg);
        cate_back = (ImageView) findViewById(R.id.cate_back);
        mListView = (RecyclerView) findViewById(R.id.lv_need);
        gr_pop = (GridView) findViewById(R.id.gr_pop);
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.common_rv);
        findViewById(R.id.bro_postdemand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the login window is shown instead of the posting screen.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(NeedActivity.this);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(NeedActivity.this, NewExpressNeedActivity.class);
                    startActivity(intent);
                }
            }
        });
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gr_pop.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
                flag = true;
            }
        });
        cate_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_need_new;
    }

    @Override
    public void initView() {
        activity = this;
        findView();
        //　添加颜色样式
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        new LinearLayoutManager(activity);
        mListView.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter holds mList itself, so handleData only mutates that list and notifies; the
        // activity is registered as item-click, long-click and header listener.
        mAdapter = new MyNeedAdapter(activity, mList, this, this, this);
        mListView.setAdapter(mAdapter);
        ZhuGeUtil.getmInstance().addEvent("服务首页查看全部","内容类型","需求");

    }


    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 3dp at density 1.5 gives
     * 4.5 + 0.5 = 5.0, so 5px.
     */
    @Override
    public int dip2px(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * startid 0 asks for the first unfiltered page; otherwise it is the id of the last shown item
     * and the server returns the page after it. onFinish stops the refresh spinner whether the
     * request succeeded or failed.
     */
    private void getData(final boolean isRefresh, final int startid) {
        CyneZoApi.getDemandList(isRefresh, startid, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.onComplete();// 结束刷新
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                List<DemandItem> list = (List<DemandItem>) JsonUtil.json2Bean(
                        s, new TypeToken<List<DemandItem>>(){}.getType());
                // json2Bean yields null when the body can't be parsed, and the list is then left
                // unchanged.
                if (list != null) {
                    handleData(list, isRefresh);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Builds the grid adapter over the given categories and makes a tap reload the list for that
     * category from its first page.
     */
    private void getPopupWindow(final List<AllDemandBean> allDemandBeen) {
        m2Adapter = new PopupDemandadapter(this, allDemandBeen);
        //点击分类条目后按该分类重新加载需求列表
        gr_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View view1, int i, long l) {
                need_titles.setText(allDemandBeen.get(i).getName());
                // 继续更新头条的title
                TextView itemTitles = (TextView)
                        mListView.getLayoutManager().getChildAt(0).findViewById(R.id.need_titles_item);
                if (itemTitles != null) {
                    itemTitles.setText(allDemandBeen.get(i).getName());
                }

                index = i;
                m2Adapter.changeState(i);
                typeid = allDemandBeen.get(i).getTypeid();
                // lastbidid "0" with isRefresh true replaces the list with the first page of the
                // chosen category.
                setRecycleData(true, typeid, "0");
                gr_pop.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
                flag = true;
            }
        });
        gr_pop.setAdapter(m2Adapter);
        m2Adapter.notifyDataSetChanged();
    }

    /**
     * typeid "0" falls back to the unfiltered first page, ignoring isRefresh and lastbidid. Any
     * other id queries that category after the item lastbidid, and ifFalse becomes false on
     * success, so later loads stay in the category.
     */
    private void setRecycleData(final boolean isRefresh, String typeid, String lastbidid) {
        //全部需求
        if (typeid.equals("0")) {
            ifFalse = true;
            getData(true, 0);
        } else {
            CyneZoApi.getAllDemandDetail(isRefresh, typeid, lastbidid, new TextHttpResponseHandler() {

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    AppContext.showToast(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ifFalse = false;
                    try {
                        List<DemandItem> list = JSONObject.parseArray(s, DemandItem.class);

                        // An empty result still reaches handleData, so a refresh clears the list
                        // and an append shows "没有更多了".
                        if (list == null || list.size() == 0) {
                            AppContext.showToast("暂时没有相关内容");
                        }
                        handleData(list, isRefresh);

                    } catch (Exception e) {
                        AppContext.showToast("暂时没有相关内容");
                    }
                }
            });
        }
    }

    /**
     * Every resume reloads the first page from whichever source is active, so the list reflects
     * posts or edits made on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重新刷新页面
        if (ifFalse) {
            getData(true, 0);
        } else {
            setRecycleData(true, typeid, "0");
        }

    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh always drops any category filter and returns to all demands.
                ifFalse = true;
                need_titles.setText("全部需求");
                getData(true, 0);
            }
            @Override
            public void onLoadMore() {
                ToastUtils.showToast(activity, "数据加载中...");
                // Load-more uses the last item's id as the cursor and sends nothing while the list
                // is empty. The unfiltered API takes it as an int, e.g. "152" becomes 152, while
                // the category API takes the string.
                if (!ifFalse) {
                    if (mList.size() == 0) {
                        return;
                    }
                    setRecycleData(false, typeid, mList.get(mList.size() - 1).getId());
                } else {
                    if (mList.size() == 0) {
                        return;
                    }
                    getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
                }
            }
        });

        // Posted so it runs once the layout is attached; shows the spinner and asks the refresh
        // layout to start a refresh.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });

        // 获取需求分类的所有数据
        getAllDemand();
    }

    /**
     * Fetches the category list. The ll_all_pro toggle is attached only once this succeeds, so the
     * grid can't be opened before it has data.
     */
    private void getAllDemand() {
        CyneZoApi.getAllDemand(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                final List<AllDemandBean> list = JSONObject.parseArray(s, AllDemandBean.class);
                ll_all_pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (flag) {
                            gr_pop.setVisibility(View.VISIBLE);
                            view_bg.setVisibility(View.VISIBLE);
                        } else {
                            gr_pop.setVisibility(View.GONE);
                            view_bg.setVisibility(View.GONE);
                            try {
                                // Makes the first list row visible when the grid closes; an
                                // exception such as an empty list is ignored.
                                View view = mListView.getChildAt(0);
                                view.setVisibility(View.VISIBLE);
                            } catch (Exception e) {

                            }
                        }
                        flag = !flag;
                    }
                });
                if (isFirst) {
                    isFirst = false;
                    AllDemandBean bean = new AllDemandBean();
                    bean.setName("全部需求");
                    bean.setTypeid("0");
                    // Id "0" is what setRecycleData treats as the unfiltered case, and position 0
                    // matches the default index.
                    list.add(0, bean);
                }
                getPopupWindow(list);
                if (index != -1) {
                    m2Adapter.changeState(index);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * A refresh replaces the contents and redraws everything; an append notifies only the new
     * range, e.g. 20 items plus 10 new gives an insert at 20 with count 10.
     */
    private void handleData(List<DemandItem> list, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(list);
            mAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());

            if (list.size() == 0) {
                ToastUtils.showToast(activity, "没有更多了");
            }
        }
    }

    /**
     * Opens the detail screen, passing the tapped item's fields as extras under these keys, with
     * the pictures as a string array list.
     */
    @Override
    public void onItemClick(DemandItem item) {
        Intent intent = new Intent(NeedActivity.this, NewProductBroActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("id", item.getId());
        intent.putExtra("userid", item.getUserid());
        intent.putExtra("nickname", item.getNickname());
        intent.putExtra("likenum", item.getLikenum());
        intent.putExtra("userava", item.getAvatar());
        intent.putExtra("is_collect", item.getIs_collect());
        intent.putExtra("content", item.getContent());
        intent.putExtra("gs", item.getGs());
        intent.putExtra("zy", item.getZy());
        intent.putExtra("time", item.getInputtime());
        intent.putExtra("groupid", item.getGroupid());
        intent.putExtra("catid", item.getCatid());
        intent.putStringArrayListExtra("pic", item.getPicturearr());
        startActivity(intent);
    }

    @Override
    public void onShowAllNeed() {

    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirst=false;
    }
}
