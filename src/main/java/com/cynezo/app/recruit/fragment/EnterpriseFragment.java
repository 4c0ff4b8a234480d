/*
 * Lists companies in a pull-to-refresh RecyclerView and lets the user filter them by a company
 * type picked from a grid, inside a panel that the more button shows and hides. initData starts
 * two requests: getEnterpriseType fills types and the grid, and getAllFirmData loads a page of
 * companies for the current typeid. Picking a type stores its id in typeid, so later refreshes and
 * load-more pages use it. Company rows live in allFirmData, the list shared with
 * EnterpriseAdapter, which handleData either replaces or extends. Tapping a company opens its
 * detail screen with its id.
 */
package com.cynezo.app.recruit.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.recruit.activity.CompanyDetailActivity;
import com.cynezo.app.recruit.adapter.EnterpriseAdapter;
import com.cynezo.app.recruit.bean.Enterprise;
import com.cynezo.app.recruit.bean.EnterpriseType;
import com.cynezo.app.recruit.bean.NewEnterprise;
import com.cynezo.app.util.ToastUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业列表的fragment
 */
public class EnterpriseFragment extends BaseFragment implements EnterpriseAdapter.OnItemClickListener  {
    @Bind(R.id.recruit_enterprise_gridview)
    GridView gridview;
    @Bind(R.id.recruit_enterprise_more)
    ImageView enterpriseMore;
    @Bind(R.id.recruit_enterprise_list)
    RecyclerView recyclerView;
    @Bind(R.id.rl_forclick)
    RelativeLayout rl_forclick;
    @Bind(R.id.recruit_enterprise_all_firm)
    RelativeLayout allFirmLayout;
    @Bind(R.id.recruit_enterprise_fresh)
    RecyclerRefreshLayout mRefreshLayout;
    @Bind(R.id.recruit_enterprise_title)
    TextView title;
    /**
     * Shared with mAdapter by reference, so it should change only together with a notify call.
     */
    private List<Enterprise> allFirmData = new ArrayList<>();
    /**
     * Null until the type request succeeds, and the more button checks this before opening the
     * panel. After a successful load, index 0 holds the added all-companies entry.
     */
    private List<EnterpriseType> types;
    /**
     * Selected type id, used by refresh and load-more. It stays empty, all companies, until a type
     * is tapped.
     */
    private String typeid = "";
    private EnterpriseAdapter mAdapter;


    public EnterpriseFragment() {
    }

    @Override
    public void initData() {
        mRefreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                // Pull-to-refresh reloads the selected type, as load-more pages it.
                getAllFirmData(true,typeid,0); //刷新所选类型的单位
            }

