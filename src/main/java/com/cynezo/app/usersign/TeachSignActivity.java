/*
 * Shows a teacher's sign-in screen for one cmy_id. The screen has a class strip and a side drawer
 * for picking a class, a list of signed or unsigned students, totals and a code image in a sliding
 * bottom panel, and an empty state when no class exists. initData requests TeacherSignMain and, on
 * success, stores the parsed TeacherSignBean in bean, fills signList from the tab chosen by
 * isSign, and replaces mNavList, which both the strip adapter and the drawer adapter read. Picking
 * a class in the strip or the drawer, or pulling to refresh, calls initData again with that class
 * id. The class picker activity returns a list that replaces mNavList before the screen reloads.
 */
package com.cynezo.app.usersign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newclassrooms.base.BaseCompatActivity;
import com.cynezo.app.usersign.activity.SignClassListActivity;
import com.cynezo.app.usersign.adapter.NavListAdapter;
import com.cynezo.app.usersign.adapter.SignHeadAdapter;
import com.cynezo.app.usersign.adapter.TeachSignAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;
import com.cynezo.app.usersign.bean.SignRemarkBean;
import com.cynezo.app.usersign.bean.TeacherSignBean;
import com.cynezo.app.usersign.ui.SlidingUpPanelLayout;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ErrorBeanUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.LvHeightUtil;
import com.cynezo.app.util.StringUtils;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 功能：老师签到界面
 */
public class TeachSignActivity extends BaseCompatActivity implements SignHeadAdapter.OnHeadItemClick {

