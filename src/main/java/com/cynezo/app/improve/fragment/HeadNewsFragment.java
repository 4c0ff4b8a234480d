/*
 * Shows one news column as a pull-to-refresh list: a refresh fetches offset 0 and replaces the
 * rows, while a load-more fetches the next page of ten and appends to dataList. A refresh response
 * may also carry experts and banner items. These fill a header view holding a horizontal
 * RecyclerView and an ImageCycleView, which is added above the list when either is non-empty.
 * Clicking a row opens the article browser with that row's fields and records it as read. The
 * fragment stays registered with EventBus while its view exists, so collect-state changes posted
 * elsewhere can update the matching row.
 */
package com.cynezo.app.improve.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.RefreshCollectBean;
import com.cynezo.app.improve.bean.TopicNewsBean;
import com.cynezo.app.need.activity.NewEncoShareWebActivity;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.ToastUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.viewpagerfragment.ImageCycleView;
import com.cynezo.app.widget.RefreshLayout;
import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own refresh, load-more and row-click listener.
 */
public class HeadNewsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {
    /**
     * Type key under which opened article ids are stored through AppContext.putReadedPostList.
     */
    public static final String HISTORY_NEWS = "history_news";
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.swiperefreshlayout)
    RefreshLayout swiperefreshlayout;
    @Bind(R.id.error_layout)
    EmptyLayout errorLayout;
    private RecyclerView headRv;
    private HeadNewsFragmentLvAdapter adapter;
    /**
     * Rows shown by the list; a refresh swaps in the response's list object, and load-more appends
     * into whichever list is current.
     */
    private List<TopicNewsBean.ListBean> dataList = new ArrayList<>();
    private HeadRvAdapter headRvAdapter;
    private String catName;
    private String catId;
    private View headView;
    private ImageCycleView imageCycleView;
    protected TextHttpResponseHandler mHandler;
    protected TextHttpResponseHandler mPullHandler;
    /**
     * Offset sent with the news request: 0 on refresh, and pullCount times 10 on load-more.
     */
    private int count=0;
    /**
     * Number of load-more pages fetched since the last refresh; it is stepped back when the newest
     * page fails.
     */
    private int pullCount=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must carry cat_name and cat_id before the fragment is created, since
        // neither call guards against a missing bundle.
        catName=getArguments().getString("cat_name");
        catId=getArguments().getString("cat_id");
        Log.d("HeadNewsFragment1",catId);
        // catName only labels analytics events, so a missing name becomes an empty label and the
        // 活动 column is reported as 热点.
        if(catName==null){
            catName="";
        }
        if(catName.equals("活动")){
            catName="热点";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_pull_refresh_listview, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so the header views that the refresh response fills already
        // exist.
        initView();
        initData();
        adapter=new HeadNewsFragmentLvAdapter();
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // Unregistering first keeps a single registration, since greenrobot EventBus throws when
        // the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
    }

    private void initView() {
        swiperefreshlayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swiperefreshlayout.setOnRefreshListener(this);
        swiperefreshlayout.setOnLoadListener(this);
        initLvHeadView();
    }

    private void initLvHeadView() {
        // Inflated without a parent; it is attached to the list only once a refresh returns
        // experts or banners.
        headView= LayoutInflater.from(getActivity()).inflate(R.layout.new_head_headnewsfragmentlv,null,false);
        headRv=(RecyclerView)headView.findViewById(R.id.new_head_rv);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        headRv.setLayoutManager(linearLayoutManager);
        headRvAdapter=new HeadRvAdapter();
        headRv.setAdapter(headRvAdapter);
        imageCycleView=(ImageCycleView)headView.findViewById(R.id.viewpager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind nulls listview, swiperefreshlayout and errorLayout, which is why the
        // response handlers check for null before touching views after the view is gone.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoad() {
        addData();
    }
    /**
     * Resets both paging counters so the request asks for offset 0 and the next load-more starts
     * again at page 1.
     */
    private void initData(){
        count=0;
        pullCount=0;
        mHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (swiperefreshlayout != null) {
                    // errorLayout is reached under the swiperefreshlayout check because unbind
                    // clears both fields together.
                    errorLayout.setVisibility(View.GONE);
                    swiperefreshlayout.setRefreshing(false);
                }

            }

            @Override
            public void onSuccess(int pos, Header[] headers, String response) {
                Log.d("HeadNewsFragmentss",response);
                TopicNewsBean topicNewsBean=new Gson().fromJson(response,TopicNewsBean.class);
                // Replaces rather than appends, so rows added by earlier load-more calls are
                // dropped.
                dataList=topicNewsBean.getList();
                final List<TopicNewsBean.ColumnExpertBean>mList=topicNewsBean.getColumn_expert();
                final List<TopicNewsBean.LBlist>lbList=topicNewsBean.getLb_list();
                adapter.setListDatas(dataList);
                // When both lists are empty, the header is left as the previous refresh set it.
                if(mList.size()!=0||lbList.size()!=0){
                    if(listview!=null){
                        // Removing before adding keeps the header from being attached twice across
                        // refreshes; any failure from addHeaderView is swallowed.
                        listview.removeHeaderView(headView);
                        try{
                            listview.addHeaderView(headView);
                        }catch (Exception e){}
                    }

                    if(mList.size()>0){
                        headRvAdapter.setHeadList(mList);
                        headRv.setVisibility(View.VISIBLE);
                    }else {
                        headRv.setVisibility(View.GONE);
                    }
                    if(lbList.size()>0){
                        imageCycleView.setVisibility(View.VISIBLE);
                        imageCycleView.setCycle_T(ImageCycleView.CYCLE_T.CYCLE_VIEW_THREE_SCALE);
                        ArrayList<String> bannerList=new ArrayList<>();
                        for(int  i= 0; i< lbList.size(); i++){
                            bannerList.add(lbList.get(i).getImage());
                        }
                        LinearLayout.LayoutParams linearParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                getScreenWidth(getActivity()));
                        imageCycleView.setLayoutParams(linearParam);
                        ImageCycleView.ImageCycleViewListener imageCycleViewListener=new ImageCycleView.ImageCycleViewListener() {
                            @Override
                            public void onImageClick(int i, View view) {
                                // A banner tap needs a logged-in user and a network; otherwise it
                                // shows the login window or a toast. i indexes lbList, whose order
                                // bannerList follows.
                                if(AppContext.getInstance().isLogin()){
                                    if(NetUtil.checkNet(getActivity())){
                                        Intent shareWebIntent = new Intent(getActivity(), NewEncoShareWebActivity.class);
                                        shareWebIntent.putExtra("url", lbList.get(i).getUrl());
                                        shareWebIntent.putExtra("share_url", lbList.get(i).getShare_url());
                                        shareWebIntent.putExtra("img",lbList.get(i).getImage());
                                        shareWebIntent.putExtra("desc", lbList.get(i).getContent());
                                        shareWebIntent.putExtra("title", lbList.get(i).getTitle());
                                        getActivity().startActivity(shareWebIntent);
                                    }else {
                                        ToastUtils.showToast(getActivity(), "当前网络不可用请检查网络连接");
                                    }
                                }else {
                                    UIHelper.showLoginWindows(getActivity());
                                }
                            }

                            @Override
                            public void displayImage(String s, ImageView imageView) {
                                ImageLoaderUtil.SetImaForNetCrilInt(s,10,imageView);
                            }
                        };
                        imageCycleView.setImageResources(bannerList,imageCycleViewListener);
                        imageCycleView.hideBottom(false);
                        imageCycleView.startImageCycle();
                    }else {
                        imageCycleView.setVisibility(View.GONE);
                    }

                }
                onRequestFinish();

            }
        };
        // Logs the column view to analytics on every refresh, before the request is sent.
        ZhuGeUtil.getmInstance().addEvent("查看资讯栏目","栏目名称",catName);
        CyneZoApi.getNewsListJson(catId,this.count,mHandler);
    }
    private void addData() {
        // Example: the first load-more sets pullCount to 1 and requests offset 10, and the second
        // requests offset 20. page captures this call's page number for the failure handler.
        pullCount++;
        count=pullCount*10;
        final int page=pullCount;
        mPullHandler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Rolls back only if no later load-more has advanced pullCount since this one
                // started; for example, if page 1 fails after page 2 began, pullCount stays 2.
                if (pullCount == page) {
                    pullCount--;
                }
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setLoading(false);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setLoading(false);
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                TopicNewsBean topicNewsBean=new Gson().fromJson(s,TopicNewsBean.class);
                List<TopicNewsBean.ListBean> mList=topicNewsBean.getList();
                // Appends to dataList in place; an empty or missing page shows a no-more-data
                // toast, except for one column id.
                if (mList != null && mList.size() != 0) {
                    for (int j = 0; j < mList.size(); j++) {
                        dataList.add(mList.get(j));
                    }
                } else {
                    if(!catId.equals("335")){
                        ToastUtils.showToast(getActivity(), "没有更多数据");
                    }
                }
                adapter.setListDatas(dataList);
                if (swiperefreshlayout != null) {
                    swiperefreshlayout.setLoading(false);
                }
            }
        };

        CyneZoApi.getNewsListJson(catId,count,mPullHandler);
    }
    /**
     * Hides the error layout and stops the refresh spinner; each view is checked for null because
     * the response may arrive after unbind.
     */
    private void onRequestFinish() {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.GONE);
        }
        if (swiperefreshlayout != null) {
            swiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds the article browser intent from the clicked row's fields, then greys the row's
        // text and saves its id as read.
        Intent intent=new Intent(getActivity(),NewsBrowserActivity.class);
        // Shift by the list header, which a column without experts or banners lacks; a click on the header opens the
        // first item
        int i=position-((ListView) parent).getHeaderViewsCount();
        if(i==-1){
            i=0;
        }
        intent.putExtra("url",dataList.get(i).getUrl());
        Log.d("HeadNewsFragment",dataList.get(i).getUrl());
        intent.putExtra("id",""+dataList.get(i).getId());
        intent.putExtra("title",dataList.get(i).getTitle());
        intent.putExtra("is_like",dataList.get(i).isIs_like());
        intent.putExtra("is_mark",dataList.get(i).isIs_collect());
        intent.putExtra("Thumb",dataList.get(i).getThumb());
        intent.putExtra("description",dataList.get(i).getDescription());
        intent.putExtra("ppt", dataList.get(i).getPpt());
        intent.putExtra("column", "1");
        intent.putExtra("comment_count", dataList.get(i).getCommentnum() + "");
        // index is the position in dataList after subtracting header rows, not the ListView
        // position.
        intent.putExtra("index", i);
        startActivity(intent);
        ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "文章标题", dataList.get(i).getTitle());
        ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "栏目名称",catName);
        // Greys the title and description of the clicked row immediately.
        updateTextColor((TextView) view.findViewById(R.id.tv_title), (TextView) view.findViewById(R.id.tv_description));
        saveToReadedList(HISTORY_NEWS, dataList.get(i).getId() + "");
    }
    /**
     * findViewById can return null, so each view is checked before recolouring.
     */
    private void updateTextColor(TextView textView,TextView textView1) {
        if (textView != null) {
            textView.setTextColor(getResources().getColor(
                    R.color.count_text_color_light));
        }
        if (textView1 != null) {
            textView1.setTextColor(getResources().getColor(
                    R.color.count_text_color_light));
        }

    }
    private void saveToReadedList(String type, String postId) {
        AppContext.putReadedPostList(type, postId, "true");
    }
    /**
     * Handles RefreshCollectBean posts; with no thread mode given, greenrobot EventBus delivers on
     * the posting thread. Only the matching message updates is_collect of the row at the bean's
     * position, which is used as a dataList index.
     */
    @Subscribe
    public void onEventMainThread(RefreshCollectBean bean){
        if(bean.getMsg().equals("刷新列表中的收藏内容")){
            dataList.get(bean.getPosition()).setIs_collect(bean.isIscollect());
            adapter.setListDatas(dataList);
        }

    }
    // Returns 48% of the screen width, used as the banner height
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // For example, a 1080-pixel-wide screen gives 1080 * 0.48 = 518.4, truncated to 518; a
        // null context gives 0.
        return (int) (context.getApplicationContext().getResources().getDisplayMetrics().widthPixels*0.48);
    }
}