            @Override
            public void onLoadMore() {
                //底部控件加载中，自动加载更多时回调
                if(allFirmData.size()!=0){
                    // The paging value is the last company's id, which must parse as an int; with
                    // no rows nothing is loaded.
                    getAllFirmData(false,typeid,Integer.valueOf(allFirmData.get(allFirmData.size()-1).getId()));
                }


            }
        });

        // Posted to the UI thread's queue, so the spinner and the first company load start after
        // initData returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mRefreshLayout.onRefresh();
            }
        });
        // The type request runs alongside the first company load, and neither waits for the other.
        getEnterpriseType();

    }

    private void getEnterpriseType() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // types is rebuilt on each success, so a repeat response replaces the grid rather
                // than adding to it.
                types = new ArrayList<>();
                EnterpriseType enterpriserType = new EnterpriseType();
                // An empty id means all companies, the id that typeid starts with.
                enterpriserType.setId("");                                           //默认全部企业id为空即可
                enterpriserType.setCmy_class("全部企业");
                List<EnterpriseType> parsed = JSONArray.parseArray(responseString, EnterpriseType.class);
                // If the body does not parse to a list, types keeps only the all-companies entry.
                if (parsed != null) {
                    types = parsed;
                }
                // Putting that entry first makes each real grid position equal its index in types.
                types.add(0,enterpriserType);
                final List<String> data = new ArrayList<String>();
                for (EnterpriseType t : types) {
                    data.add(t.getCmy_class());
                }
                // Padding keeps the cell count even. The all entry plus four types is five names,
                // so one empty cell makes six.
                if(data.size()%2!=0){
                    data.add("");
                }
                final GridAdapter adapter = new GridAdapter(data);
                gridview.setAdapter(adapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The padding cell has no type behind it. In the example above, position 5
                        // equals types.size() and is ignored.
                        if (position >= types.size()) {
                            return;
                        }
                        // Flips this cell's highlight flag and marks it as last tapped; the
                        // notifyDataSetChanged below redraws the colors.
                        adapter.setSeclection(position);
                        title.setText(types.get(position).getCmy_class());

                        // A pick closes the panel, or opens it if it is closed. This is the same
                        // toggle as the more button, including the icon swap.
                        if (allFirmLayout.getVisibility() == View.VISIBLE) {
                            enterpriseMore.setImageResource(R.drawable.type_operate_blue);
                            allFirmLayout.setVisibility(View.GONE);
                        } else {
                            enterpriseMore.setImageResource(R.drawable.type_operate_gary);
                            allFirmLayout.setVisibility(View.VISIBLE);

                        }

                        // The field is set first, so the refresh below and later load-more calls
                        // all use the new type.
                        typeid = types.get(position).getId();
                        getAllFirmData(true, typeid,0);         //根据点击的类型刷新
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {

            }
        };
        CyneZoApi.getEnterpriseType(handler);
    }

    /**
     * The typeid parameter hides the field, so each call uses the value passed in.
     */
    private void getAllFirmData(final boolean isRefresh, final String typeid, int page) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                NewEnterprise newEnterprise = JSONObject.parseObject(responseString, NewEnterprise.class);
                // Recommended companies come first and regular ones are appended to the same list.
                // If the recommended list is null, the whole response is dropped, even when
                // company has rows.
                List<Enterprise> list = newEnterprise.getRecommend_company();
                if (list != null) {
                    List<Enterprise> list2 = newEnterprise.getCompany();
                    if (list2 != null) {
                        list.addAll(list2);
                    }
                    handleData(list, isRefresh);//刷新数据
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and failure. The catch covers a response that
                // arrives after onDestroyView has unbound mRefreshLayout.
                try {
                    mRefreshLayout.onComplete();
                } catch (NullPointerException e) {

                }
            }
        };
        // page is sent as a string: 0 for a refresh, or the last id for load-more.
        CyneZoApi.getAllFirms(isRefresh,typeid,page + "",handler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields to the view the base class inflated; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
    * 绑定监听事件和一些方法
    * */
    @Override
    public void initView(View view) {

        //下拉视图效果
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);

        // mRoot comes from BaseFragment; the back view has no bound field, so it is looked up
        // here.
        mRoot.findViewById(R.id.recruit_enterprise_back).setOnClickListener(onClickListener);

        //二级目录的绑定事件
        enterpriseMore.setOnClickListener(onClickListener);
        // Tapping the panel itself hides it, as the listener's recruit_enterprise_all_firm case
        // shows.
        allFirmLayout.setOnClickListener(onClickListener);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);
        // The adapter keeps allFirmData by reference, so changes made by handleData show after a
        // notify.
        mAdapter = new EnterpriseAdapter(getActivity(), allFirmData, this);
        recyclerView.setAdapter(mAdapter);

        // An empty listener makes this view clickable, so taps on it stop here and do not reach
        // views behind it.
        view.findViewById(R.id.rl_forclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    class GridAdapter extends BaseAdapter {
        private List<String> data;
        /**
         * Position of the last tapped cell; it is -1 until the first tap, so no cell is colored at
         * first.
         */
        private int clickTemp = -1;
        /**
         * A per-cell flag of 0 or 1, flipped on each tap of that cell.
         */
        private int[] clickedList;


        public GridAdapter() {
        }
        public GridAdapter(List<String> data) {
            this.data = data;
            clickedList = new int[data.size()];
            for (int i = 0; i < data.size(); i++) {
                clickedList[i] = 0;
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object or id is offered, so callers work with the position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void setSeclection(int position) {
            clickTemp = position;
            // 1 - x flips 0 to 1 and 1 to 0: the first tap on a cell turns it on and the second
            // turns it off.
            clickedList[position] = 1 - clickedList[position];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new TextView is built on every call, and convertView is not reused.
            TextView textView = new TextView(getContext());
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0,50,0,50);
            textView.setBackgroundColor(Color.WHITE);
            String showText = data.get(position);
            // 选中项在蓝色与黑色之间切换
            if (clickTemp == position) {
                // Only the last tapped cell gets a color: blue when its flag is 1, black when it
                // is 0. Tap cell 2 once and it turns blue. Tap cell 3 next, and cell 2 falls back
                // to the default color even though its flag is still 1.
                if (clickedList[position] == 1) {
                    textView.setTextColor(getContext().getResources().getColor(R.color.bg_blue));
                } else {
                    textView.setTextColor(Color.BLACK);
                }
            }
            textView.setText(showText);
            return textView;
        }
    }


    /**
     * 绑定页面的点击事件
     * */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recruit_enterprise_back:
                    //关闭当前页
                    getActivity().finish();
                    break;
                case R.id.recruit_enterprise_more:
                    //根据企业类型列出类型名称，点击下拉框的信息

                    if (types == null || types.size() <= 0) {
                        ToastUtils.showToast(getContext(), "网络加载中，请稍后");
                    } else {
                        // The type_operate_blue icon goes with a hidden panel, and
                        // type_operate_gary goes with a shown one.
                        if (allFirmLayout.getVisibility() == View.VISIBLE) {
                            enterpriseMore.setImageResource(R.drawable.type_operate_blue);
                            allFirmLayout.setVisibility(View.GONE);

                        } else {
                            enterpriseMore.setImageResource(R.drawable.type_operate_gary);
                            allFirmLayout.setVisibility(View.VISIBLE);


                        }
                    }
                    break;

                case R.id.recruit_enterprise_all_firm:
                    enterpriseMore.setImageResource(R.drawable.type_operate_blue);
                    allFirmLayout.setVisibility(View.GONE);
                    break;

            }
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, so callbacks still in flight must cope with that.
        ButterKnife.unbind(this);
    }

    private void handleData(List<Enterprise> list, boolean isRefresh) {

        // A refresh, such as one after a new type pick, replaces all rows.
        if (isRefresh) {
            allFirmData.clear();
            allFirmData.addAll( list);
            mAdapter.notifyDataSetChanged();
        } else {
            allFirmData.addAll(  list);
            // With 20 rows shown and 10 new ones, rows 20 to 29 are announced; an empty page only
            // shows the no-more toast.
            mAdapter.notifyItemRangeInserted(allFirmData.size() - list.size(), list.size());
            if (list.size() == 0) {
                ToastUtils.showToast(getActivity(), "没有更多了");
            }
        }
    }

    /**
     * Stores args under "ARGS" in the fragment arguments.
     */
    public static EnterpriseFragment newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGS", args);
        EnterpriseFragment f = new EnterpriseFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_enterprise;
    }



    @Override
    public void onItemClick(Enterprise enterprise) {
        Intent intent = new Intent(getActivity(), CompanyDetailActivity.class);
        //跳转传递id
        intent.putExtra("id",enterprise.getId());
        startActivity(intent);
    }
}
