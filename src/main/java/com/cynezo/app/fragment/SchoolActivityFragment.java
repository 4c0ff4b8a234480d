/*
 * Builds a scrollable activity page with three parts: a header of three switchable college lists,
 * a list of style items with a tap-to-load-more footer, and a news list that pages when the outer
 * ScrollView is released at its bottom. onCreateView inflates and wires everything once, caches
 * the root, and starts two requests: initdata fills the college lists through VPTab, and
 * requestData fills schoolBean, cio_style and dynamic through setData. The two BaseAdapters read
 * those shared fields directly and report zero rows until schoolBean is set. Pull-to-refresh
 * reruns both requests. Tapping a row opens NewsBrowserActivity, greys the row and records its id
 * under "history_news", which convert checks to pick row colors.
 */
package com.cynezo.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.NewBBSAdapter;
import com.cynezo.app.adapter.NewBDRAdapter;
import com.cynezo.app.adapter.NewCIOAdapter;
import com.cynezo.app.adapter.ViewHolder;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseFragment;
import com.cynezo.app.bean.NewCellogBean;
import com.cynezo.app.improve.bean.News;
import com.cynezo.app.newnet.activity.NewAllCellogActivity;
import com.cynezo.app.other.bean.ActivityData;
import com.cynezo.app.other.bean.SchoolBean;
import com.cynezo.app.other.bean.StudentStyle;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.widget.SuperRefreshLayout;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import cz.msebera.android.httpclient.Header;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 活动-学院
 */
