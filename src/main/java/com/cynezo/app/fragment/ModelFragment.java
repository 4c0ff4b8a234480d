/*
 * Hosts a two-page ViewPager whose pages are a product list and a demand list, with two segment
 * tabs above it kept in step with the current page. onCreateView inflates the layout, binds the
 * views and fills mFragments before it builds the adapter that serves pages from that list. Tab
 * taps move the pager and page swipes update the tabs, so selection state changes in both
 * directions. The header also opens the message and search screens, and each resume shows or hides
 * an unread badge from a stored preference.
 */
package com.cynezo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.activity.NeedSearchActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.util.AdapterViewUtil;
import com.cynezo.app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelFragment extends Fragment implements View.OnClickListener {

    private TextView segment_left;
    private TextView segment_right;
    private ViewPager vp_pager;
    private FragmentPagerAdapter mAdapter;
    //存放Fragment
    private List<Fragment> mFragments = new ArrayList<>();
    private ImageView iv_class;
    private ImageView iv_need;
    private View view;
    private RelativeLayout rl_search;
    private RelativeLayout real_l;
    private TextView box_num;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_model, container, false);
        // findView must run before findData because findData sets click listeners on the segment
        // views. Both must finish before the adapter is built, since getItem reads mFragments by
        // position.
        findView();
        findData();
        // The pager starts on page 0, so the left tab is marked selected before any page-change
        // event arrives.
        segment_left.setSelected(true);
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments findData adds: position 0 is the product
                // list and position 1 is the demand list.
                return 2;
            }
        };
        vp_pager.setAdapter(mAdapter);
        vp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onClick, so swiping to a page updates the tab highlight the same way a
                // tab tap does. Positions other than 0 and 1 are ignored.
                switch (position) {
                    case 0:
                        segment_left.setSelected(true);
                        segment_right.setSelected(false);
                        break;
                    case 1:
                        segment_left.setSelected(false);
                        segment_right.setSelected(true);
                        break;
                }
            }
        });
        return view;
    }

    private void findView() {
        segment_left = (TextView) view.findViewById(R.id.segment_left);
        segment_right = (TextView) view.findViewById(R.id.segment_right);
        vp_pager = (ViewPager) view.findViewById(R.id.vp_pager);
        iv_class = (ImageView) view.findViewById(R.id.iv_class);
        iv_need = (ImageView) view.findViewById(R.id.iv_need);
        box_num = (TextView) view.findViewById(R.id.box_num);
        real_l = (RelativeLayout) view.findViewById(R.id.real_l);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        //消息中心
        real_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //                获取信息在首页点击跳转也要读取
                boolean b = SpUtils.getBoolean(getContext(), "MainHasMsg", true);
                Intent intent = new Intent(getActivity(), MessActivity.class);
                startActivity(intent);
            }
        });
        //        搜索
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NeedSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    //    红点
    @Override
    public void onResume() {
        super.onResume();
        // Defaults to false, so the badge stays hidden until the flag has been stored as true. For
        // example, an absent flag gives GONE.
        boolean b = SpUtils.getBoolean(getContext(), "MainHasMsg", false);
        if (b) {
            box_num.setVisibility(View.VISIBLE);
        } else {
            box_num.setVisibility(View.GONE);
        }
    }

    private void findData() {
        segment_left.setOnClickListener(this);
        segment_right.setOnClickListener(this);

        // Scales both header icons through the project helper; iv_need is given twice the size
        // passed for iv_class.
        AdapterViewUtil.AdaptSmallView(getActivity(), iv_class, 15, 15, "LineaLayout");
        AdapterViewUtil.AdaptSmallView(getActivity(), iv_need, 30, 30, "LineaLayout");

        // The order of the adds fixes the page order used by getItem and by setCurrentItem(0) and
        // setCurrentItem(1) in onClick.
        ProductListFragment productListFragment = new ProductListFragment();
        NeedFragment needFragment = new NeedFragment();

        mFragments.add(productListFragment);
        mFragments.add(needFragment);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        // A tab tap sets both highlights and then moves the pager. The onPageSelected call that
        // follows sets the same values again.
        switch (view.getId()) {
            case R.id.segment_left:
                segment_left.setSelected(true);
                segment_right.setSelected(false);
                vp_pager.setCurrentItem(0);
                break;
            case R.id.segment_right:
                segment_left.setSelected(false);
                segment_right.setSelected(true);
                vp_pager.setCurrentItem(1);
                break;
        }
    }
}
