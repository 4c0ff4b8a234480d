/*
 * Builds a company detail screen with a collapsing app bar over a single-page tab pager that holds
 * one lecture fragment. The status bar is tinted before the layout is inflated. The toolbar back
 * icon then follows the app bar state through a listener field. The listener keeps mToolbar and
 * the app bar linked: whenever the bar's offset changes, it swaps the icon drawable on the toolbar
 * that onCreate stored.
 */
package com.cynezo.app.company;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynezo.app.R;
import com.cynezo.app.company.UI.AppBarStateChangeListener;
import com.cynezo.app.company.adapter.ServiceTabAdapter;
import com.cynezo.app.company.fragment.ServiceLectureFragment;
import com.cynezo.app.newclassrooms.base.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class MyServiceDesignActivity extends AppCompatActivity {
	private Toolbar mToolbar;
	private TabLayout mTabLayout;
	private ServiceTabAdapter mAdapter;
	private ViewPager mViewPager;
	/**
	 * Gets the state listener in onCreate; the listener reports expanded, collapsed or in-between
	 * as the user scrolls.
	 */
	private AppBarLayout app_bar_design;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The argument is a color resource id, not a packed color int, because setStateBarColor
		// hands it to setStatusBarTintResource.
		setStateBarColor(R.color.black);
		setContentView(R.layout.my_service_view);
		app_bar_design = (AppBarLayout) this.findViewById(R.id.app_bar_design);
		// appBarStateChangeListener is a field initializer, so it is already built when onCreate
		// runs and is not null here.
		app_bar_design.addOnOffsetChangedListener(appBarStateChangeListener);
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setNavigationIcon(R.drawable.back_blue);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Routes the toolbar's back arrow to onBackPressed, so it behaves like the system back
		// key.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
		// The fragment list and the title list are parallel: the title at index i labels the page
		// at index i.
		List<Fragment> list = new ArrayList<>();
		list.add(new ServiceLectureFragment());
		List<String> list1 = new ArrayList<>();
		list1.add("微讲座");
		mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(0)));
		mAdapter = new ServiceTabAdapter(getSupportFragmentManager(), list, list1);
		mViewPager.setAdapter(mAdapter);
		// setupWithViewPager rebuilds the tabs from the adapter, and so does
		// setTabsFromPagerAdapter on the next line. The tab added by hand above does not survive
		// those calls as a separate tab.
		mTabLayout.setupWithViewPager(mViewPager);
		mTabLayout.setTabsFromPagerAdapter(mAdapter);
		CollapsingToolbarLayout mCollapsing = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
		mCollapsing.setTitle("示例咨询集团");
		// A transparent expanded title hides the text while the bar is open, so the title only
		// appears in black once the bar collapses.
		mCollapsing.setExpandedTitleColor(Color.TRANSPARENT);
		mCollapsing.setCollapsedTitleTextColor(Color.BLACK);
	}

	AppBarStateChangeListener appBarStateChangeListener = new AppBarStateChangeListener() {
		@Override
		public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
			// Only the fully collapsed state uses the blue icon; expanded and every in-between
			// offset use white.
			if (state == State.EXPANDED) {
				mToolbar.setNavigationIcon(R.drawable.back_white);
			} else if (state == State.COLLAPSED) {
				mToolbar.setNavigationIcon(R.drawable.back_blue);
			} else {
				mToolbar.setNavigationIcon(R.drawable.back_white);
			}
		}
	};


	protected void setStateBarColor(int color) {
		// Runs only on API 19 (KitKat) and above; on older devices the status bar is left as it
		// is.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			WindowManager.LayoutParams localLayoutParams = window.getAttributes();
			// OR-ing in the translucent flag keeps every window flag that was already set.
			localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| localLayoutParams.flags);
			window.setAttributes(localLayoutParams);
			SystemBarTintManager mTintManager = new SystemBarTintManager(this);
			mTintManager.setStatusBarTintEnabled(true);
			mTintManager.setStatusBarTintResource(color);
			mTintManager.setStatusBarDarkMode(true, this);
		}

	}
}