public class SchoolActivityFragment extends BaseFragment implements SuperRefreshLayout.SuperRefreshLayoutListener,
        ViewHolder.Callback {
    /**
     * Cached inflated view. onCreateView reuses it when the view is recreated, and it is also cast
     * to SuperRefreshLayout, so the layout's root element must be that type.
     */
    View root;

    protected SuperRefreshLayout mRefreshLayout;

    private List<NewCellogBean.CioRegBean> cio_reg;
    /**
     * Lists from the latest college response. They are the sources copied into the adapters'
     * backing lists each time a tab is shown or the page refreshes.
     */
    private List<NewCellogBean.CioRegBean> cioist;
    private List<NewCellogBean.BbsRegBean> bbslist;
    private List<NewCellogBean.BbsRegBean> bbs_reg;
    private List<NewCellogBean.BdrRegBean> bdrlist;
    private List<NewCellogBean.BdrRegBean> bdr_reg;

    /**
     * The three header lists share one place in the layout. After VPTab and the button clicks,
     * only the selected one is VISIBLE and the others are INVISIBLE.
     */
    private RecyclerView rlnewcellog;
    private RecyclerView rlAll;
    private RecyclerView rlAllbbs;
    private RecyclerView rlAllbdr;

    private NewBBSAdapter newBBSAdapter;
    private NewBDRAdapter newBDRAdapter;


    /**
     * Tab buttons and the two dividers. Each button appears only when its list has items, and a
     * divider appears only between two buttons that are both shown.
     */
    private TextView btCIO, btBBS, btBDR;
    private View vl, v2;

    private ViewPager vpNewCellogPager;
    private TabLayout tabNewCollege;
    private TextView tvNewAllCellog;
    private ViewPagerAdapters viewPagerAdapters;
    private ArrayList<String> TitleList = new ArrayList<>();
    private ArrayList<Fragment> ViewList = new ArrayList<>();
    private NewCellogBean newCellogBean;

    private Fragment cioFragment, bdrFragment, bbsFragment;
    private Context context;

    /**
     * Guards the style-footer click so only one load-more request runs at a time. It is cleared
     * when a request starts and set again in onFinish, or at once when no request is sent.
     */
    private boolean flag = true;

    /**
     * Counts ACTION_MOVE events since the last release. A release with no moves, such as a plain
     * tap, does not trigger paging.
     */
    private int index = 0;

    ListView studentStyleLv;
    ListView dynamicLv;

    /**
     * Timer driven by messages. MSG_UPDATE_IMAGE advances currentItem and reposts itself every
     * MSG_DELAY (3000 ms). MSG_KEEP_SILENT pauses simply by not reposting. MSG_BREAK_SILENT
     * restarts the chain. MSG_PAGE_CHANGED stores the page passed in arg1.
     */
    private static class ImageHandler extends Handler {
        /**
         * 请求更新显示的View。
         */
        protected static final int MSG_UPDATE_IMAGE = 1;
        /**
         * 请求暂停轮播。
         */
        protected static final int MSG_KEEP_SILENT = 2;
        /**
         * 请求恢复轮播。
         */
        protected static final int MSG_BREAK_SILENT = 3;
        /**
         * 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使下一页的页号跟原来一样
         */
        protected static final int MSG_PAGE_CHANGED = 4;
        // 轮播间隔时间
        protected static final long MSG_DELAY = 3000;
        // 使用弱引用避免Handler泄露.这里的泛型参数可以不是Activity，也可以是Fragment等
        private WeakReference<SchoolActivityFragment> weakReference;
        /**
         * Tick counter. It is raised by one on each update and overwritten by MSG_PAGE_CHANGED.
         */
        private int currentItem = 0;

        protected ImageHandler(WeakReference<SchoolActivityFragment> wk) {
            weakReference = wk;
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler holds the fragment only weakly, so a message that arrives after the
            // fragment is collected is dropped here.
            SchoolActivityFragment fragment = weakReference.get();
            if (fragment == null) {
                // Fragment已经回收，无需再处理UI了
                return;
            }
            // 检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (fragment.handler.hasMessages(MSG_UPDATE_IMAGE)) {
                // Every message cancels any pending update first, so at most one tick is ever
                // queued. This is also why KEEP_SILENT and PAGE_CHANGED stop the chain until a
                // BREAK_SILENT reposts it.
                fragment.handler.removeMessages(MSG_UPDATE_IMAGE);
            }
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:
                    currentItem += 1;
                    // 准备下次播放
                    fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_KEEP_SILENT:
                    // 只要不发送消息就暂停了
                    break;
                case MSG_BREAK_SILENT:
                    fragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    break;
                case MSG_PAGE_CHANGED:
                    // 记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Built with a weak reference to this fragment, so delayed messages left in the queue do not
     * keep the fragment alive.
     */
    private ImageHandler handler = new ImageHandler(new WeakReference<SchoolActivityFragment>(this));

    /**
     * News rows. The field is assigned in setData and grows as ScrollView paging appends new
     * items.
     */
    private ArrayList<News> dynamic; //最新动态


    private ArrayList<ActivityData> recruit; //招新活动
    /**
     * Style rows. The field is assigned in setData and grows with each footer load-more. Its last
     * item's id is the cursor for the next page.
     */
    private ArrayList<StudentStyle> cio_style; //学员风采

    /**
     * Footer of the news list. It is removed once the server reports no more items and added back
     * on refresh.
     */
    private View mFootView;
    private View studentFoot;

    private SchoolBean schoolBean;

    // 首先创建一个DisplayImageOptions对象
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Configures the global ImageLoader singleton. It serves the newest requests first (LIFO),
     * names disk cache files by MD5, limits the disk cache to 50 MB and 100 files, and runs loader
     * threads two levels below normal priority.
     */
    private void InitImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheSize(50 * 1024 * 1024) //缓存可用大小50M
                .discCacheFileCount(100) //缓存的文件数量
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * Backing lists owned by the three adapters. They are refilled in place with clear and addAll,
     * so each adapter keeps the same list instance.
     */
    ArrayList<NewCellogBean.CioRegBean> cioBeanList = new ArrayList<>();
    ArrayList<NewCellogBean.BbsRegBean> bbsBeanList = new ArrayList<>();
    ArrayList<NewCellogBean.BdrRegBean> bdrBeanList = new ArrayList<>();
    private NewCIOAdapter newCIOAdapter;
    private NewCellogBean cellogListBean;
    /**
     * Label of the tab currently shown. It is set wherever a college list is selected.
     */
    private String nametelte = "";

    /**
     * Builds the inflater from the context captured in onCreateView, so it is meant to be used
     * after the view exists.
     */
    @Override
    public LayoutInflater getInflate() {
        return LayoutInflater.from(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        // Reuses the cached root instead of inflating again. A view can have only one parent, so
        // it is detached from its old container first; otherwise adding it to the new container
        // would throw.
        if (root != null) {
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
            return root;
        }

        // Inflated without a parent, so the layout's root layout params are not applied here.
        root = LayoutInflater.from(context).inflate(R.layout.fragment_activity_school, null);
        studentStyleLv = (ListView) root.findViewById(R.id.fragment_school_student);
        dynamicLv = (ListView) root.findViewById(R.id.fragment_school_dynamic);

        // Header and footer views are inflated separately and attached to the two ListViews
        // further down.
        View headView = LayoutInflater.from(context).inflate(R.layout.fragment_activity_school_head, null);
        mFootView = LayoutInflater.from(context).inflate(R.layout.layout_list_view_footer, null);
        View headDynamicView = LayoutInflater.from(context).inflate(R.layout.fragment_activity_school_head_dynamic, null);
        studentFoot = LayoutInflater.from(context).inflate(R.layout.fragment_activity_school_foot_student, null);

        rlAll = (RecyclerView) headView.findViewById(R.id.rl_all);
        rlAllbbs = (RecyclerView) headView.findViewById(R.id.rl_all_bbs);
        rlAllbdr = (RecyclerView) headView.findViewById(R.id.rl_all_bdr);
        btCIO = (TextView) headView.findViewById(R.id.bt_cio);
        btBBS = (TextView) headView.findViewById(R.id.bt_bbs);
        btBDR = (TextView) headView.findViewById(R.id.bt_bdr);

        vl = headView.findViewById(R.id.v_1);
        v2 = headView.findViewById(R.id.v_2);
        // Each RecyclerView needs a layout manager before it can show any rows.
        rlAll.setLayoutManager(new LinearLayoutManager(context));
        rlAllbbs.setLayoutManager(new LinearLayoutManager(context));
        rlAllbdr.setLayoutManager(new LinearLayoutManager(context));

        // Each adapter is bound to its backing list, whose contents VPTab and onRefreshing change
        // in place.
        newCIOAdapter = new NewCIOAdapter(cioBeanList, context);
        rlAll.setAdapter(newCIOAdapter);

        newBBSAdapter = new NewBBSAdapter(context, bbsBeanList);
        rlAllbbs.setAdapter(newBBSAdapter);

        newBDRAdapter = new NewBDRAdapter(context, bdrBeanList);
        rlAllbdr.setAdapter(newBDRAdapter);

        tvNewAllCellog = (TextView) headView.findViewById(R.id.tv_new_all_cellog);
        tvNewAllCellog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NewAllCellogActivity.class);
                context.startActivity(intent);
            }
        });
        //各个学院动态
        initdata();
        // Headers and footers are added here, while the adapters are set later in setData; older
        // platform versions require headers to be added before setAdapter.
        studentStyleLv.addHeaderView(headView);

        // Gives the footer explicit AbsListView params that fill the width and height offered,
        // because it was inflated without a parent.
        studentFoot.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        studentStyleLv.addFooterView(studentFoot);

        dynamicLv.addHeaderView(headDynamicView);
        dynamicLv.addFooterView(mFootView);

        dynamicLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the header, so rows map to position minus one, and the footer
                // position falls past the end. For example, with 5 news items, positions 1 to 5
                // map to indices 0 to 4, and position 6 (the footer) is ignored.
                if (position > 0 && (position - 1) < dynamic.size()) {
                    News news = dynamic.get(position - 1);
                    Intent intent = new Intent(context, NewsBrowserActivity.class);
                    intent.putExtra("url", news.getUrl());
                    intent.putExtra("id", "" + (news.getId()));
                    intent.putExtra("description", "" + news.getDescription());
                    intent.putExtra("title", news.getTitle());
                    intent.putExtra("is_like", news.getIs_like());
                    intent.putExtra("is_mark", news.getIs_collect());
                    intent.putExtra("ppt", news.getPpt());
                    intent.putExtra("column", "1");
                    intent.putExtra("comment_count", "" + news.getCommentnum());
                    intent.putExtra("ppt", news.getPpt());
                    intent.putExtra("Thumb", news.getThumb());
                    startActivity(intent);
                    ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "文章标题", news.getTitle());
                    ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "栏目名称", "学院");
                    // Greys the tapped row at once, without waiting for a redraw. The saved id
                    // keeps it grey in convert later.
                    TextView title = (TextView) view.findViewById(R.id.tv_title);
                    TextView textView = (TextView) view.findViewById(R.id.tv_description);
                    updateTextColor(title, textView);
                    saveToReadedList("history_news", news.getId() + "");
                }
            }
        });

        // Drives news paging from the outer ScrollView. The listener returns false, so normal
        // scrolling is not consumed.
        root.findViewById(R.id.scroll_school).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    index = index + 1;
                }
                // Paging is checked only on release, and only after at least one move, so taps
                // alone never request pages.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (index > 0) {
                        index = 0;
                        int scrollY = view.getScrollY(); // 当前的滑动y距离
                        int height = ((ScrollView) view).getChildAt(0).getMeasuredHeight();   //获取子View的高度；
                        // At the bottom when content height fits within the scroll offset plus the
                        // visible height. For example, content 2000, view 800 and scrollY 1200
                        // gives 2000 <= 2000, which counts as the bottom.
                        if (height <= scrollY + view.getHeight()) {
                            // 滚动到底部
                            TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, final String responseString) {
                                    try {

                                        JSONObject jsonObject = new JSONObject(responseString);
                                        // A "dynamic" value of ten characters or fewer is treated
                                        // as no more news (an empty array "[]" is two characters).
                                        // In that case the footer is removed and the list height
                                        // is recomputed with a fixed extra argument.
                                        if (jsonObject.optString("dynamic").length() <= 10) {
                                            postRunnable(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AppContext.showToast("没有更多了");
                                                }
                                            });
                                            dynamicLv.removeFooterView(mFootView);
                                            LvHeightUtil.setListViewHeightBasedOnChildren(dynamicLv, 185);

                                        } else {
                                            // Appends only news whose id is not already listed, so
                                            // items repeated across a page boundary do not appear
                                            // twice.
                                            schoolBean = JsonUtil.json2Bean(responseString, SchoolBean.class);
                                            for (News news : schoolBean.getDynamic()) {
                                                if (!hasDynamic(news)) {
                                                    dynamic.add(news);
                                                }
                                            }
                                            // Rebinds the adapter and recomputes the list height
                                            // through LvHeightUtil after rows are added.
                                            dynamicLv.setAdapter(MyBaseAdapter);
                                            LvHeightUtil.setListViewHeightBasedOnChildren(dynamicLv);

                                            MyBaseAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(int statusCode, Header[] headers, final String responseString, Throwable throwable) {
                                }
                            };
                            // The request cursor is the id of the last loaded news item, so no
                            // page is requested before the first load has filled dynamic.
                            if (dynamic != null && dynamic.size() > 0) {
                                CyneZoApi.getSchoolListJson(String.valueOf(dynamic.get(dynamic.size() - 1).getId()), textHttpResponseHandler);
                            }
                        }
                    }
                }
                return false;
            }
        });


        studentStyleLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Same offset as the news list: the header is position 0. Clicks before any data
                // has loaded, or on the footer, return early.
                if (position <= 0 || cio_style == null || position - 1 >= cio_style.size()) {
                    return;
                }
                StudentStyle styleData = cio_style.get(position - 1);
                Intent intent = new Intent(context, NewsBrowserActivity.class);
                intent.putExtra("url", styleData.getUrl());
                intent.putExtra("id", styleData.getId() + "");
                intent.putExtra("title", styleData.getTitle());
                intent.putExtra("description", "" + styleData.getDescription());
                intent.putExtra("column", "1");
                intent.putExtra("comment_count", styleData.getCommentnum() + "");
                intent.putExtra("Thumb", styleData.getThumb());
                startActivity(intent);
                ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "文章标题", styleData.getTitle());
                ZhuGeUtil.getmInstance().addEvent("进入文章详情页", "栏目名称", "学院");
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                TextView textView = (TextView) view.findViewById(R.id.tv_description);
                updateTextColor(title, textView);
                saveToReadedList("history_news", styleData.getId() + "");
            }
        });

        studentFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag) {
                    flag = false;
                    TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, final String responseString) {
                            // A response of five characters or fewer is treated as the end of the
                            // style list, so the footer is removed instead of parsing.
                            if (responseString.length() <= 5) {
                                postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppContext.showToast("没有更多了");
                                    }
                                });
                                studentStyleLv.removeFooterView(studentFoot);
                            } else {
                                try {
                                    JSONArray cio_style_json = new JSONArray(responseString);
                                    // Parses each array element into a StudentStyle and appends it
                                    // to cio_style.
                                    for (int i = 0; i < cio_style_json.length(); i++) {
                                        StudentStyle styleData = JsonUtil.json2Bean(String.valueOf(cio_style_json.get(i)), StudentStyle.class);
                                        cio_style.add(styleData);
                                    }
                                    // A page with fewer than 4 items is taken as the last one. For
                                    // example, 3 items are appended and then the footer is
                                    // removed.
                                    if (cio_style_json.length() < 4) {
                                        postRunnable(new Runnable() {
                                            @Override
                                            public void run() {
                                                AppContext.showToast("没有更多了");
                                            }
                                        });
                                        studentStyleLv.removeFooterView(studentFoot);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The height is recomputed and the adapter notified through
                            // postRunnable, whether items were appended or the end was reached.
                            postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    LvHeightUtil.setListViewHeightBasedOnChildren(studentStyleLv);
                                    studentAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, final String responseString, Throwable throwable) {
                        }

                        // The HTTP handler calls onFinish after both success and failure, so
                        // load-more is re-enabled either way.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            flag = true;
                        }
                    };
                    // The page cursor is the id of the last loaded style item, so no request is
                    // sent until cio_style holds at least one item.
                    if (cio_style != null && cio_style.size() > 0) {
                        CyneZoApi.getCioStyleListJson(cio_style.get(cio_style.size() - 1).getId(), textHttpResponseHandler);
                    } else {
                        // No request was sent, so onFinish will never run; the guard is reset here
                        // instead.
                        flag = true;
                    }
                }
            }
        });

        // The inflated root is used directly as the pull-to-refresh container.
        mRefreshLayout = (SuperRefreshLayout) root;
        mRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mRefreshLayout.setSuperRefreshLayoutListener(SchoolActivityFragment.this);
        // Enables the layout's load-more state. The onLoadMore callback itself does nothing, and
        // paging runs through the scroll and footer listeners.
        mRefreshLayout.setCanLoadMore();
        requestData();
        return root;
    }

    /**
     * Requests the college lists with an empty argument and, on success, copies the three lists
     * and rebuilds the header tabs. One second later it ends a pull-to-refresh that is still
     * showing. A failure is ignored, leaving the header as it was.
     */
    private void initdata() {
        //各个学院动态接口
        CyneZoApi.NewCollege("", new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, String s) {

                cellogListBean = JsonUtil.json2Bean(s, NewCellogBean.class);
                if (cellogListBean != null) {
                    cioist = cellogListBean.getCio_reg();
                    bbslist = cellogListBean.getBbs_reg();
                    bdrlist = cellogListBean.getBdr_reg();
                    VPTab();
                }
                // A local Handler distinct from the ImageHandler field. It only delays the
                // refresh-complete check.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.onLoadComplete();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Shows each tab button whose list has items, shows the dividers between shown buttons, then
     * selects the first non-empty list in the order CIO, BBS, BDR, hiding the other two and
     * filling its backing list. It requires all three lists to be non-null. Example: CIO empty,
     * BBS 2 items, BDR 3 items shows the BBS and BDR buttons and divider v2, and selects BBS.
     */
    private void VPTab() {
        rlAllbbs.setVisibility(View.VISIBLE);
        rlAllbdr.setVisibility(View.VISIBLE);
        rlAll.setVisibility(View.VISIBLE);
        if (cellogListBean != null) {

            if (cioist.size() > 0) {
                btCIO.setVisibility(View.VISIBLE);
                // Divider vl separates the CIO and BBS buttons, so it appears only when both lists
                // have items.
                if (bbslist.size() > 0 && cioist.size() > 0) {
                    vl.setVisibility(View.VISIBLE);
                }

            }
            if (bbslist.size() > 0) {
                btBBS.setVisibility(View.VISIBLE);
                if (bbslist.size() > 0 && bdrlist.size() > 0) {
                    v2.setVisibility(View.VISIBLE);
                }
            }
            if (bdrlist.size() > 0) {
                btBDR.setVisibility(View.VISIBLE);
                // When BBS is empty but CIO and BDR both have items, v2 alone separates CIO from
                // BDR.
                if (cioist.size() > 0 && bdrlist.size() > 0 && bbslist.size() <= 0) {
                    v2.setVisibility(View.VISIBLE);
                }
            }
            if (cioist.size() > 0 && cioist != null) {
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                ciocolor();
                nametelte = "CIO班";
                cioBeanList.clear();
                cioBeanList.addAll(cioist);
                newCIOAdapter.notifyDataSetChanged();
            } else if (bbslist.size() > 0 && bbslist != null) {
                rlAll.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                bbscolor();
                nametelte = "BBS";
                bbsBeanList.clear();
                bbsBeanList.addAll(bbslist);
                newBBSAdapter.notifyDataSetChanged();
            } else if (bdrlist.size() > 0 && bdrlist != null) {
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAll.setVisibility(View.INVISIBLE);
                bdrcolor();
                nametelte = "北达软";
                bdrBeanList.clear();
                bdrBeanList.addAll(bdrlist);
                newBDRAdapter.notifyDataSetChanged();
            }
        }

        // Click listeners are set again each time VPTab runs and replace the earlier ones. Each
        // shows its own list, highlights its button, clears all three backing lists and refills
        // only its own list.
        btCIO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                rlAll.setVisibility(View.VISIBLE);
                ciocolor();
                if (cioist.size() > 0 && cioist != null) {
                    nametelte = "CIO班";
                    cioBeanList.clear();
                    bbsBeanList.clear();
                    bdrBeanList.clear();
                    cioBeanList.addAll(cioist);
                    newCIOAdapter.notifyDataSetChanged();
                }
            }
        });

        btBBS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAll.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.INVISIBLE);
                rlAllbbs.setVisibility(View.VISIBLE);
                bbscolor();
                if (bbslist.size() > 0 && bbslist != null) {
                    nametelte = "BBS";
                    bbsBeanList.clear();
                    cioBeanList.clear();
                    bdrBeanList.clear();
                    bbsBeanList.addAll(bbslist);
                    newBBSAdapter.notifyDataSetChanged();
                }
            }
        });

        btBDR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAllbbs.setVisibility(View.INVISIBLE);
                rlAll.setVisibility(View.INVISIBLE);
                rlAllbdr.setVisibility(View.VISIBLE);
                bdrcolor();
                if (bdrlist.size() > 0 && bdrlist != null) {
                    nametelte = "北达软";
                    bdrBeanList.clear();
                    cioBeanList.clear();
                    bbsBeanList.clear();
                    bdrBeanList.addAll(bdrlist);
                    newBDRAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Highlights one button in its list color and resets the other two to the shared all_list
     * color. The CIO and BDR helpers below follow the same pattern.
     */
    private void bbscolor() {
        btBBS.setTextColor(getResources().getColor(R.color.bbs_list));
        btCIO.setTextColor(getResources().getColor(R.color.all_list));
        btBDR.setTextColor(getResources().getColor(R.color.all_list));
    }

    private void bdrcolor() {
        btBDR.setTextColor(getResources().getColor(R.color.bdr_list));
        btCIO.setTextColor(getResources().getColor(R.color.all_list));
        btBBS.setTextColor(getResources().getColor(R.color.all_list));
    }

    private void ciocolor() {
        btCIO.setTextColor(getResources().getColor(R.color.cio_list));
        btBBS.setTextColor(getResources().getColor(R.color.all_list));
        btBDR.setTextColor(getResources().getColor(R.color.all_list));
    }

    /**
     * An empty cursor asks for the first page. On success the response is parsed into schoolBean
     * and applied by setData; a failure is ignored.
     */
    private void requestData() {
        TextHttpResponseHandler textHttpResponseHandler = new TextHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, final String s) {
                schoolBean = JsonUtil.json2Bean(s, SchoolBean.class);
                setData();
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        };
        CyneZoApi.getSchoolListJson("", textHttpResponseHandler);
    }

    /**
     * Expects schoolBean to be set. It takes the lists from schoolBean, binds both adapters,
     * recomputes both list heights through LvHeightUtil, and ends the refresh indicator.
     */
    private void setData() {
        recruit = schoolBean.getRecruit();
        cio_style = schoolBean.getCio_style();
        dynamic = schoolBean.getDynamic();
        studentStyleLv.setAdapter(studentAdapter);
        dynamicLv.setAdapter(MyBaseAdapter);
        LvHeightUtil.setListViewHeightBasedOnChildren(studentStyleLv);
        LvHeightUtil.setListViewHeightBasedOnChildren(dynamicLv, 130);

        MyBaseAdapter.notifyDataSetChanged();
        studentAdapter.notifyDataSetChanged();
        mRefreshLayout.onLoadComplete();
    }

    /**
     * Compares ids as strings, so the match does not depend on the id's numeric type. It is a
     * linear scan of dynamic for each candidate item.
     */
    private boolean hasDynamic(News news) {
        for (News item : dynamic) {
            if (String.valueOf(item.getId()).equals(String.valueOf(news.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Either view may be absent from the row layout, so each is checked before it is recolored.
     */
    protected void updateTextColor(TextView tvTitle, TextView tvDesc) {
        if (tvTitle != null) {
            tvTitle.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
        if (tvDesc != null) {
            tvDesc.setTextColor(getResources().getColor(R.color.count_text_color_light));
        }
    }

    /**
     * 保存新闻到已读列表
     */
    protected void saveToReadedList(String key, String postId) {
        // Stores "true" under the key and post id; convert checks the same key with
        // isOnReadedPostList.
        AppContext.putReadedPostList(key, postId, "true");
    }


    /**
     * Reports zero rows until schoolBean is set. getItem returns null and getItemId returns 0, so
     * the click listeners index dynamic directly rather than going through the adapter.
     */
    BaseAdapter MyBaseAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            if (schoolBean == null) return 0;
            return dynamic.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            News news = dynamic.get(i);
            // The row layout depends on the item's typeid. The holder is built from convertView,
            // the parent and that layout id.
            int layoutId = getLayoutId(i, news);
            ViewHolder holder = ViewHolder.getViewHolder(SchoolActivityFragment.this, convertView, viewGroup,
                    layoutId, i);
            convert(holder, news, i);
            return holder.getConvertView();
        }
    };

    protected void convert(ViewHolder holder, News news, int position) {
        // Rows whose id is in the read list get the light color for title and description; others
        // get the normal title and body colors.
        if (AppContext.isOnReadedPostList("history_news", news.getId() + "")) {
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.count_text_color_light));
            holder.setTextColor(R.id.tv_description, context.getResources().getColor(R.color.count_text_color_light));
        } else {
            holder.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.blog_title_text_color_light));
            holder.setTextColor(R.id.tv_description, context.getResources().getColor(R.color.ques_bt_text_color_dark));
        }

        holder.setText(R.id.tv_description, news.getBody());
        holder.setText(R.id.tv_time, StringUtils.convertTime_cio(news.getInputtime()));
        holder.setText(R.id.tv_comment_count, String.valueOf(news.getCommentnum()));


        // 只有单图类型的条目显示缩略图
        if (news.getTypeid() == 121
                || news.getTypeid() == 124 || news.getTypeid() == 0) {
            ImageView img = (ImageView) holder.getConvertView().findViewById(R.id.ll_title_img);
            if (!StringUtils.isEmpty(news.getThumb())) {
                ImageLoader.getInstance().displayImage(news.getThumb(), img, options);
            } else {
                img.setImageDrawable(null);
            }
        }

        // Multi-picture rows clear all three slots, then load up to three urls. For example, 2
        // urls fill img1 and img2 and leave img3 empty.
        if (news.getTypeid() == 123) {
            List<String> multi_image = news.getMulti_image();
            int size = multi_image.size();
            ((ImageView) holder.getConvertView().findViewById(R.id.img1)).setImageDrawable(null);
            ((ImageView) holder.getConvertView().findViewById(R.id.img2)).setImageDrawable(null);
            ((ImageView) holder.getConvertView().findViewById(R.id.img3)).setImageDrawable(null);
            if (size > 0) {
                ImageView img1 = (ImageView) holder.getConvertView().findViewById(R.id.img1);
                ImageLoader.getInstance().displayImage(multi_image.get(0), img1, options);
            }
            if (size > 1) {
                ImageView img2 = (ImageView) holder.getConvertView().findViewById(R.id.img2);
                ImageLoader.getInstance().displayImage(multi_image.get(1), img2, options);
            }
            if (size > 2) {
                ImageView img3 = (ImageView) holder.getConvertView().findViewById(R.id.img3);
                ImageLoader.getInstance().displayImage(multi_image.get(2), img3, options);
            }
        }


        ((TextView) holder.getView(R.id.tv_title)).setText(news.getTitle());
    }

    /**
     * Maps typeid to a row layout: 122 has no picture, 123 has several, and 124 has a large one.
     * Type 121, type 0 and any other value fall back to the normal layout.
     */
    protected int getLayoutId(int position, News news) {
        int result = R.layout.item_list_news_121_normal;
        switch (news.getTypeid()) {
            case 122:
                result = R.layout.item_list_news_122_nopic;
                break;
            case 123:
                result = R.layout.item_list_news_123_multi_pic;
                break;
            case 124:
                result = R.layout.item_list_news_124_bigpic;
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Reports zero rows until schoolBean is set. It inflates a fresh row on each call and fills
     * the thumbnail, title and author from cio_style at that index.
     */
    BaseAdapter studentAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            if (schoolBean == null) return 0;
            else {
                return cio_style.size();
            }
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_school_listview_student, null);
            ImageView ll_title_img = (ImageView) itemView.findViewById(R.id.ll_title_img);
            TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            TextView tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            ImageLoaderUtil.SetImaForNet(cio_style.get(i).getThumb(), ll_title_img);
            tv_title.setText(cio_style.get(i).getTitle());
            tv_name.setText(cio_style.get(i).getAuthor());
            return itemView;
        }
    };

    /**
     * The school list and the college lists are both refetched. Until initdata returns, the
     * adapters are refilled from the previous response, if one was received. Removing each
     * footer and adding it back leaves exactly one footer per list
     * and restores load-more after an earlier end-of-list removal.
     */
    @Override
    public void onRefreshing() {
        // requestData and initdata run in parallel. setData ends the refresh when the school list
        // returns, and initdata's delayed check ends it if it is still showing.
        requestData();
        cellogListBean = null;
        cioBeanList.clear();
        bbsBeanList.clear();
        bdrBeanList.clear();
        if (cioist != null && cioist.size() > 0) {
            cioBeanList.addAll(cioist);
            newCIOAdapter.notifyDataSetChanged();
        }
        if (bbslist != null && bbslist.size() > 0) {
            bbsBeanList.addAll(bbslist);
            newBBSAdapter.notifyDataSetChanged();
        }
        if (bdrlist != null && bdrlist.size() > 0) {
            bdrBeanList.addAll(bdrlist);
            newBDRAdapter.notifyDataSetChanged();
        }
        initdata();
        dynamicLv.removeFooterView(mFootView);
        dynamicLv.addFooterView(mFootView);
        studentStyleLv.removeFooterView(studentFoot);
        studentStyleLv.addFooterView(studentFoot);
    }

    /**
     * No paging happens here. News pages load from the ScrollView release and style pages from the
     * footer click.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * No Glide RequestManager is supplied; rows load images through ImageLoader and
     * ImageLoaderUtil instead.
     */
    @Override
    public RequestManager getImgLoader() {
        return null;
    }
}
