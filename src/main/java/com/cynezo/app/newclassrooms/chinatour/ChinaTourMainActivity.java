/*
 * Shows one tour's detail page: a collapsing header with the tour's name, image and current
 * session, above a two-page pager of article and file lists. The tour id comes from the launching
 * intent and is kept both in id and in the static IDBean.id. InitData fetches the header data into
 * bean, and the static getData methods of the two page classes fetch their lists. The id changes
 * when the list screen opened from the title returns a result, or when a session is confirmed in
 * the wheel dialog; each change reloads the header and both pages. Collect and share taps do
 * nothing until bean has been loaded.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.newclassrooms.chinatour.bean.ChinaTourMainBean;
import com.cynezo.app.newclassrooms.chinatour.bean.IDBean;
import com.cynezo.app.newservice.ui.ShareSheetPop;
import com.cynezo.app.recruit.widget.MyWheelView;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ChinaTourMainActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.text_time)
    TextView text_time;
    @Bind(R.id.text_times)
    TextView text_times;
    @Bind(R.id.ll_contain)
    LinearLayout llContain;
    @Bind(R.id.time_linear)
    LinearLayout timeLinear;
    @Bind(R.id.time_linears)
    LinearLayout timeLinears;
    @Bind(R.id.header_back)
    ImageView headerBack;
    @Bind(R.id.btn_mark)
    ImageView btnMark;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.rl_headerback)
    RelativeLayout rlHeaderback;
    @Bind(R.id.headerView)
    RelativeLayout headerView;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.head_img)
    ImageView head_img;
    @Bind(R.id.tool_mark)
    ImageView toolMark;
    @Bind(R.id.tool_share)
    ImageView toolShare;
    @Bind(R.id.image_ava)
    ImageView imageAva;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ServiceTabAdapter mAdapter;
    /**
     * Tour id used by every request from this screen. It starts as the intent's "id" extra and is
     * replaced by a list result or a confirmed wheel pick.
     */
    private String id;
    /**
     * Last parsed header response, null until the first InitData success. The collect and share
     * cases return early while it is null, and its collection flag is updated locally after each
     * collect call.
     */
    private ChinaTourMainBean bean;
    /**
     * Category id used in the share link and share sheet. It is set to the first entry of
     * action_all after each load, or to the confirmed pick.
     */
    private String shareID;
    /**
     * Starts empty so the wheel dialog can open before any load. A load replaces it only when the
     * response has a non-empty list, so an empty response keeps the previous entries.
     */
    private List<ChinaTourMainBean.ActionAllBean> action_all = new ArrayList<>();
    /**
     * Label of the last confirmed wheel pick. While it is empty, the dialog falls back to the
     * first session's name.
     */
    private String Data;
    private String catid;
    private Dialog mDialog;
    private FramentChinaAct activityArticleFragment;
    private FramentChinaFile activityFileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinatour_main);
        // bind must follow setContentView, since every bound view is required to exist in the
        // layout.
        ButterKnife.bind(this);
        // IDBean.id follows id, through the dialog and the list result too, for the file page's
        // own refresh.
        id = getIntent().getStringExtra("id");
        IDBean.id = getIntent().getStringExtra("id");
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        //设置是否显示TitleText
        collapsingToolbarLayout.setTitleEnabled(false);
        // Keeps the large header parts in step with the collapse. Offset 0 is fully expanded, an
        // offset whose magnitude reaches getTotalScrollRange is fully collapsed, and anything
        // between is intermediate. Views change only when state changes, so repeated callbacks at
        // one position do nothing. state starts null, so the first callback always applies one
        // branch.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;//修改状态标记为展开
                        headTitle.setVisibility(View.VISIBLE);
                        head_img.setVisibility(View.VISIBLE);
                        timeLinear.setVisibility(View.VISIBLE);//显示你希望显示的内容
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        headTitle.setVisibility(View.GONE);
                        head_img.setVisibility(View.GONE);
                        timeLinear.setVisibility(View.GONE);//隐藏你希望隐藏的内容
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        // Coming back from collapsed, the title and image reappear at once, but
                        // timeLinear stays hidden until the header is fully expanded again.
                        if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                            headTitle.setVisibility(View.VISIBLE);
                            head_img.setVisibility(View.VISIBLE);
                        }
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                    }
                }
            }
        });

        // The refresh spinner travels from 0 to 100 pixels below the top. What a refresh does is
        // decided in onRefresh.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // 120 dp converted to pixels; for example, density 2.0 gives 120 * 2.0 + 0.5 = 240.5,
        // truncated to 240.
        int top = dip2px(this, 120f);
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.height = top;//重新计算控件的值
        toolbar.setLayoutParams(params);
        // The 200 is compared in pixels, so the result depends on density. At density 1.0 the
        // height is 120 and the title is hidden; at 2.0 it is 240 and the title shows. The switch
        // happens near density 1.66.
        if (toolbar.getLayoutParams().height < 200) {
            headTitle.setVisibility(View.GONE);
        } else {
            headTitle.setVisibility(View.VISIBLE);
        }
        // Both lists use the same order, so tab 0 is the article page and tab 1 is the file page,
        // and titles index i labels fragments index i.
        activityArticleFragment = new FramentChinaAct();
        activityFileFragment = new FramentChinaFile();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(activityArticleFragment);
        fragments.add(activityFileFragment);
        titles.add("相关文章");
        titles.add("文件下载");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
        mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 2 keeps both pages alive, so neither page is torn down when the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // Links the two widgets, so tapping a tab changes the page and swiping a page selects its
        // tab.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
        // The header request starts now; the list requests wait for the pager's first layout,
        // below.
        InitData(id);
        Log.d("ChinaTourMainID",id);
        // The pages' lists take these answers; the pager makes its pages only at its first layout,
        // after onCreate, so they are asked for then.
        mViewPager.post(() -> {
            FramentChinaAct.getData(id, true,0);
            FramentChinaFile.getData(id, true,0);
        });
    }

    /**
     * The TabLayout's first child is its row of tabs, a LinearLayout, so turning on middle
     * dividers there draws the drawable between neighbouring tabs.
     */
    private void setTablayoutDivider() {
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
    }

    private void InitData(String id) {
        // loopj delivers these callbacks on the thread that made the request, here the main
        // thread, so they can update views directly.
        CyneZoApi.ChinaTourMain(id, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    Type type = new TypeToken<ChinaTourMainBean>() {
                    }.getType();
                    // Gson gives null for an empty body, which makes the next line throw. Any
                    // exception ends the block and leaves the views set so far as they are.
                    bean = AppContext.createGson().fromJson(s, type);
                    // Every header value comes from the first category. An empty category list
                    // throws at the first get(0) below, after shareID has already been set.
                    List<ChinaTourMainBean.CategoryBean> categoryBeans = bean.getCategory();
                    if (bean.getAction_all() != null && bean.getAction_all().size() != 0) {
                        shareID = bean.getAction_all().get(0).getCatid();
                    }
                    toolTitle.setText(categoryBeans.get(0).getCatname());
                    headTitle.setText(categoryBeans.get(0).getCatname());
                    text_time.setText(categoryBeans.get(0).getAction_new());
                    text_times.setText(categoryBeans.get(0).getAction_new());
                    // 0 means not collected and puts the plain icon on both the header and the
                    // toolbar; any other value counts as collected.
                    if (bean.getCollection_res() == 0) {
                        btnMark.setImageResource(R.drawable.activity_collect);
                        toolMark.setImageResource(R.drawable.activity_collect);
                    } else {
                        btnMark.setImageResource(R.drawable.activity_collect_on);
                        toolMark.setImageResource(R.drawable.activity_collect_on);
                    }
                    if (bean.getAction_all() != null && bean.getAction_all().size() != 0) {
                        action_all = bean.getAction_all();
                    }
                    // Glide loads the first category's image asynchronously, replacing imageAva's
                    // picture when it arrives.
                    Glide.with(ChinaTourMainActivity.this).load(categoryBeans.get(0).getImage()).into(imageAva);
                } catch (Exception e) {

                }

            }

            // A failed request changes nothing, so the screen keeps what the previous load showed.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });
    }

    /**
     * Collapse position of the app bar as last seen by the listener in onCreate. It lets each
     * visibility change run once per transition.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间位置
    }

    /**
     * Null until the first offset callback.
     */
    private CollapsingToolbarLayoutState state;//定义一个CollapsingToolbarLayoutState对象

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, so positive results round
     * to the nearest integer. For example, 10 dp at density 1.33 gives 13.3 + 0.5 = 13.8, cast to
     * 13.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Fades the toolbar in as the header collapses: alpha is the scrolled share of the range, so
     * an offset of -150 with a range of 300 gives 0.5. Pull-to-refresh is enabled only at offset
     * 0, so a drag while the header is partly collapsed cannot start a refresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        mSwipeRefreshLayout.setEnabled(i == 0);
        float alpha = ((float) Math.abs(i) / appBarLayout.getTotalScrollRange()) * 1.0f;
        toolbar.setAlpha(alpha);
    }

    /**
     * Only stops the spinner after 1000 ms; nothing is reloaded here.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while the activity is resumed and removed in onPause. The visibility
        // listener added in onCreate is never removed.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Thirteen ids route here. The switch acts on nine of them: head_title, tool_title, tool_back,
     * tool_mark, btn_mark, tool_share, btn_share, time_linears and time_linear.
     */
    @OnClick({R.id.tool_title, R.id.tool_back, R.id.tool_mark, R.id.head_title, R.id.tool_share, R.id.time_linears, R.id.time_linear, R.id.btn_share, R.id.btn_mark, R.id.ll_contain, R.id.header_back, R.id.rl_headerback, R.id.headerView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_title:
                // Opens the list screen with the current title as "city", using request code 0.
                // Its result comes back through onActivityResult.
                Intent inte = new Intent(ChinaTourMainActivity.this, ChinaTourlistActivity.class);
                inte.putExtra("city", headTitle.getText().toString());
                startActivityForResult(inte, 0);
                break;
            case R.id.tool_title:
                Intent intent = new Intent(ChinaTourMainActivity.this, ChinaTourlistActivity.class);
                intent.putExtra("city", headTitle.getText().toString());
                startActivityForResult(intent, 0);
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.tool_mark:
                // Before the first successful load, bean is null and the tap is ignored.
                if (bean == null) {
                    break;
                }
                // The local flag picks the call: non-zero cancels, zero collects. Each success
                // flips both icons and the flag, so the next tap makes the opposite call. A
                // failure leaves the flag and icons unchanged.
                if (bean.getCollection_res() != 0) {
                    CyneZoApi.CancelCollectInfos(id, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                            toolMark.setImageResource(R.drawable.activity_collect);
                            btnMark.setImageResource(R.drawable.activity_collect);
                            bean.setCollection_res(0);
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                } else {
                    CyneZoApi.CollectInfos(id, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            // Two events with the same name record the content type and the first
                            // category's name.
                            ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容类型", "活动");
                            ZhuGeUtil.getmInstance().addEvent("点击收藏", "内容标题", bean.getCategory().get(0).getCatname());
                            AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                            toolMark.setImageResource(R.drawable.activity_collect_on);
                            btnMark.setImageResource(R.drawable.activity_collect_on);
                            bean.setCollection_res(1);
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                }
                break;
            case R.id.btn_mark:
                if (bean == null) {
                    break;
                }
                // Same toggle as tool_mark, except that a success also updates the matching row in
                // the launching list.
                if (bean.getCollection_res() != 0) {
                    CyneZoApi.CancelCollectInfos(id, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            AppContext.showToast("取消收藏成功", 1000, 0, Gravity.CENTER);
                            // The row is updated only when the launcher passed a position and id
                            // is still the tour it launched. After another session is picked in
                            // the dialog, id differs, so the row keeps its state.
                            if (getIntent().getIntExtra("position",-1)!=-1 && id.equals(getIntent().getStringExtra("id"))){
                                RecommendFragment.instance.collect(getIntent().getIntExtra("position",-1),0);
                            }
                            toolMark.setImageResource(R.drawable.activity_collect);
                            btnMark.setImageResource(R.drawable.activity_collect);
                            bean.setCollection_res(0);
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                } else {
                    CyneZoApi.CollectInfos(id, new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int i, Header[] headers, String s) {
                            if (getIntent().getIntExtra("position",-1)!=-1 && id.equals(getIntent().getStringExtra("id"))){
                                RecommendFragment.instance.collect(getIntent().getIntExtra("position",-1),1);
                            }
                            AppContext.showToast("收藏成功", 1000, 0, Gravity.CENTER);
                            toolMark.setImageResource(R.drawable.activity_collect_on);
                            btnMark.setImageResource(R.drawable.activity_collect_on);
                            bean.setCollection_res(1);
                        }

                        @Override
                        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                        }
                    });
                }
                break;
            case R.id.tool_share:
            case R.id.btn_share:
                if (bean == null) {
                    break;
                }

                // The link is built from shareID, the current session's category id, while id is
                // passed to the share sheet separately.
                final String url = "http://www.news-site.example/chinatravel/" + shareID + ".html" + "?";
                // The title and time come from the header texts on screen, so they follow the last
                // load or pick.
                final String titles = "CIO时代中国行-" + toolTitle.getText().toString();
                final String Thumail = bean.getCategory().get(0).getImage();
                String time = text_time.getText().toString();
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容类型", "活动");
                ZhuGeUtil.getmInstance().addEvent("点击分享", "内容标题", titles);
                ShareSheetPop.goInto(this, shareID, titles, Thumail, url, time, "15", id);

                break;
            case R.id.time_linears:
                // Both time rows open the same wheel over the current session list, which is empty
                // before any load.
                ShowDialog(action_all);
                break;
            case R.id.time_linear:
                ShowDialog(action_all);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. The returned extras must carry "id", which becomes the
        // current tour; the header and both pages are then reloaded with true, as in onCreate.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            id = bundle.getString("id");
            IDBean.id = id;
            InitData(id);
            FramentChinaAct.getData(id, true,0);
            FramentChinaFile.getData(id, true,0);
        }
    }

    /**
     * The session list is a parameter and is indexed again in the confirm handler, so that handler
     * uses the list the dialog was opened with, even if a load replaces the field in the meantime.
     */
    private void ShowDialog(final List<ChinaTourMainBean.ActionAllBean> action_all) {
        final List<String> mList = new ArrayList<>();
        for (int i = 0; i < action_all.size(); i++) {
            mList.add(action_all.get(i).getCatname());
        }
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace content set earlier. The views are then looked up in
        // the window.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.alert_dialog_china);//设置弹出框加载的布局

        TextView btnq = (TextView) window.findViewById(R.id.btnq);
        TextView btnx = (TextView) window.findViewById(R.id.btnx);
        MyWheelView mSelectCodeWheelView = (MyWheelView) window.findViewById(R.id.wheel_view_wv);//滚轮
        mSelectCodeWheelView.setOffset(1);
        mSelectCodeWheelView.setItems(mList);
        // The wheel starts on the first name. The listener is attached afterwards, so this
        // starting position never counts as a pick.
        mSelectCodeWheelView.setSeletion(0);
        // One-element arrays let the wheel listener and the confirm handler share values that
        // change after they are created; -1 and null mean the wheel was never moved.
        final int[] picked = {-1};
        final String[] pickedItem = {null};
        mSelectCodeWheelView.setOnWheelViewListener(new MyWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                Log.d("lala", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                // Data is a field, so a confirmed pick survives after the dialog closes and is
                // reused the next time it opens.
                if (selectedIndex <= mList.size()) {
                    pickedItem[0] = item;
                }
                // selectedIndex - 1 is used as the position in action_all, so the wheel's index is
                // treated as one-based here. id and shareID change only when the pick is
                // confirmed.
                picked[0] = selectedIndex - 1;
            }
        });
        // Confirming always reloads. When nothing was picked, id keeps its value and the same tour
        // is fetched again.
        btnq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickedItem[0] != null) {
                    Data = pickedItem[0];
                }
                // The label falls back to the first session's name only while no pick has ever
                // been confirmed. Otherwise the last confirmed name is shown, including one kept
                // from an earlier opening.
                if (!action_all.isEmpty() && TextUtils.isEmpty(Data)) {
                    text_time.setText(action_all.get(0).getCatname());
                    text_times.setText(action_all.get(0).getCatname());
                } else if (!TextUtils.isEmpty(Data)) {
                    text_time.setText(Data);
                    text_times.setText(Data);
                }
                // For example, selectedIndex 2 gives picked 1, so the second session's catid
                // becomes both id and shareID.
                if (picked[0] >= 0) {
                    id = action_all.get(picked[0]).getCatid();
                    IDBean.id = id;
                    shareID = action_all.get(picked[0]).getCatid();
                }
                InitData(id);
                // The page lists are requested with false here, unlike the true used in onCreate
                // and after a list result.
                FramentChinaAct.getData(id, false,0);
                FramentChinaFile.getData(id, false,0);
                alertDialog.dismiss();
            }
        });
        // Cancel only closes the dialog; id, the labels and Data stay as they were.
        btnx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
