/*
 * Shows two service lists, one for companies and one for schools, fetched in a single request from
 * initData. The response decides the layout. With one non-empty list, rvBottom shows it alone and
 * the toggle row is hidden. With both, the school list goes into rvTop inside the app bar and the
 * company list into rvBottom. Scrolling rvBottom and tapping the toggle text both set the title
 * labels and the isExpanded flag, which the next tap reads to choose the opposite state.
 */
package com.cynezo.app.newservice.fragment;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.NewServiceListAdapter;
import com.cynezo.app.newservice.adapter.NewServiceListHeaderAdapter;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.MainServiceBean;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ServiceListFragment extends BaseFragment {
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
    @Bind(R.id.rl_expand)
    RelativeLayout rlExpand;
    @Bind(R.id.rv_top)
    RecyclerView rvTop;
    @Bind(R.id.ll_header_layout)
    LinearLayout llHeaderLayout;
    @Bind(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.rv_bottom)
    RecyclerView rvBottom;
    @Bind(R.id.activity_main)
    RelativeLayout activityMain;

    /**
     * Starts as an empty list rather than null, so the size checks in the scroll listener skip all
     * work until the response replaces it.
     */
    private List<ListScerviceBean> companyService = new ArrayList<>();

    private List<ListScerviceBean> schoolService = new ArrayList<>();
    private NewServiceListAdapter mAdapter;
    private NewServiceListHeaderAdapter mAdapterSchool;
    /**
     * True while the school list is treated as shown at the top. Both setTitle and onViewClicked
     * write it.
     */
    boolean isExpanded = false;

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        CyneZoNet.getServiceMain(new TextHttpResponseHandler() {
            // A failed request leaves both lists empty and no adapter set.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String res) {
                MainServiceBean bean = JSON.parseObject(res, MainServiceBean.class);
                companyService = bean.getCompany_service();
                schoolService = bean.getSchool_service();
                // With both lists empty, no adapter is attached and the screen stays blank.
                if (companyService.size() == 0 && schoolService.size() == 0) {

                } else if (companyService.size() == 0 || schoolService.size() == 0) {
                    // Example: zero company entries and three school entries put the three schools
                    // in rvBottom, hide rlExpand and open the app bar, so no toggle is offered.
                    if (companyService.size() == 0) {
                        mAdapter = new NewServiceListAdapter(getActivity(), schoolService);
                    } else {
                        mAdapter = new NewServiceListAdapter(getActivity(), companyService);
                    }
                    rlExpand.setVisibility(View.GONE);
                    mAppBarLayout.setExpanded(true);
                    rvBottom.setAdapter(mAdapter);
                } else {
                    // The names are crossed: mAdapter holds the school entries for rvTop, and
                    // mAdapterSchool holds the company entries for rvBottom. Because of this,
                    // onViewClicked checks mAdapterSchool for null to learn whether both lists
                    // exist.
                    mAdapter = new NewServiceListAdapter(getActivity(), schoolService);
                    mAdapterSchool = new NewServiceListHeaderAdapter(getActivity(), companyService);
                    rvBottom.setAdapter(mAdapterSchool);//企业挂在下面，学校挂在上面
                    rvTop.setAdapter(mAdapter);
                }
            }
        });

    }

    @Override
    public void initView(View view) {
        // Both lists use vertical linear layouts. setTitle depends on this, since it only reads
        // positions from a LinearLayoutManager.
        rvBottom.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTop.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAppBarLayout();
        rvBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Uses the same condition as getData, so the listener only acts in the two-list
                // layout, where both adapters are set.
                if (companyService.size() == 0 || schoolService.size() == 0) {
                                    /*do nothing*/
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//展开显示在最上面的header
                        mAdapterSchool.setHolderVisiAble(true);
                        // Refreshes the top list after the bottom adapter's holder flag changes.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (companyService.size() == 0 || schoolService.size() == 0) {
                                    /*do nothing*/
                } else {
                    // Runs on every scroll step, so the labels follow the first visible row as the
                    // list moves.
                    setTitle(recyclerView);
                }
            }
        });
    }

    private void initAppBarLayout() {
        LayoutTransition transition = new LayoutTransition();
        // The APPEARING animator has no target here. LayoutTransition applies it to each child
        // that appears, using the transition's default appearing duration.
        transition.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "translationY", 0, 1).setDuration(transition.getDuration(LayoutTransition.APPEARING)));
        mAppBarLayout.setLayoutTransition(transition);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            }
        });
    }

    private void setTitle(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            int lastVisibleItem = linearManager.findLastVisibleItemPosition();
            int firstVisibleItem = linearManager.findFirstVisibleItemPosition();
            // Position 0 counts as viewing schools. Any other value, including -1 from a list with
            // no visible rows, switches the labels to companies and clears isExpanded.
            if (firstVisibleItem != 0) {
                mainServiceTitle.setText("企业");
                mainServiceExpand.setText("看学校");
                isExpanded = false;
            } else {
                isExpanded = true;
                mainServiceTitle.setText("学校");
                mainServiceExpand.setText("看企业");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_service_ac;
    }

    @OnClick({R.id.base_back, R.id.main_service_expand, R.id.rl_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                // Closes the hosting activity rather than removing only this fragment.
                getActivity().finish();
                break;
            case R.id.main_service_expand:
                // mAdapterSchool exists only when both lists were non-empty. Otherwise the toggle
                // does nothing, including before the response arrives.
                if (mAdapterSchool == null) {
                    break;
                }
                // Example: with isExpanded true, a tap hides the header holder, collapses the app
                // bar and shows the company labels. The final flip then sets isExpanded to false,
                // and the next tap reverses each step.
                if (isExpanded) {
                    mAdapterSchool.setHolderVisiAble(false);
                    mAppBarLayout.setExpanded(false);
                    mainServiceExpand.setText("看学校");
                    mainServiceTitle.setText("企业");
                } else {
                    mAdapterSchool.setHolderVisiAble(true);
                    mAppBarLayout.setExpanded(true);
                    mainServiceExpand.setText("看企业");
                    mainServiceTitle.setText("学校");
                }
                isExpanded = !isExpanded;
                break;
        }
    }
}
