/*
 * A search screen with a keyword box and two tabs, suppliers and demands, each backed by its own
 * fragment in a ViewPager. initView builds the tab titles and both fragments before the pager
 * adapter reads them, then attaches listeners. A search starts from the keyboard Enter key or the
 * search text. Both pass a quick-click guard, ask the SearchPresenter to search, hide the keyboard
 * and post "hideItem" on the RxBus; the search text also reloads both fragments. Switching tabs
 * reloads only the selected fragment, and only when the trimmed keywords are non-empty.
 */
package com.cynezo.app.advance.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cynezo.app.R;
import com.cynezo.app.advance.fragment.NeedSearchFragment;
import com.cynezo.app.advance.fragment.SuppliersFragment;
import com.cynezo.app.advance.rxjava.RxBus;
import com.cynezo.app.recruit.Base.BaseActivity;
import com.cynezo.app.util.QuickClickUtil;
import com.cynezo.app.util.TDevice;

import java.util.ArrayList;
import java.util.List;

public class NeedSearchActivity extends BaseActivity implements ISearchView{

	@Bind(R.id.input_search)
	public EditText inputSearch;  // 查询编辑
	@Bind(R.id.view_line)
	View viewLine;
	@Bind(R.id.linearLayout2)
	LinearLayout linearLayout2;
	@Bind(R.id.txt_search)
	TextView txtSearch;
	@Bind(R.id.delete_text)
	ImageView deleteText;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.tabs)
	TabLayout mTabLayout;
	@Bind(R.id.vp_view)
	ViewPager mViewPager;
	@Bind(R.id.ll_tabs)
	LinearLayout llTabs;

	/**
	 * Tab titles in page order. The adapter uses the list's size as the page count and its entries
	 * as titles, so index 0 is suppliers and index 1 is demands.
	 */
	private List<String> mTitleList = new ArrayList<>();
	private SearchAdapter mAdapter;
	private SuppliersFragment suppliersFragment;
	private NeedSearchFragment needSearchFragment;

	/**
	 * Receives this activity as its view, so the presenter can call back through the ISearchView
	 * methods below.
	 */
	SearchPresenter searchPresenter = new SearchPresenter(this);
	private String TAG = getClass().getSimpleName();

	@Override
	public int getLayoutId() {
		return R.layout.need_search_view;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		mTitleList.add("供应商");
		mTitleList.add("需求");
		mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(0)));
		mTabLayout.addTab(mTabLayout.newTab().setText(mTitleList.get(1)));
		// getItem hands out these two instances, and the tab and search handlers call getData on
		// them directly.
		suppliersFragment = new SuppliersFragment();
		needSearchFragment = new NeedSearchFragment();
		// Sets up the adapter and tab binding only when the pager has none yet; otherwise it just
		// refreshes the existing adapter.
		if (mViewPager.getAdapter() == null) {
			mAdapter = new SearchAdapter(getSupportFragmentManager());
			// A limit of 3 exceeds the two pages, so both fragments stay alive while off screen.
			mViewPager.setOffscreenPageLimit(3);
			mViewPager.setAdapter(mAdapter);
			mTabLayout.setupWithViewPager(mViewPager);
			mTabLayout.setTabsFromPagerAdapter(mAdapter);        //适配器内要重写getPageTitle方法

		} else {
			mAdapter.notifyDataSetChanged();
		}
		//监听ViewPager的页面变化
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				//根据关键字搜索,选择的类别
				String keyWords=inputSearch.getText().toString().trim();
				// Empty keywords skip the reload. For example, typing "abc" and then swiping to
				// tab 1 calls needSearchFragment.getData(true, 0, "abc").
				if (!TextUtils.isEmpty(keyWords)){
					if(position==0){
						suppliersFragment.getData(true,0,keyWords);
					}else if (position == 1){
						needSearchFragment.getData(true,0,keyWords);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		//监听键盘搜索框
		inputSearch.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event){
				// Only Enter is consumed by returning true; other keys return false, so the
				// EditText still handles them.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// A quick repeat is still consumed, so the key has no further effect.
					if(QuickClickUtil.getmInstance().isQuickClick()) return true;
					searchPresenter.search();
					TDevice.hideSoftKeyboard(txtSearch);
					RxBus.getInstance().post("hideItem");
					return true;
				}
				return false;
			}
		});
		inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The delete icon shows only while the box holds text, including whitespace-only
				// text, because the length is not trimmed.
				if (charSequence.length()>0){
					deleteText.setVisibility(View.VISIBLE);
				}else{
					deleteText.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}


	@OnClick({R.id.txt_search, R.id.delete_text,R.id.back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.txt_search:
				if(QuickClickUtil.getmInstance().isQuickClick()) return;
				searchPresenter.search();
				// Unlike a tab change, the search text reloads both fragments, even when the
				// keywords are empty.
				suppliersFragment.getData(true,0,getSearchKeyWords());
				needSearchFragment.getData(true,0,getSearchKeyWords());
				TDevice.hideSoftKeyboard(txtSearch);
				RxBus.getInstance().post("hideItem");
				break;
			case R.id.delete_text:
				// Clearing posts "showItem", the counterpart of the "hideItem" posted by a search.
				searchPresenter.clear();
				RxBus.getInstance().post("showItem");
				break;
			case R.id.back:
				searchPresenter.finishAc();
				break;
		}
	}

	@Override
	public void onFinishActivity() {
		finish();
	}

	@Override
	public void onDeleteText() {
		inputSearch.setText("");
	}

	@Override
	public String getSearchKeyWords() {
		// The text is trimmed, so "  abc " yields "abc" and whitespace-only input yields an empty
		// string.
		return inputSearch.getText().toString().trim();
	}

	@Override
	public void showLoading() {
		showWaitDialog();
	}

	@Override
	public void hideLoading() {
		hideWaitDialog();
	}

	/**
	 * Serves the two fragments built in initView. Any position above 1 would get a new
	 * NeedSearchFragment, though getCount limits positions to 0 and 1.
	 */
	class SearchAdapter extends FragmentPagerAdapter {

		public SearchAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
				case 0:
					fragment = suppliersFragment;
					break;
				case 1:
					fragment = needSearchFragment;
					break;
				default:
					fragment = new NeedSearchFragment();
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The modulo keeps the index in range; for example, position 3 with two titles maps to
			// index 1. toUpperCase leaves the Chinese titles unchanged.
			return mTitleList.get(position % mTitleList.size()).toUpperCase();
		}

		@Override
		public int getCount() {
			return mTitleList.size();
		}
	}

	/**
	 * Sets only the placeholder hint; the typed text is left alone.
	 */
	public void setEditText(String hint){
		inputSearch.setHint(hint);
	}

}
