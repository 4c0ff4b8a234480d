/*
 * Shows demand items in a pull-to-refresh list that can be filtered by category, paging with the
 * id of the last loaded item. ifFalse picks the source: all items through getData, or one category
 * through setRecycleData with typeid. Both pass their results to handleData, which replaces or
 * extends mList, the list DneedAdapter draws. Loading starts the first time the fragment is
 * visible, from onCreateView or setUserVisibleHint, and initData also fetches the category grid
 * and a flag that decides whether a recruit banner and a scroll-driven overlay appear. Several
 * click paths show and hide the grid, its dim background, the overlay and the list's first child
 * together.
 */
package com.cynezo.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.other.NewExpressNeedActivity;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.other.adapter.DneedAdapter;
import com.cynezo.app.other.adapter.PopupDemandadapter;
import com.cynezo.app.other.bean.AllDemandBean;
import com.cynezo.app.other.bean.DemandItem;
import com.cynezo.app.recruit.activity.RecruitMainActivity;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.WrapContentLinearLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NeedFragment extends Fragment implements DneedAdapter.OnItemClickListener, DneedAdapter.OnItemLongClickListener, DneedAdapter.OnHeadViewClickListener {
    private View view;
    private RecyclerView mListView;
    /**
     * DneedAdapter reads this list directly, so each change goes through handleData followed by a
     * notify call. Load-more reads its last item as the paging cursor.
     */
    private List<DemandItem> mList = new ArrayList<>();
    private DneedAdapter mAdapter;
    private Activity activity;
    private EmptyLayout mErrorLayout;
    private LinearLayout ll_need;
    private TextView need_titles;
    private ImageView iv_need;
    private LinearLayout ll_all_pro;
    private ImageView all_demand;
    private PopupWindow window;
    private PopupDemandadapter m2Adapter;
    private GridView gr_pop;
    /**
     * Grid position of the selected category. getAllDemand applies it again after each category
     * reload so the highlight survives. It starts at 0, which is the prepended "全部需求" entry when
     * that entry is added.
     */
    private int index = 0;
    private RelativeLayout allNeedtestLayout;
    /**
     * Set from the server's is_show value in getIsShow. When true, the overlay allNeedtestLayout
     * is hidden whenever the grid closes and is toggled by scrolling; when false, the overlay is
     * left visible.
     */
    private boolean isShowFlag = false;
    private View view_bg;
    private RecyclerRefreshLayout mRefreshLayout;
    private RecyclerView.OnScrollListener recruitScrollListener;
    /**
     * Category id of the last grid choice. ifFalse becomes false only in setRecycleData's success
     * callback, which runs only for a typeid other than "0", so typeid is set whenever filtered
     * mode is active.
     */
    private String typeid;
    //判断是否是全部需求
    boolean ifFalse = true;
    /**
     * When true, the next tap on ll_all_pro opens the grid. The view_bg tap resets it, so
     * the two paths stay in sync.
     */
    boolean flag = true;

    /**
     * Ensures the synthetic "全部需求" entry is prepended to each fetched category list.
     */
    boolean isFirst = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_need, null);
        activity = getActivity();
        findView();
        initView();
        // The fragment may be created while it is offscreen. Loading starts here only if it is
        // already visible; otherwise setUserVisibleHint starts it.
        if (getUserVisibleHint()) {
            initData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips hints that arrive before onCreateView has bound the views, and
        // onCreateView then checks the hint itself. Each later switch to visible runs initData
        // again, which refreshes the list and fetches the categories and the banner flag again.
        if (isVisibleToUser && mRefreshLayout != null) {
            initData();
        }
    }

    private void findView() {
        ll_need = (LinearLayout) view.findViewById(R.id.ll_need);
        need_titles = (TextView) view.findViewById(R.id.need_titles);
        iv_need = (ImageView) view.findViewById(R.id.iv_need);
        ll_all_pro = (LinearLayout) view.findViewById(R.id.ll_all_pro);
        allNeedtestLayout = (RelativeLayout) view.findViewById(R.id.test_layout);
        view_bg = view.findViewById(R.id.view_bg);
        mListView = (RecyclerView) view.findViewById(R.id.lv_need);
        all_demand = (ImageView) view.findViewById(R.id.all_demand);
        gr_pop = (GridView) view.findViewById(R.id.gr_pop);
        view.findViewById(R.id.bro_postdemand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NewExpressNeedActivity.class);
                startActivity(intent);
            }
        });
        mRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.common_rv);

        //弹出分类下的背景点击事件
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gr_pop.setVisibility(View.GONE);
                view_bg.setVisibility(View.GONE);
                // Shows the first list child again, since onShowAllNeed hides it while the grid is
                // open.
                mListView.getChildAt(0).setVisibility(View.VISIBLE);
                // When the banner is off, the overlay is left visible, matching the else branch of
                // getIsShow.
                if (isShowFlag) {
                    allNeedtestLayout.setVisibility(View.GONE);
                }
                flag = true;
                all_demand.setImageResource(R.drawable.moredemand_down);
            }
        });
        AdapterViewUtil.AdaptSmallView(getActivity(), iv_need, 60, 60, "LinearLayout");
    }

    private void initView() {

        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        LinearLayoutManager getManager = new LinearLayoutManager(activity);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(manager);

        // This fragment is passed as all three adapter listeners, so the adapter calls back into
        // onItemClick, onItemLongClick, onRecruit and onShowAllNeed below.
        mAdapter = new DneedAdapter(activity, mList, this, this, this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Multiplies dp by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel; 100 dp at density 3.0 gives 300.5, returned as 300.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Estimates the scroll offset by treating every row above as the height of the first visible
     * row: position 2, height 200 px and top -50 give 2*200+50 = 450 px. It needs at least one
     * visible child to measure.
     */
    public int getScollYDistance() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mListView.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void getData(final boolean refresh, int id) {
        // Passes refresh and the cursor id through to the API. The same refresh flag later decides
        // in handleData whether the list is replaced or extended.
        CyneZoApi.getDemandList(refresh, id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                List<DemandItem> list = (List<DemandItem>) JsonUtil.json2Bean(responseString, new TypeToken<List<DemandItem>>() {
                }.getType());
                // A null parse result leaves the list unchanged, while an empty list still reaches
                // handleData.
                if (list != null) {
                    handleData(list, refresh);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure, so the refresh or load indicator
                // stops either way.
                mRefreshLayout.onComplete();
            }
        });
    }

    private void getPopupWindow(final List<AllDemandBean> allDemandBeen) {

        m2Adapter = new PopupDemandadapter(getActivity(), allDemandBeen);

        gr_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //全部需求名字改变
                need_titles.setText(allDemandBeen.get(position).getName());
                // The list's first child holds its own copy of the category title, so both labels
                // are updated. The null check covers a first child that lacks that view.
                TextView need_titles_item = (TextView) mListView.getLayoutManager().getChildAt(0).findViewById(R.id.need_titles_item);
                if (need_titles_item != null) {
                    need_titles_item.setText(allDemandBeen.get(position).getName());
                }
                index = position;
                m2Adapter.changeState(position);

                // Choosing the "0" entry sends setRecycleData back to all-items mode.
                typeid = allDemandBeen.get(position).getTypeid();
                // Always loads the first page of the chosen category, replacing the list.
                setRecycleData(true, typeid, "0");
                //弹出框
                gr_pop.setVisibility(View.GONE);
                mListView.getChildAt(0).setVisibility(View.VISIBLE);
                if (isShowFlag) {
                    allNeedtestLayout.setVisibility(View.GONE);
                }
                view_bg.setVisibility(View.GONE);
                all_demand.setImageResource(R.drawable.moredemand_down);
                flag = true;
            }
        });
        gr_pop.setAdapter(m2Adapter);
        m2Adapter.notifyDataSetChanged();
    }

    private void setRecycleData(final boolean refresh, String typeid, String id) {
        // "0" is the id of the prepended "全部需求" entry. That branch ignores refresh and id, reloads
        // the first page of all mode and sets ifFalse at once, whereas filtered mode sets ifFalse
        // only on success.
        if (typeid.equals("0")) {
            ifFalse = true;
            getData(true, 0);
        } else {
            CyneZoApi.getAllDemandDetail(refresh, typeid, id, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    AppContext.showToast(s);
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ifFalse = false;
                    List<DemandItem> typeBeList = JSONObject.parseArray(s, DemandItem.class);
                    // An empty page shows a toast. On load-more, handleData then also reports that
                    // there are no more items, so both toasts appear. On refresh, an empty page
                    // clears the list.
                    if (typeBeList == null || typeBeList.size() == 0) {
                        AppContext.showToast("暂时没有相关内容");
                    }
                    if (typeBeList != null) {
                        handleData(typeBeList, refresh);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page of the current mode.
        if (ifFalse) {
            getData(true, 0);
        } else {
            setRecycleData(true, typeid, "0");
        }
    }

    private void initData() {
        // Pull-to-refresh always returns to all mode and resets the title, whatever category was
        // chosen.
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                ifFalse = true;
                need_titles.setText("全部需求");
                getData(true, 0);
            }

            @Override
            public void onLoadMore() {
                ToastUtils.showToast(activity, "数据加载中...");
                // The cursor is the id of the last loaded item. Filtered mode passes it as a
                // string, while all mode parses it to an int. Both skip the call when the list is
                // empty.
                if (!ifFalse) {
                    if (mList.size() != 0) {
                        setRecycleData(false, typeid, mList.get(mList.size() - 1).getId());
                    }
                } else {
                    if (mList.size() != 0) {
                        getData(false, Integer.valueOf(mList.get(mList.size() - 1).getId()));
                    }
                }
            }
        });
        // Posted so it runs once the layout is attached; it shows the spinner and triggers the
        // refresh.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        getAllDemand();
        getIsShow();
    }

    private void getAllDemand() {
        CyneZoApi.getAllDemand(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                final List<AllDemandBean> typeBeList = JSONObject.parseArray(s, AllDemandBean.class);
                // The toggle is attached only after the categories arrive, so tapping ll_all_pro
                // does nothing before then. flag decides whether a tap opens or closes the grid
                // and flips on each tap.
                ll_all_pro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (flag == true) {
                            gr_pop.setVisibility(View.VISIBLE);
                            view_bg.setVisibility(View.VISIBLE);
                            all_demand.setImageResource(R.drawable.moredemand_up);
                        } else {
                            gr_pop.setVisibility(View.GONE);
                            view_bg.setVisibility(View.GONE);
                            mListView.getChildAt(0).setVisibility(View.VISIBLE);
                            if (isShowFlag) {
                                allNeedtestLayout.setVisibility(View.GONE);
                            }
                            all_demand.setImageResource(R.drawable.moredemand_down);
                        }
                        flag = !flag;
                    }
                });
                // The synthetic entry goes at position 0, so server categories start at grid
                // position 1 and index 0 selects all items.
                if (isFirst) {
                    AllDemandBean item = new AllDemandBean();
                    item.setName("全部需求");
                    item.setTypeid("0");
                    typeBeList.add(0, item);
                }
                getPopupWindow(typeBeList);
                // Highlights the previous selection again in the newly built adapter.
                if (index != -1) {
                    m2Adapter.changeState(index);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    private void getIsShow() {
        CyneZoApi.isShowRerut(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    String is_show = jsonObject.optString("is_show");
                    final String url = jsonObject.optString("images");
                    // "1" loads the recruit banner image into the list's first child and enables
                    // the scroll-driven overlay. Any other value hides the banner and the all-need
                    // layout in that child and keeps the overlay visible instead.
                    if (is_show.equals("1")) {
                        isShowFlag = true;
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                ImageLoader.getInstance().displayImage(url, (ImageView) mListView.getChildAt(0).findViewById(R.id.recruit_img));
                                // initData can run more than once, so the earlier listener is
                                // removed first, leaving exactly one attached.
                                if (recruitScrollListener != null) {
                                    mListView.removeOnScrollListener(recruitScrollListener);
                                }
                                recruitScrollListener = new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);
                                    }

                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        // The overlay appears once the list has scrolled more than
                                        // 100 dp, by the getScollYDistance estimate, and hides
                                        // again below that.
                                        if (getScollYDistance() > dip2px(getContext(), 100)) {
                                            allNeedtestLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            allNeedtestLayout.setVisibility(View.GONE);
                                        }
                                    }
                                };
                                mListView.addOnScrollListener(recruitScrollListener);
                            }
                        });
                    } else {
                        isShowFlag = false;
                        View recruitImg = mListView.getLayoutManager().getChildAt(0).findViewById(R.id.recruit_img);
                        View allNeedLayout = mListView.getLayoutManager().getChildAt(0).findViewById(R.id.all_need_layout);
                        if (recruitImg != null) {
                            recruitImg.setVisibility(View.GONE);
                        }
                        if (allNeedLayout != null) {
                            allNeedLayout.setVisibility(View.GONE);
                        }
                        allNeedtestLayout.setVisibility(View.VISIBLE);
                        // Lets the adapter rebind its rows after views in the first child were
                        // hidden directly.
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // A malformed response leaves isShowFlag and the views as they were.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    private void handleData(List<DemandItem> list, boolean refresh) {
        // Refresh replaces mList and redraws every row. Load-more appends and notifies only the
        // new range: 10 rows plus 5 new gives start 10 and count 5. An empty append shows a
        // no-more toast.
        if (refresh) {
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


    @Override
    public void onItemClick(DemandItem item) {
        // Copies the item's fields into extras for NewProductBroActivity, with the pictures sent
        // as a string array list under "pic".
        Intent intent = new Intent(getActivity(), NewProductBroActivity.class);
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
    public void onRecruit() {
        Intent intent = new Intent(getActivity(), RecruitMainActivity.class);
        String is_cmy = AppContext.getInstance().getLoginUser().getIs_cmy();
        // Only the exact value "1" opens the recruit screen in company mode. An empty value or any
        // other value gives personal mode.
        if (!StringUtils.isEmpty(is_cmy) && is_cmy.equals("1")) {
            intent.putExtra("flag", "firm");
        } else {
            intent.putExtra("flag", "personal");
        }
        startActivity(intent);
    }

    @Override
    public void onShowAllNeed() {
        // Opening covers the list's first child with the overlay and hides that child. Closing
        // here does not show the child again; view_bg, a grid choice or the close branch of the
        // ll_all_pro toggle do.
        if (gr_pop.getVisibility() != View.VISIBLE) {
            gr_pop.setVisibility(View.VISIBLE);
            view_bg.setVisibility(View.VISIBLE);
            all_demand.setImageResource(R.drawable.moredemand_up);
            allNeedtestLayout.setVisibility(View.VISIBLE);
            mListView.getChildAt(0).setVisibility(View.GONE);
        } else {
            gr_pop.setVisibility(View.GONE);
            view_bg.setVisibility(View.GONE);
            all_demand.setImageResource(R.drawable.moredemand_down);
            if (isShowFlag) {
                allNeedtestLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the fragment is destroyed, category loads on this instance no longer prepend the
        // synthetic entry.
        isFirst = false;
    }
}
