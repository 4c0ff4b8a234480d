/*
 * Shows an adviser's profile page. The header is filled from an AdvisierBean passed in the
 * starting intent, and below it a five-page ViewPager of fragments is linked to a scrollable
 * TabLayout. The inner adapter creates the fragments and records the instances actually in use in
 * five fields, which the pull-to-refresh listener reads to refresh only the visible page. An app
 * bar offset listener shows the adviser's name in the top title only once the header has scrolled
 * away. The order of CONTENT, the adapter positions and the refresh switch must all match.
 */
package com.cynezo.app.myschool;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.AdvisierBean;
import com.cynezo.app.myschool.fragment.SchKnowragment;
import com.cynezo.app.myschool.fragment.SchLectureFragment;
import com.cynezo.app.myschool.fragment.SchoolInterviewFragment;
import com.cynezo.app.myschool.fragment.SchoolOpenDisFragment;
import com.cynezo.app.myschool.fragment.SchoolQuestionFragment;
import com.cynezo.app.need.base.BaseSwipeActivity;
import com.cynezo.app.util.ImageLoaderUtil;

//===========顾问详情  个人主页===========
public class SchServiceActivity extends BaseSwipeActivity{
	/**
	 * Tab titles in adapter order: interview, micro lecture, knowledge base, Q&A, open discussion.
	 * Its length also sets the page count.
	 */
	private static final String[] CONTENT = new String[] {" 访谈 "," 微讲座 "," 知识库 ", " 问答 ", " 公开讨论 " };
	@Bind(R.id.base_back) ImageView baseBack;
	@Bind(R.id.base_title) TextView baseTitle;
	@Bind(R.id.adviser_ava) ImageView adviserAva;
	@Bind(R.id.adviser_name) TextView adviserName;
	@Bind(R.id.adviser_posi) TextView adviserPosi;
	@Bind(R.id.rl_adviser) RelativeLayout rlAdviser;
	@Bind(R.id.adviser_container) LinearLayout adviserContainer;
	@Bind(R.id.rl_name) RelativeLayout rlName;
	@Bind(R.id.tab_layout) TabLayout mTabLayout;
	@Bind(R.id.appbar) AppBarLayout appbar;
	@Bind(R.id.viewpager) ViewPager viewpager;
	@Bind(R.id.iv_expert) ImageView ivExpert;
	@Bind(R.id.iv_cio) ImageView ivCio;
	@Bind(R.id.iv_teach) ImageView ivTeach;
	@Bind(R.id.swipe_container) SwipeRefreshLayout swipe_container;

	/**
	 * These fields are set by the adapter when each page is created or restored and stay null
	 * until then, so onRefresh relies on the page having been instantiated.
	 */
	private SchLectureFragment schLectureFragment;
	private SchoolOpenDisFragment schoolOpenDisFragment;
	private SchoolQuestionFragment schoolQuestionFragment;
	private SchoolInterviewFragment schoolInterviewFragment;
	private SchKnowragment schoolKnowragment;
	private SchoolTabAdapter adapter;


	@Override
	public int getLayoutId() {
		return R.layout.sch_service_view;
	}

	@Override
	public void initData() {
		// The intent must carry a serializable AdvisierBean under "bean"; without it bean is null
		// and the next line throws.
		AdvisierBean bean = (AdvisierBean) getIntent().getSerializableExtra("bean");
		baseTitle.setText(bean.getNickname());
		adviserName.setText(bean.getNickname());
		// The position line is the two strings joined with no separator, so "A" and "B" give "AB".
		adviserPosi.setText(bean.getGs() + bean.getZy());
		ImageLoaderUtil.SetImaForNet(bean.getAvatar(), adviserAva);
		setIcon(bean);
		initAppBarLayout(bean.getNickname());
	}