    @Bind(R.id.tool_back)
    ImageView toolBack;
    @Bind(R.id.tool_title)
    TextView toolTitle;
    @Bind(R.id.tool_share)
    TextView toolShare;
    @Bind(R.id.rv_head)
    RecyclerView rvHead;
    @Bind(R.id.iv_open)
    ImageView ivOpen;
    @Bind(R.id.iv_main_pic)
    ImageView ivMainPic;
    @Bind(R.id.tv_show)
    TextView tvShow;
    @Bind(R.id.list)
    RecyclerView mListView;
    @Bind(R.id.dragView)
    LinearLayout dragView;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @Bind(R.id.nav_view)
    NavigationView navigationView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.view_bottom)
    View viewBottom;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;


    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.ll_scan)
    LinearLayout ll_scan;
    @Bind(R.id.view_point_left)
    View viewPointLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.view_point_right)
    View viewPointRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.tv_allnum)
    TextView tvAllnum;
    @Bind(R.id.tv_signum)
    TextView tvSignum;
    @Bind(R.id.tv_eatnum)
    TextView tvEatnum;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.ll_tool)
    LinearLayout ll_tool;
    @Bind(R.id.null_back)
    ImageView nullBack;
    @Bind(R.id.null_title)
    TextView nullTitle;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    @Bind(R.id.tv_null_time)
    TextView tvNullTime;
    @Bind(R.id.ll_null)
    LinearLayout llNull;
    @Bind(R.id.ll_sign_content)
    LinearLayout llSignContent;
    /**
     * Drawer header list, found in findNavView and resized after each successful load.
     */
    private ListView header_lv;

    /**
     * Starts this screen with cmy_id as an extra; onCreate reads it back under the same key, and
     * every request and class-picker launch reuses it.
     */
    public static void goInto(Context context, String cmy_id) {
        Intent it = new Intent(context, TeachSignActivity.class);
        it.putExtra("cmy_id", cmy_id);
        context.startActivity(it);
    }

    /**
     * Adapter for the horizontal class strip; it receives this activity as its OnHeadItemClick
     * listener.
     */
    private SignHeadAdapter mNavAdapter;
    private TeachSignAdapter mAdapter;
    /**
     * Drawer list adapter; it wraps the same mNavList as mNavAdapter, so both adapters must be
     * notified after the list changes.
     */
    private NavListAdapter navAdapter;
    private String cmy_id;

    /**
     * Selects which tab is shown, true for signed students and false for unsigned; every load
     * keeps the tab chosen here.
     */
    boolean isSign = true;

    /**
     * Backing list of mAdapter; handleDataSign edits it in place rather than replacing the
     * reference, so the adapter keeps seeing the same list.
     */
    List<SignRemarkBean> signList = new ArrayList<>();
    List<SignClassListBean> mNavList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views must be bound before initView uses them, and cmy_id must be read before initView
        // builds TeachSignAdapter with it and before the first request.
        ButterKnife.bind(this);
        cmy_id = getIntent().getStringExtra("cmy_id");
        initView();
        // The first load passes an empty class id and empty dates, so onSuccess marks the first
        // returned class as selected.
        initData("", "", "");
        tv_time.setText(StringUtils.getCurrentDatatimeNoHM());
        tvCurrentTime.setText(StringUtils.getCurrentDatatimeNoHM());
        tvNullTime.setText(StringUtils.getCurrentDatatimeNoHM());

    }

    /**
     * Holds the last parsed response; it stays null until the first request succeeds, which is why
     * the tab clicks check it before use.
     */
    private TeacherSignBean bean;

    /**
     * 初始化数据
     *
     * @param class_id
     * @param startDate
     * @param endDate
     */
    public void initData(String class_id, String startDate, String endDate) {

        // The call is posted rather than made directly, so the spinner is set on the UI thread
        // once the view has been laid out; every load shows the spinner this way, pull-to-refresh
        // included.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        CyneZoNet.TeacherSignMain(cmy_id, class_id, startDate, endDate, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure only the response body is handed to ErrorBeanUtil, so bean and both
                // lists keep their previous contents.
                ErrorBeanUtil.getErrorMessage(responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Runs after both success and failure; the spinner is turned off 1000 ms later,
                // and only if it is still showing.
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout.setRefreshing(false);

                        }
                    }, 1000);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // bean is replaced by the new response before setBottomCount and the tab clicks
                // read it.
                bean = JSON.parseObject(responseString, TeacherSignBean.class);

                List<SignRemarkBean> sign_student = bean.getSign_student();
                List<SignRemarkBean> no_sign_student = bean.getNo_sign_student();
                List<SignClassListBean> class_list = bean.getClass_list();
                setBottomCount();
                // The current isSign value picks which list is shown, so loading another class
                // keeps the tab the user chose.
                if (isSign) {
                    tv_left.setSelected(true);
                    tv_right.setSelected(false);
                    viewPointLeft.setSelected(true);
                    viewPointRight.setSelected(false);
                    handleDataSign(sign_student, true);
                } else {
                    tv_left.setSelected(false);
                    tv_right.setSelected(true);
                    viewPointLeft.setSelected(false);
                    viewPointRight.setSelected(true);
                    handleDataSign(no_sign_student, true);
                }

                // mNavList is rebuilt from the server's class_list on every success, which
                // overwrites whatever onActivityResult put there.
                mNavList.clear();
                mNavList.addAll(class_list);
                // With no class id, the first class is marked selected and the others keep their
                // parsed flags. With a class id, each class is selected exactly when its id equals
                // class_id; for example, ids [a, b, c] with class_id b select only b.
                if (TextUtils.isEmpty(class_id)) {
                    if (mNavList.size() > 0) {
                        mNavList.get(0).setSelected(true);
                    }
                } else {
                    if (mNavList.size() > 0) {
                        for (SignClassListBean bean : mNavList) {
                            bean.setSelected(false);
                            if (bean.getClass_id().equals(class_id)) {
                                bean.setSelected(true);
                            }
                        }
                    }
                }
                mNavAdapter.notifyDataSetChanged();


                // The drawer list's height is recomputed for the new rows before its adapter is
                // notified.
                LvHeightUtil.setListViewHeightBasedOnChildren(header_lv, 300);
                navAdapter.notifyDataSetChanged();

                //判断是否显示空白页面
                if (mNavList.size() == 0) {
                    // An empty class list swaps the content for the empty-state block, where
                    // tapping iv_null opens the class picker.
                    llNull.setVisibility(View.VISIBLE);
                    llSignContent.setVisibility(View.GONE);
                } else {
                    llNull.setVisibility(View.GONE);
                    llSignContent.setVisibility(View.VISIBLE);

                }


            }
        });

    }

    /**
     * 设置底部数量
     */
    private void setBottomCount() {
        // Reads the totals from bean.getCount(), so this must only run after onSuccess has set
        // bean; it also loads the code image into ivMainPic.
        SignClassListBean count = bean.getCount();
        tvAllnum.setText(count.getTotal());
        tvEatnum.setText(count.getEat_count());
        tvSignum.setText(count.getSign_count());
        //加载底部图片
        ImageLoaderUtil.SetImaForNet(count.getCode(), ivMainPic);
    }

    /**
     * 初始化控件
     */
    public void initView() {

        //找到侧滑菜单的view
        findNavView();

        // findNavView runs first because it creates navAdapter over mNavList; setNavWidth then
        // sizes the drawer.
        setNavWidth();


        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // COLLAPSED re-enables pull-to-refresh and hides the bottom block. ANCHORED is
                // never kept and is pushed on to EXPANDED. Every other state, EXPANDED included,
                // disables refresh, shows the bottom block and turns the arrow by 180 degrees.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    swipeLayout.setEnabled(true);
                    viewBottom.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    ivArrow.setRotation(0);
                    tvShow.setText("签到详情");
                } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    swipeLayout.setEnabled(false);
                } else {
                    tvShow.setText("签到二维码");
                    swipeLayout.setEnabled(false);
                    viewBottom.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    ivArrow.setRotation(180);
                }
            }
        });

        // Draws shadows around ll_all, ll_tool and mListView; each call passes a direction value,
        // a corner radius in dp and a spread in dp.
        ViewSetShadow(512, ll_all, 10, 4);
        ViewSetShadow(8, ll_tool, 3, 4);
        ViewSetShadow(2048, mListView, 0, 4);

        //设置列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter = new TeachSignAdapter(signList, this, cmy_id);
        mListView.setAdapter(mAdapter);
        // Setting the change duration to zero makes notifyDataSetChanged redraw the rows without
        // the default change cross-fade.
        mListView.getItemAnimator().setChangeDuration(0);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(manager1);
        // Both class views share mNavList, so the selection flags that onSuccess sets show up in
        // the strip.
        mNavAdapter = new SignHeadAdapter(mNavList, this, this);
        rvHead.setAdapter(mNavAdapter);

        // 设置下拉刷新的按钮的颜色
        swipeLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh reloads each class marked selected, in list order; with an empty list
                // it falls back to the default load.
                if (mNavList.size() > 0) {
                    for (SignClassListBean bean : mNavList) {
                        if (bean.isSelected()) {
                            initData(bean.getClass_id(), "", "");
                        }
                    }
                } else {
                    initData("", "", "");
                }
            }
        });
    }

    /**
     * Wires the drawer header. iv_close closes the end drawer, tv_set and iv_set both open the
     * class picker for a result, and tapping a row scrolls the strip to the same position and
     * loads that class.
     */
    private void findNavView() {
        View headerView = navigationView.getHeaderView(0);
        ImageView iv_close = (ImageView) headerView.findViewById(R.id.iv_close);
        ImageView iv_set = (ImageView) headerView.findViewById(R.id.iv_set);
        header_lv = (ListView) headerView.findViewById(R.id.header_lv);
        TextView tv_set = (TextView) headerView.findViewById(R.id.tv_set);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeachSignActivity.this, SignClassListActivity.class);
                intent.putExtra("cmy_id", cmy_id);
                // SIGN_CODE is an instance field set to 1 when the object is constructed, so it is
                // ready before any click can arrive.
                startActivityForResult(intent, SIGN_CODE);
            }
        });
        iv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeachSignActivity.this, SignClassListActivity.class);
                intent.putExtra("cmy_id", cmy_id);
                startActivityForResult(intent, SIGN_CODE);
            }
        });

        navAdapter = new NavListAdapter(this, mNavList);
        header_lv.setAdapter(navAdapter);

        LvHeightUtil.setListViewHeightBasedOnChildren(header_lv);
        navAdapter.notifyDataSetChanged();

        header_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The drawer row index is reused as the strip index, which relies on both adapters
                // showing mNavList in the same order.
                rvHead.scrollToPosition(position);
                SignClassListBean bean = mNavList.get(position);
                initData(bean.getClass_id(), "", "");
                drawerLayout.closeDrawer(Gravity.END);
            }
        });
    }

    /**
     * Wraps view in a CrazyShadow. radius and shadow are dp values converted with
     * DensityUtil.dip2px, gravity is passed through unchanged as the direction, and the colour
     * comes from R.color.common_driver.
     */
    public void ViewSetShadow(int gravity, View view, int radius, int shadow) {
        new CrazyShadow.Builder()
                .setContext(this)//上下文
                .setDirection(gravity)//方向
                .setShadowRadius(DensityUtil.dip2px(this, shadow))//阴影扩散范围
                .setCorner(DensityUtil.dip2px(this, radius))//圆角
                .setBaseShadowColor(getResources().getColor(R.color.common_driver))//阴影色
                .setImpl("wrapper")
                .action(view);
    }

    /**
     * 对侧滑菜单设置宽度和高度
     */
    private void setNavWidth() {
        WindowManager m = getWindowManager();
        int width = m.getDefaultDisplay().getWidth();//屏幕宽度
        int hight = m.getDefaultDisplay().getHeight();//屏幕高度

        // The drawer gets 70% of the screen width, truncated to an int, and the full screen
        // height; on a display 1080 pixels wide that is 756 pixels.
        ViewGroup.LayoutParams params = navigationView.getLayoutParams();
        params.width = (int) (width * 0.7);
        params.height = hight;
        navigationView.setLayoutParams(params);

    }


    @OnClick({R.id.tool_back, R.id.tool_share, R.id.iv_null,
            R.id.iv_open, R.id.rl_left, R.id.view_point_left, R.id.rl_right,
            R.id.tv_show, R.id.view_point_right, R.id.null_back, R.id.ll_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
            //没有选择班级点击跳转到选择班级界面
            case R.id.tool_share:
            case R.id.iv_null:
                Intent classListIntent = new Intent(TeachSignActivity.this, SignClassListActivity.class);
                classListIntent.putExtra("cmy_id", cmy_id);
                startActivityForResult(classListIntent, SIGN_CODE);
                break;
            case R.id.iv_open:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.rl_left:
                //避免了数据没加载完成点击左右拉取信息崩溃
                if (bean == null) {
                    return;
                }
                // isSign is stored so that later loads keep showing the signed list, and the
                // selected flags drive the tab highlight.
                isSign = true;
                tv_left.setSelected(true);
                tv_right.setSelected(false);
                viewPointLeft.setSelected(true);
                viewPointRight.setSelected(false);
                handleDataSign(bean.getSign_student(), true);
                break;
            case R.id.rl_right:
                if (bean == null) {
                    return;
                }
                // Choosing the unsigned tab makes later loads, including refreshes, show
                // no_sign_student instead.
                isSign = false;
                tv_left.setSelected(false);
                tv_right.setSelected(true);
                viewPointLeft.setSelected(false);
                viewPointRight.setSelected(true);
                handleDataSign(bean.getNo_sign_student(), true);
                break;
            case R.id.tv_show:
                // Any panel state other than EXPANDED, COLLAPSED or ANCHORED included, leads to
                // expanding; the slide listener then updates the label and the arrow.
                if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
                break;
            case R.id.null_back:
                finish();
                break;
        }
    }

    /**
     * 处理签到列表数据
     *
     * @param list
     */
    protected void handleDataSign(List<SignRemarkBean> list, boolean isSign) {
        if (isSign) {
            if (signList.size() > 0) {
                signList.clear();
            }
            signList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            if (list.size() == 0) {
                return;
            }
            signList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code used for every launch of SignClassListActivity.
     */
    private int SIGN_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned intent that carries a list extra is handled, whatever the request or result
        // code; a result without data leaves the screen unchanged.
        if (data != null) {
            ArrayList<SignClassListBean> list = (ArrayList<SignClassListBean>) data.getSerializableExtra("list");
            if (list != null) {
                //如果选中的数据为空 就刷新列表
                if (list.size() == 0) {
                    mNavList.clear();
                    mNavAdapter.notifyDataSetChanged();
                    navAdapter.notifyDataSetChanged();
                    // An empty selection clears both class views and reloads with no class id,
                    // which can then lead to the empty state.
                    initData("", "", "");

                } else {
                    // Duplicates are removed while keeping the first occurrence of each, and then
                    // the first remaining class is loaded.
                    ArrayList<SignClassListBean> resultDate = removeDuplicateWithOrder(list);
                    mNavList.clear();
                    mNavList.addAll(resultDate);
                    mNavAdapter.notifyDataSetChanged();
                    navAdapter.notifyDataSetChanged();
                    initData(mNavList.get(0).getClass_id(), "", "");
                }
            }

        }
    }

    @Override
    public void OnHeadClick(SignClassListBean bean, int position) {
        // A strip tap scrolls to the tapped position and loads that class; the selected flag is
        // set later, by onSuccess.
        rvHead.scrollToPosition(position);
        initData(bean.getClass_id(), "", "");
    }


    /**
     * Keeps the first occurrence of each bean, with equality decided by the bean's equals and
     * hashCode through the HashSet, then rewrites the given list in place and returns that same
     * list; for example, [A, B, A, C] becomes [A, B, C].
     */
    public ArrayList<SignClassListBean> removeDuplicateWithOrder(ArrayList<SignClassListBean> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        list.clear();
        list.addAll(newList);
        return list;
    }


    /**
     * Layout that onCreate inflates before binding views.
     */
    public int getLayoutId() {
        return R.layout.teach_sign_activity;
    }
}
