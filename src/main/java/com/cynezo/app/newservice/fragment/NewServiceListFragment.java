/*
 * Shows school and company services in one RecyclerView under a title bar, with sticky group
 * headers that carry a left label and a right switch label. initView sets the list's layout
 * manager and header decoration, and initData starts the network fetch that later installs a
 * DoubleRvAdapter. Fields must be bound before initView or onViewClicked touch them. The
 * isExpanded flag is shared by onViewClicked and setTitle, which both keep the bar's title and
 * switch text matched to the section shown.
 */
package com.cynezo.app.newservice.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.R;
import com.cynezo.app.need.CyneZoNet;
import com.cynezo.app.newservice.adapter.DoubleRvAdapter;
import com.cynezo.app.newservice.bean.ListScerviceBean;
import com.cynezo.app.newservice.bean.MainServiceBean;
import com.cynezo.app.newservice.ui.PowerGroupListener;
import com.cynezo.app.newservice.ui.PowerfulStickyDecoration;
import com.cynezo.app.recruit.Base.BaseFragment;
import com.cynezo.app.util.DensityUtil;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class NewServiceListFragment extends BaseFragment implements DoubleRvAdapter.RecycleScrollListener {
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
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    private String TAG = getClass().getSimpleName();
    /**
     * Starts false, so the first click on the switch label jumps to item 1 and shows the school
     * wording; each click flips it.
     */
    private boolean isExpanded = false;


    @Override
    protected int getLayoutId() {
        return R.layout.new_service_rv;
    }

    @Override
    public void initView(View view) {
        // Right-hand header labels indexed by group position; the list's size of two caps which
        // positions get a right view.
        final List<String> list = new ArrayList<>();
        list.add("看学校");
        list.add("看企业");
        // Left-hand header labels, bounded the same way in getGroupViewLeft.
        final List<String> lisle = new ArrayList<>();
        lisle.add("学校");
        lisle.add("企业");
        rvService.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The chain sets a header height of 32dp converted to pixels, turns left alignment off and
        // uses a light grey background.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder
                .init(getActivity(), new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // Position 0 gets one group name and every later position the other, so
                        // items from 1 onward share a group.
                        if (position == 0)
                            return "看企业";
                        else
                            return "看学校";
                    }

                    @Override
                    public View getGroupView(int position) {
                        // Positions 0 and 1 each get a freshly inflated header view; position 2 or
                        // beyond gets null.
                        if (list.size() > position) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.decoration_right_item, null, false);
                            TextView mainServiceExpand = (TextView) inflate.findViewById(R.id.main_service_expand);
                            mainServiceExpand.setText(list.get(position));
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Toast.makeText(getActivity(), "aaa", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return inflate;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public View getGroupViewLeft(int position) {
                        // Same bounds rule as getGroupView, but fills the left item's title text.
                        if (lisle.size() > position) {
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.decoration_left_item, null, false);
                            TextView mainServiceExpand = (TextView) inflate.findViewById(R.id.main_service_title);
                            mainServiceExpand.setText(lisle.get(position));
                            return inflate;
                        } else {
                            return null;
                        }
                    }
                }).setGroupHeight(DensityUtil.dip2px(getActivity(), 32))
                .isAlignLeft(false)
                .setGroupBackground(Color.parseColor("#f5f5f5"))
                .build();
        rvService.addItemDecoration(decoration);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        CyneZoNet.getServiceMain(new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                MainServiceBean mainServiceBean = JSON.parseObject(responseString, MainServiceBean.class);
                // Both getters return lists that are changed in place below.
                List<ListScerviceBean> company_services = mainServiceBean.getCompany_service();
                List<ListScerviceBean> school_services = mainServiceBean.getSchool_service();
                // Appends company entries to the school list, then appends that enlarged school
                // list to the company list; with 2 school and 3 company entries the school list
                // ends with 5 and the company list with 3 + 5 = 8.
                school_services.addAll(company_services);

                company_services.addAll(school_services);
                // The fragment passes itself as the adapter's scroll listener, and both of its
                // callbacks below are empty.
                DoubleRvAdapter doubleRvAdapter = new DoubleRvAdapter(getActivity(), school_services, company_services, NewServiceListFragment.this);
                rvService.setAdapter(doubleRvAdapter);
            }

            // With an empty failure handler, a failed request leaves the list without an adapter
            // and shows nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    @Override
    public void ScrollStateChanged(RecyclerView mRecyclerView, int state) {
    }

    @Override
    public void Scrolled(RecyclerView mRecyclerView, int dx, int dy) {

    }

    @OnClick({R.id.base_back, R.id.base_rl_title, R.id.main_service_expand, R.id.rl_expand})
    public void onViewClicked(View view) {
        // The binder routes four ids here, but only the back button and the switch label act; the
        // title bar hits an empty case and rl_expand matches no case.
        switch (view.getId()) {
            case R.id.base_back:
                getActivity().finish();
                break;
            case R.id.base_rl_title:
                break;
            case R.id.main_service_expand:
                // Toggle between the school and company sections
                if (isExpanded) {
                    // When already expanded, the wording returns to the company form and the list
                    // goes back to item 0; otherwise the list jumps to item 1.
                    mainServiceExpand.setText("看学校");
                    mainServiceTitle.setText("企业");
                    rvService.scrollToPosition(0);
                } else {
                    rvService.scrollToPosition(1);
                    mainServiceExpand.setText("看企业");
                    mainServiceTitle.setText("学校");
                }
                isExpanded = !isExpanded;
                break;

        }
    }

    /**
     * Sets the flag from the list position instead of toggling it: any first visible item other
     * than 0 selects the company wording with isExpanded false, and item 0 selects the school
     * wording with isExpanded true. Layout managers other than LinearLayoutManager leave
     * everything unchanged.
     */
    private void setTitle(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
            int totalItemCount = mLayoutManager.findLastVisibleItemPosition();
            // Returns RecyclerView.NO_POSITION when nothing is laid out, which is also not 0 and
            // so selects the company wording.
            int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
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

    // Distance between the list's height and the bottom of its first child
    public int getScrollDistance(RecyclerView recyclerView) {
        // The decorated bottom includes the decoration's bottom inset, so a 1000px list whose
        // first child ends at 300px gives 700. The cast needs a LinearLayoutManager, and at least
        // one child must be laid out for getChildAt(0) to return a view.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager mManager = (LinearLayoutManager) layoutManager;
        int chatHeight = recyclerView.getHeight();
        View child = mManager.getChildAt(0);
        View chatView = recyclerView.getChildAt(0);
        int firstItemPosition = mManager.findFirstVisibleItemPosition();
        int childHeight = child.getHeight();
        int chatTop = layoutManager.getDecoratedBottom(child);
        return chatHeight - chatTop;
    }

    /**
     * Performs the same steps as getScrollDistance and returns the same value for the same list
     * state.
     */
    public int getScrollDistancedy(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager mManager = (LinearLayoutManager) layoutManager;
        int chatHeight = recyclerView.getHeight();
        View child = mManager.getChildAt(0);
        View chatView = recyclerView.getChildAt(0);
        int firstItemPosition = mManager.findFirstVisibleItemPosition();
        int childHeight = child.getHeight();
        int chatTop = layoutManager.getDecoratedBottom(child);
        return chatHeight - chatTop;
    }
}