	/**
	 * Picks which of three badge icons to show from groupid, and from ldentity only when groupid
	 * is "9": 9 with 1 shows expert and cio, 9 with 2 shows expert and teach, any other 9 shows
	 * expert alone, 4 shows cio alone and 10 shows teach alone. Any other groupid leaves the icons
	 * as the layout set them. groupid must be non-null, and so must ldentity when groupid is "9",
	 * since equals is called on them.
	 */
	private void setIcon(AdvisierBean bean) {
		String groupid = bean.getGroupid();
		String ldentity = bean.getLdentity();
		if (groupid.equals("9") && ldentity.equals("1")) {
			ivExpert.setVisibility(View.VISIBLE);
			ivCio.setVisibility(View.VISIBLE);
			ivTeach.setVisibility(View.GONE);
		}else if (groupid.equals("9") && ldentity.equals("2")){
			ivExpert.setVisibility(View.VISIBLE);
			ivCio.setVisibility(View.GONE);
			ivTeach.setVisibility(View.VISIBLE);
		}else if (groupid.equals("9")){
			ivExpert.setVisibility(View.VISIBLE);
			ivCio.setVisibility(View.GONE);
			ivTeach.setVisibility(View.GONE);
		}else if (groupid.equals("4")){
			ivExpert.setVisibility(View.GONE);
			ivCio.setVisibility(View.VISIBLE);
			ivTeach.setVisibility(View.GONE);
		}else if (groupid.equals("10")){
			ivExpert.setVisibility(View.GONE);
			ivCio.setVisibility(View.GONE);
			ivTeach.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initView() {
		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[0]));
		mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[1]));
		mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[2]));
		mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[3]));
		mTabLayout.addTab(mTabLayout.newTab().setText(CONTENT[4]));

		adapter = new SchoolTabAdapter(getSupportFragmentManager());
		viewpager.setAdapter(adapter);
		// A limit of 6 exceeds the four neighbours a five-page pager can have, so every page stays
		// attached once created and the fragment fields keep pointing at live fragments.
		viewpager.setOffscreenPageLimit(6);

		// Linking the tabs to the pager makes the tab labels come from the adapter's getPageTitle.
		mTabLayout.setupWithViewPager(viewpager);
		mTabLayout.setTabsFromPagerAdapter(adapter);

		swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The current page index picks which fragment to refresh, so the cases must follow
				// the adapter's position order.
				switch (viewpager.getCurrentItem()){
					case 0:
						schoolInterviewFragment.refresh();
						break;
					case 1:
						schLectureFragment.refresh();
						break;
					case 2:
						schoolKnowragment.refresh();
						break;
					case 3:
						schoolQuestionFragment.refresh();
						break;
					case 4:
						schoolOpenDisFragment.refresh();
						break;
				}
				// The spinner stops after a fixed 1000 ms, not when the fragment's refresh
				// finishes.
				swipe_container.postDelayed(new Runnable() {
					@Override
					public void run() {
						swipe_container.setRefreshing(false);
					}
				}, 1000);
			}
		});
	}


	private void initAppBarLayout(final String nickname) {
		// Appearing children animate translationY from 0 to 1 pixel over the transition's default
		// appearing duration. LayoutTransition sets each child as the animator's target, so null
		// is passed here.
		LayoutTransition transition = new LayoutTransition();
		transition.setAnimator(LayoutTransition.APPEARING,
				ObjectAnimator.ofFloat(null, "translationY", 0, 1).setDuration(transition.getDuration(LayoutTransition.APPEARING)));
		final int headerHeight = getResources().getDimensionPixelOffset(R.dimen.header_height_sch);//获取高度
		appbar.setLayoutTransition(transition);
		appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				// The offset is 0 when the bar is fully expanded and grows more negative as it
				// collapses. With a header height of 300 px, an offset of -320 shows the nickname
				// and -100 clears the title.
				if (Math.abs(i) >= headerHeight) {
					baseTitle.setText(nickname);
				} else {
					baseTitle.setText("");
				}
			}
		});
	}

	@OnClick({R.id.base_back, R.id.base_title, R.id.adviser_ava, R.id.adviser_posi, R.id.adviser_container})
	public void onViewClicked(View view) {
		// Only the back button does anything; the other ids routed to this method fall through
		// with no effect.
		switch (view.getId()) {
			case R.id.base_back:
				finish();
				break;
		}
	}


	/**
	 * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for a
	 * position. instantiateItem is therefore overridden to capture whichever instance is really
	 * used, including one restored after the activity is recreated.
	 */
	private class SchoolTabAdapter extends FragmentPagerAdapter {
		private SchoolTabAdapter(FragmentManager fm) {super(fm);}

		@Override
		public Fragment getItem(int position) {
			switch (position){
				case 0:
					schoolInterviewFragment = new SchoolInterviewFragment();
					return schoolInterviewFragment;
				case 1:
					schLectureFragment = new SchLectureFragment();
					return schLectureFragment;
				case 2:
					schoolKnowragment = new SchKnowragment();
					return schoolKnowragment;
				case 3:
					schoolQuestionFragment = new SchoolQuestionFragment();
					return schoolQuestionFragment;
				case 4:
					schoolOpenDisFragment = new SchoolOpenDisFragment();
					return schoolOpenDisFragment;
			}
			// Positions outside 0 to 4 return null; getCount keeps the pager within that range.
			return null;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			switch (position){
				case 0:
					schoolInterviewFragment = (SchoolInterviewFragment) fragment;
					break;
				case 1:
					schLectureFragment = (SchLectureFragment) fragment;
					break;
				case 2:
					schoolKnowragment = (SchKnowragment) fragment;
					break;
				case 3:
					schoolQuestionFragment = (SchoolQuestionFragment) fragment;
					break;
				case 4:
					schoolOpenDisFragment = (SchoolOpenDisFragment) fragment;
					break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps any position inside the array, so 7 maps to 2; toUpperCase leaves
			// these Chinese titles unchanged.
			return CONTENT[position % CONTENT.length].toUpperCase();
		}

		@Override
		public int getCount() {
			return CONTENT.length;
		}
	}
}
