/*
 * Shows a list of school and company service entries with a sticky section header that follows
 * scrolling. getData fetches the entries over the network and puts school entries before company
 * entries in mList. Only when both groups are non-empty does it build per-item header labels, show
 * the header container and attach the scroll listener; otherwise the header is hidden. On each
 * scroll, setStick reads which item sits under the header to update its labels, and pushes the
 * header up while the next item slides beneath it. Taps arrive through onViewClicked and the
 * adapter's StickItemClickListener callbacks, which jump between groups, open a detail activity,
 * or open a popup of past contracts.
 */
package com.cynezo.app.newservice.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.activity.NewServiceDNActivity;
import com.cynezo.app.newservice.adapter.PopupListAdapter;
import com.cynezo.app.newservice.adapter.ServiceStickAdapter;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.MainServiceBean;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.newservice.ui.CommonPopupWindow;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.PopupWindowUtil;
import com.cynezo.app.util.ScreenUtils;
import com.hitomi.cslibrary.CrazyShadow;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceStickFragment extends BaseFragment implements ServiceStickAdapter.StickItemClickListener {
    private String TAG = getClass().getSimpleName();
    /**
     * All entries shown, school entries first, then company entries. stickTitle and
     * stickTitleRight hold one label per entry at the same index. setStick indexes them by the
     * number read from an item's content description.
     */
    List<ListScerviceBean> mList = new ArrayList<>();
    List<String> stickTitle = new ArrayList<>();
    List<String> stickTitleRight = new ArrayList<>();
    @Bind(R.id.base_back)
    ImageView baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.base_rl_title)
    RelativeLayout baseRlTitle;
    @Bind(R.id.main_service_title)
    TextView mainServiceTitle;
    @Bind(R.id.main_service_expand)
    TextView mainServiceExpand;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    @Bind(R.id.main_service_arrow)
    ImageView main_service_arrow;
    @Bind(R.id.rl_expand)
    RelativeLayout tvStickyHeaderView;
    @Bind(R.id.back_shadow)
    View back_shadow;
    private CrazyShadow drawCrazyShadow;
    /**
     * Both lists are replaced wholesale by the parsed response. school_service.size() is also the
     * list position of the first company entry.
     */
    private List<ListScerviceBean> company_service = new ArrayList<>();
    private List<ListScerviceBean> school_service = new ArrayList<>();
    private PopupWindow popupwindow;
    private CommonPopupWindow window;
    private CommonPopupWindow.LayoutGravity layoutGravity;
    /**
     * True only when both groups came back non-empty. It gates the expand jump and
     * OnStickExpandClick.
     */
    boolean isShowStick = false;
    /**
     * Set by smoothMoveToPosition when the target lies below the visible range. onScrolled then
     * makes one alignment pass using mIndex and clears it.
     */
    private boolean move;
    private int mIndex = 0;
    /**
     * Which end the expand tap jumps to next: false jumps to the company group, true jumps back to
     * the top.
     */
    private boolean isExpanded = false;




    @Override
    protected int getLayoutId() {
        return R.layout.new_service_stick_rv;
    }

    @Override
    public void initView(View ViewOnTouchListener) {
        // Kept in a field because the scroll listener and the jump methods query and drive it
        // directly.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvService.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public void initData() {
        getData();
    }


    private void getData() {
        CyneZoNet.getServiceMain(new TextHttpResponseHandler() {
            // A failed request changes nothing, so the list stays without an adapter.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    MainServiceBean mainServiceBean = JSON.parseObject(responseString, MainServiceBean.class);
                    company_service = mainServiceBean.getCompany_service();
                    school_service = mainServiceBean.getSchool_service();
                    // If either group is empty there is no second section. The title lists are
                    // left unfilled, the adapter gets the false flag, the header is hidden and no
                    // scroll listener is attached.
                    if (company_service.size()==0||school_service.size()==0){
                        mList.addAll(school_service);
                        mList.addAll(company_service);
                        ServiceStickAdapter mAdapter = new ServiceStickAdapter(getActivity(), mList, stickTitle, stickTitleRight, ServiceStickFragment.this, false);
                        rvService.setAdapter(mAdapter);
                        tvStickyHeaderView.setVisibility(View.GONE);
                        isShowStick = false;

                    }else {
                        isShowStick = true;
                        tvStickyHeaderView.setVisibility(View.VISIBLE);
                        mList.addAll(school_service);
                        mList.addAll(company_service);
                        // Labels are built per entry, not per group. Type "1" marks a school entry
                        // titled "学校" (school) with "看企业" (view companies) as its right-hand
                        // action; any other type is a company entry with the opposite pair.
                        // Example: 2 schools then 3 companies give the titles school, school,
                        // company, company, company.
                        for (ListScerviceBean mBean : mList) {
                            if (mBean.getType().equals("1")) {
                                stickTitle.add("学校");
                                stickTitleRight.add("看企业");
                            } else {
                                stickTitle.add("企业");
                                stickTitleRight.add("看学校");
                            }
                        }
                        ServiceStickAdapter mAdapter = new ServiceStickAdapter(getActivity(), mList, stickTitle, stickTitleRight, ServiceStickFragment.this, true);
                        rvService.setAdapter(mAdapter);
                        // Only this branch listens to scrolling, so setStick runs only while the
                        // header is visible.
                        rvService.addOnScrollListener(mOnScrollListener);
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "getData: failed to parse service list", e);
                }

            }

        });


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void setStick(RecyclerView view) {
        // Probing 5 px below the list's top, at the header's horizontal centre, finds the item
        // currently under the header.
        View stickyInfoView = view.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
        // 顶部可见条目的contentDescription保存其在标题列表中的下标
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            String s = String.valueOf(stickyInfoView.getContentDescription());
            mainServiceExpand.setText(stickTitleRight.get(Integer.parseInt(s)));
            mainServiceTitle.setText(stickTitle.get(Integer.parseInt(s)));
        }
        // The second probe, just below the header's bottom edge, finds the item about to slide
        // under it.
        View transInfoView = view.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
        if (transInfoView != null && transInfoView.getTag() != null) {
            int transViewStatus = (int) transInfoView.getTag();
            // dealtY is the item's top measured against the header's bottom. Example: a 100 px
            // header with the item's top at 40 gives -60, so the header is lifted 60 px and looks
            // pushed off by the incoming item. Once the item's top reaches 0 or goes above it, the
            // header snaps back to 0.
            int dealtY = transInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
            if (transViewStatus == HAS_STICKY_VIEW) {
                if (transInfoView.getTop() > 0) {
                    tvStickyHeaderView.setTranslationY(dealtY);
                } else {
                    tvStickyHeaderView.setTranslationY(0);
                }
            } else if (transViewStatus == NONE_STICKY_VIEW) {
                // Items tagged NONE_STICKY_VIEW leave the header at its resting offset.
                tvStickyHeaderView.setTranslationY(0);
            }
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mLinearLayoutManager.findFirstVisibleItemPosition();
            // When scrolling stops, the arrow icon is chosen from the right-hand label that
            // setStick last set. "看企业" means a school entry is at the top.
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                if (mainServiceExpand.getText().equals("看企业")){
                    main_service_arrow.setImageResource(R.drawable.point_company);
                }else {
                    main_service_arrow.setImageResource(R.drawable.point_school);
                }
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            setStick(rvService);
            // On the first scroll callback after move is set, n is mIndex's offset from the first
            // visible position. Only if that child is on screen is the list scrolled by its top,
            // which brings it to the top edge; move is cleared either way. Example: mIndex 20 with
            // first visible 15 gives child 5, and a top of 300 px scrolls 300 px.
            if (move) {
                move = false;
                int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                if (n >= 0 && n < rvService.getChildCount()) {
                    int top = rvService.getChildAt(n).getTop();
                    rvService.scrollBy(0, top);
                }
            }
        }
    };
    private LinearLayoutManager mLinearLayoutManager;

    @OnClick({R.id.base_back, R.id.base_rl_title,R.id.main_service_expand, R.id.rl_expand})
    public void onViewClicked(View view) {
        // Back closes the hosting activity. The title bar and rl_expand taps are bound but do
        // nothing here.
        switch (view.getId()) {
            case R.id.base_back:
                getActivity().finish();
                break;
            case R.id.base_rl_title:
                break;
            case R.id.main_service_expand:
                int recyclerViewHeight = rvService.getHeight();
                int screenHeight = ScreenUtils.getScreenHeight(getActivity());
                // The expand text toggles between the top and the first company entry, whose
                // position equals the number of school entries because schools were added first.
                // Example: with 3 schools and 5 companies, the first tap puts position 3 at the
                // very top with offset 0, and the second tap returns to position 0. Without a
                // sticky header the tap is ignored.
                if (isShowStick) {
                    int school_service_size = school_service.size();
                    if (isExpanded) {
                        rvService.scrollToPosition(0);
                    }else {
                        mLinearLayoutManager.scrollToPositionWithOffset(school_service_size, 0);
                    }
                    isExpanded = !isExpanded;
                }

                break;
            case R.id.rl_expand:

                break;
        }
    }

    private void smoothMoveToPosition(int position) {
        // 参数为要移动到的项在recyclerView中的位置
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        // There are three cases, depending on where the target sits against the visible range.
        // Above it, a plain smooth scroll ends with the target at the top. Inside it, the target's
        // child index is position minus firstItem, and scrolling by that child's top lands it at
        // the top edge. Below it, the smooth scroll stops with the target near the bottom, so move
        // asks onScrolled for a correction.
        if (position <= firstItem) {
            rvService.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 滑到那个位置
            int top = rvService.getChildAt(position - firstItem).getTop();
            // 根据上面得值来进行平滑的滑动
            rvService.smoothScrollBy(0, top);
        } else {
            // 先滚动到目标项，之后在onScrolled中再校正到顶部
            rvService.smoothScrollToPosition(position);
            move = true;
        }
    }

    @Override
    public void OnStickExpandClick() {
        int recyclerViewHeight = rvService.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());

        // Only with a sticky header: a smooth scroll toward position 0 is started, then
        // scrollToPosition jumps straight there.
        if (isShowStick) {
            smoothMoveToPosition(0);
            rvService.scrollToPosition(0);

        }
    }

    @Override
    public void OnStickTitleClick(ListScerviceBean mList) {
        Intent intent = new Intent(getActivity(), NewServiceDNActivity.class);
        intent.putExtra("name", mList.getCmy_name());
        intent.putExtra("logo", mList.getCmy_logo());
        intent.putExtra("cmy_id", mList.getCmy_id());
        intent.putExtra("type", mList.getType());
        intent.putExtra("cmy_back", mList.getCmy_background());
        intent.putExtra("project", mList.getProject());
        intent.putExtra("userid", mList.getUserid());
        if (mList.getService_ago() != null && mList.getService_ago().size() > 0) {
            List<ServiceIngBean> service_ago = mList.getService_ago();
            intent.putExtra("bean", service_ago.get(0));
            intent.putExtra("contract_id", service_ago.get(0).getId());
        } else {
            List<ServiceIngBean> service_ing = mList.getService_ing();
            intent.putExtra("bean", service_ing.get(0));
            intent.putExtra("contract_id", service_ing.get(0).getId());
        }
        startActivity(intent);


    }

    @Override
    public void OnStickBottomClick(View view, ListScerviceBean mList, int position) {
        List<ServiceIngBean> llis = mList.getService_ago();
        // No popup opens for an entry without past contracts.
        if (llis == null || llis.size() == 0) {
            return;
        }
        showPopupWindow(view, llis, mList);
    }


    /**
     * Builds and shows a focusable popup listing the entry's past contracts, anchored to the
     * tapped view. back_shadow stays visible while the popup is open.
     */
    private void showPopupWindow(View view, List<ServiceIngBean> llis, ListScerviceBean mList) {
        View contentView = getPopupWindowContentView(llis, mList);
        // Two or more contracts get a fixed 220 dp height, so the list scrolls inside it; a single
        // contract wraps its content.
        if (llis.size() >= 2) {
            popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(), 220), true);

        } else {
            popupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        }
        // A non-null background lets outside taps and the back key dismiss the popup on older
        // Android versions.
        popupwindow.setBackgroundDrawable(new ColorDrawable());
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal is the only place the shadow is hidden again, so it mirrors the show
                // at the end of this method.
                back_shadow.setVisibility(View.GONE);
            }
        });
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        int[] positions = PopupWindowUtil.calculatePopWindowPos(view, contentView);
        int xOff = positions[0];
        int yOff = positions[1];
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        int x = location[0];
        Log.e(TAG, "showPopupWindow: " + xOff + "----" + yOff);
        Log.e(TAG, "getLocationOnScreen: " + x+ "----" + y);
        // The computed x offset is replaced by the anchor's screen x minus 40 dp. The y offset
        // from calculatePopWindowPos is kept.
        xOff = x - DensityUtil.dip2px(getActivity(), 40);
        //popupwindow在项目高度1/2之上显示
        if (y > (screenHeight / 2)) {
            // Anchors in the lower half place the popup from the top of the window at the computed
            // offsets; other anchors drop it directly below themselves.
            popupwindow.showAtLocation(view, Gravity.TOP, xOff, yOff);
        } else {
            popupwindow.showAsDropDown(view);
        }

        back_shadow.setVisibility(View.VISIBLE);

    }

    private View getPopupWindowContentView(List<ServiceIngBean> mlist, ListScerviceBean mList) {
        // Inflating with a null root means the popup_stick root's own layout params are not
        // applied. The popup's size comes from the PopupWindow constructor instead.
        View rlPopup = LayoutInflater.from(getContext()).inflate(R.layout.popup_stick, null);
        ListView lv = (ListView) rlPopup.findViewById(R.id.lv);
        PopupListAdapter mAdapter = new PopupListAdapter(getActivity(), mlist, mList);
        lv.setAdapter(mAdapter);
        return rlPopup;

    }

    /**
     * Builds an alternative popup on CommonPopupWindow that dims the whole activity window while
     * shown. The window alpha drops to 0.3 with FLAG_DIM_BEHIND, and the dismiss listener restores
     * alpha 1.0 and clears the flag, so both changes must stay paired.
     */
    public void initPopup(View view, final List<ServiceIngBean> mList) {

        window = new CommonPopupWindow(getActivity(), R.layout.popup_stick, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getActivity(), 200)) {
            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 设置其透明度
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }

            @Override
            protected void initView() {
            }

            @Override
            protected void initEvent() {
            }

        };

        // The anchor's vertical screen position picks the vertical gravity value for
        // layoutGravity, split at half the screen height.
        int height = ScreenUtils.getScreenHeight(getActivity());
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];

        layoutGravity = new CommonPopupWindow.LayoutGravity(129);
        if (y > height / 2) {
            layoutGravity.setHoriGravity(1);
            layoutGravity.setVertGravity(128);
        } else {
            layoutGravity.setHoriGravity(1);
            layoutGravity.setVertGravity(32);
        }
        int[] positions = PopupWindowUtil.calculatePopWindowPos(view, window.getContentView());
        int xOff = positions[0];
        int yOff = positions[1];
        // The popup is centred in the window and shifted by the offsets from
        // calculatePopWindowPos.
        window.showAtLocation(view, Gravity.CENTER, xOff, yOff);

        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Status values that setStick reads from an item's tag. HAS_STICKY_VIEW lets that item push
     * the header, and NONE_STICKY_VIEW resets the header's offset. FIRST_STICKY_VIEW is not tested
     * there.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;


}
