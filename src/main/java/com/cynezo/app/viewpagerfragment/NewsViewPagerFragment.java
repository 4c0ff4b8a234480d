/*
 * Builds the home news channel tabs in a ViewPager from a selected-channel list and lets the user
 * edit that list. Setup checks the network: offline it rebuilds tabs from the cached "all_cats"
 * and "new_sel_cats" strings and shows a retry layout; online, loadData requests the categories,
 * and a handler parses the "special" array into cats and the "hy" array into catsCIO. The fields
 * cats, catsCIO and selectedCats are shared by all these steps, and createTabs reads selectedCats,
 * so it must run after a parse. The edit button toggles a ChannelSelectFragment whose change
 * callback saves the selection and rebuilds the tabs.
 */
package com.cynezo.app.viewpagerfragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewPageFragmentAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseViewPagerFragment;
import com.cynezo.app.fragment.ChannelSelectFragment;
import com.cynezo.app.fragment.ChannelSelectFragment.ChannelItem;
import com.cynezo.app.fragment.LiveFragment;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.fragment.SchoolActivityFragment;
import com.cynezo.app.improve.app.AppOperator;
import com.cynezo.app.improve.fragment.HeadNewsFragment;
import com.cynezo.app.improve.fragments.base.BaseGeneralListFragment;
import com.cynezo.app.interf.OnTabReselectListener;
import com.cynezo.app.newactivity.MyActivityFragment;
import com.cynezo.app.ui.MainActivity;
import com.cynezo.app.ui.MessActivity;
import com.cynezo.app.ui.NewsSearchActivity;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.NetUtil;
import com.cynezo.app.util.SpUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页新闻模块title条目加载fragment
 * 
 */
public class NewsViewPagerFragment extends BaseViewPagerFragment implements OnTabReselectListener {

	/**
	 * Set from the layout passed to onSetupTabAdapter; loadData, the retry listeners and both HTTP
	 * handlers all use it, so it must be assigned before any of them runs.
	 */
	EmptyLayout mErrorLayout;
	@Bind(R.id.btn_channel_edit)
	ImageView btnChannelEdit;

	@Bind(R.id.img_search)
	ImageView imgSearch;

	/**
	 * cats holds the "special" channels (or special plus hy from the cached response), whose first
	 * two entries stay non-editable; catsCIO holds the "hy" channels, all editable.
	 */
	private List<ChannelItem> cats, catsCIO;
	private MainActivity mainActivity;
	/**
	 * Kept so createTabs can detach the previous listener before adding a new one; without it,
	 * every rebuild would add another listener and each page change would log one event per
	 * rebuild.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener;

	@Override
	protected void onSetupTabAdapter(EmptyLayout mEmptyLayout, ViewPageFragmentAdapter tabsAdapter) {

		// Stored before anything else, because the retry listeners and loadData reach the layout
		// through this field.
		mErrorLayout = mEmptyLayout;
		if (!NetUtil.checkNet(getContext())) {
			SharedPreferences prefs = getActivity().getSharedPreferences("cats", Context.MODE_PRIVATE);
			String cats = SpUtils.getString(getActivity(), "all_cats", "");
			String sel_cats = SpUtils.getString(getActivity(), "new_sel_cats", "");

			// Nothing cached at all, so no tabs can be built; only the retry layout is shown.
			if (TextUtils.isEmpty(cats) && TextUtils.isEmpty(sel_cats)) {
				mEmptyLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
				mEmptyLayout.setOnLayoutClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!NetUtil.checkNet(getContext())) {
							Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_LONG).show();
						} else {
							mErrorLayout.tvFreshen.setVisibility(View.GONE);
							loadData();
						}
					}
				});
			} else {
				// parseCats must run first because parseSelcats builds its defaults from cats. The
				// cached "all_cats" value is the whole response object, not a list, so parseCats
				// reads its special and hy arrays.
				parseCats(cats);
				// No saved selection: parseSelcats with an empty string builds the default list;
				// otherwise the saved JSON list is restored.
				if (TextUtils.isEmpty(sel_cats)) {
					parseSelcats(sel_cats);
				} else {
					parseSelectSp(sel_cats);
				}
				createTabs();
				mEmptyLayout.setVisibility(View.VISIBLE);
				mEmptyLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
				mEmptyLayout.setOnLayoutClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!NetUtil.checkNet(getContext())) {
							Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_LONG).show();
						} else {
							mErrorLayout.tvFreshen.setVisibility(View.GONE);
							loadData();
						}
					}
				});
			}

			// Every offline path ends on the refresh layout, and tapping it reloads only once the
			// network is back.
			mEmptyLayout.setVisibility(View.VISIBLE);
			mEmptyLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
			mEmptyLayout.setOnLayoutClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!NetUtil.checkNet(getContext())) {
						Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_LONG).show();
					} else {
						mErrorLayout.tvFreshen.setVisibility(View.GONE);
						loadData();
					}
				}
			});
		} else {
			loadData();
		}
	}

	/**
	 * 从服务端加载数据：栏目条目数据
	 */
	private void loadData() {
		// Shows the loading state; createTabs below or a handler's failure path replaces it.
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		String ca = SpUtils.getString(getActivity(), "new_sel_cats", "");
		// With no saved selection the request runs through AppOperator with httpHandler, which
		// also caches the response as "all_cats". With a saved selection, tabs come from it at
		// once and httpHandler2 refreshes the channel lists without caching.
		if (ca.equals("")) {
			AppOperator.runOnThread(new Runnable() {
				@Override
				public void run() {
					CyneZoApi.getNew_category(httpHandler);
				}
			});
		} else {
			parseSelectSp(ca);
			CyneZoApi.getNew_category(httpHandler2);
		}
		// Runs before the response arrives; on a first load selectedCats may still be empty, so
		// the adapter is cleared and the layout hidden until the handler calls createTabs again.
		createTabs();
	}

	/**
	 * 创建栏目
	 */
	void createTabs() {
		// Clearing first makes each call replace the tabs rather than append to them.
		mTabsAdapter.removeAll();
		if (selectedCats == null) {
			return;
		}
		// Index rules: "推荐" becomes a "首页" tab; "活动" adds four tabs (its own, then fixed 直播, 学院
		// and 热点 tabs, all sharing its bundle); any other entry is added only at index 5 or above.
		// With the default list [推荐, 活动, 直播, 学院, 热点, 政策法规, 研究报告], the placeholders at 2..4 are
		// skipped and the seven tabs match that order.
		for (int i = 0; i < selectedCats.size(); i++) {
			Bundle bundle = new Bundle();
			bundle.putString("cat_id", selectedCats.get(i).getCatid());
			bundle.putString("cat_name", selectedCats.get(i).getCatname());
			bundle.putInt("BUNDLE_KEY_CATALOG", 1);

			if (selectedCats.get(i).getCatname().equals("推荐")) {
				mTabsAdapter.addTab("首页", "123", RecommendFragment.class, bundle);
			} else if (selectedCats.get(i).getCatname().equals("活动")) {
				mTabsAdapter.addTab(selectedCats.get(i).getCatname(), selectedCats.get(i).getCatid(), MyActivityFragment.class, bundle);
				mTabsAdapter.addTab("直播", "122", LiveFragment.class, bundle);
				mTabsAdapter.addTab("学院", "121", SchoolActivityFragment.class, bundle);
				mTabsAdapter.addTab("热点", "1111", HeadNewsFragment.class, bundle);
			} else {
				if (i > 4) {
					mTabsAdapter.addTab(selectedCats.get(i).getCatname(), selectedCats.get(i).getCatid(), HeadNewsFragment.class, bundle);
				}
			}

		}
		mErrorLayout.setVisibility(View.GONE);

		if (mPageChangeListener != null) {
			mViewPager.removeOnPageChangeListener(mPageChangeListener);
		}
		// Positions 0 to 6 log fixed names that mirror the default tab order above; later
		// positions take the name from selectedCats at the same index.
		mPageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "推荐");
				} else if (position == 1) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "活动");
				} else if (position == 2) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "直播");
				} else if (position == 3) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "学院");
				} else if (position == 4) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "热点");
				} else if (position == 5) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "政策法规");
				} else if (position == 6) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", "研究报告");
				} else {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称", selectedCats.get(position).getCatname());
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		};
		mViewPager.addOnPageChangeListener(mPageChangeListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stores the current selection as JSON under "new_select" each time the fragment pauses.
		if (selectedCats != null) {
			Gson gson = new Gson();
			String putString = gson.toJson(selectedCats);
			SpUtils.saveString(getApplication(), "new_select", putString);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The host activity must be a MainActivity; any other host makes this cast throw.
		mainActivity = (MainActivity) getActivity();
		// Looked up directly so the click listeners can be attached here.
		btnChannelEdit = (ImageView) view.findViewById(R.id.btn_channel_edit);
		btnChannelEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showChannelSelect();
			}
		});

		imgSearch = (ImageView) view.findViewById(R.id.img_search);
		imgSearch.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), NewsSearchActivity.class);
				startActivity(intent);
			}
		});

		// Logged-out users get the login window; otherwise the "MainHasMsg" flag is cleared and
		// the badge hidden before the message screen opens.
		message_box.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!AppContext.getInstance().isLogin()){
					UIHelper.showLoginWindows(getContext());
				}else {

					SpUtils.saveBoolean(getContext(), "MainHasMsg", false);
					box_num.setVisibility(View.GONE);
					Intent i = new Intent(mainActivity, MessActivity.class);
					startActivity(i);
				}
			}
		});
	}

	ChannelSelectFragment channelFragment;

	@Override
	public boolean onBackPressed() {
		// While the channel panel is shown, back closes it and restores the add icon instead of
		// going to the base class.
		if (channelFragment != null && channelFragment.isAdded()) {
			getChildFragmentManager().beginTransaction().remove(channelFragment).commit();
			channelFragment = null;
			btnChannelEdit.setImageResource(R.drawable.selector_image_add);
			return false;
		} else {
			return super.onBackPressed();
		}
	}

	/**
	 * 从返回json解析条目数据
	 * 
	 * @param sp
	 */
	void parseCats(String sp) {

		// A JSON list parses directly; when that yields null, fastjson reads the object form,
		// adding special entries before hy entries so the order matches the fresh-response path.
		cats = (List<ChannelItem>) JsonUtil.json2Bean(sp, new TypeToken<List<ChannelItem>>() {
		}.getType());
		if (cats == null) {
			cats = new ArrayList<ChannelItem>();
			if (!TextUtils.isEmpty(sp)) {
				NewsListBean parseObject = JSON.parseObject(sp, NewsListBean.class);
				ArrayList<ChannelItem> hy = parseObject.getHy();
				ArrayList<ChannelItem> special = parseObject.getSpecial();
				if (special != null) {
					cats.addAll(special);
				}
				if (hy != null) {
					cats.addAll(hy);
				}
			}
		}
		// Entries from index 2 on are editable; for example, with five channels, indices 2, 3 and
		// 4 become editable and 0 and 1 stay fixed.
		for (int i = 2; i < cats.size(); i++) {
			cats.get(i).allowEdit = true;
		}
		// The default selection takes cats[0] and cats[1]; with fewer than two entries it stays
		// empty.
		if (selectedCats == null || selectedCats.size() == 0) {
			parseSelcats(null);
		}
	}

	/**
	 * 从Sp 解析条目数据
	 * 
	 * @param json
	 */
	public void parseSelectSp(String json) {
		// The saved list is parsed, any "239" or "240" entries are removed, and then both are
		// inserted at fixed positions 5 and 6. After removal the list must hold at least five
		// entries, or add(5, …) throws IndexOutOfBoundsException. A saved seven-entry default list
		// drops to five and returns to seven.
		selectedCats = (ArrayList<ChannelItem>) JsonUtil.json2Bean(json, new TypeToken<List<ChannelItem>>() {
		}.getType());
		for (int i = 0; i < selectedCats.size(); i++) {
			if (selectedCats.get(i).getCatid().equals("239")) {
				selectedCats.remove(i);
			}
			if (selectedCats.get(i).getCatid().equals("240")) {
				selectedCats.remove(i);
			}
		}

		ChannelItem items = new ChannelItem();
		items.setAllowEdit(false);
		items.setCatname("政策法规");
		items.setCatid("239");
		ChannelItem item2 = new ChannelItem();
		items.setAllowEdit(false);
		item2.setCatname("研究报告");
		item2.setCatid("240");

		selectedCats.add(5, items);
		selectedCats.add(6, item2);

		// Only entries after the seven fixed slots are marked editable.
		for (int i = 7; i < selectedCats.size(); i++) {
			selectedCats.get(i).allowEdit = true;
		}
	}

	/**
	 * 从返回json解析条目数据
	 * 
	 * @param sp
	 */
	void parseCatsCIO(String sp) {

		// Unlike parseCats, there is no object-form fallback; a null parse gives an empty list.
		catsCIO = (List<ChannelItem>) JsonUtil.json2Bean(sp, new TypeToken<List<ChannelItem>>() {
		}.getType());
		if (catsCIO == null) {
			catsCIO = new ArrayList<ChannelItem>();
		}
		for (int i = 0; i < catsCIO.size(); i++) {
			catsCIO.get(i).allowEdit = true;
		}
		// Builds the default selection from cats only if no earlier parse has produced one.
		if (selectedCats == null || selectedCats.size() == 0) {
			parseSelcats(null);
		}
	}

	/**
	 * Starts as an empty list, so the first parseCats or parseCatsCIO sees size 0 and builds the
	 * defaults; later parses replace the whole list.
	 */
	private ArrayList<ChannelItem> selectedCats = new ArrayList<ChannelItem>();

	/**
	 * cats must already be set: the default branch copies its first two entries, and the id branch
	 * searches it.
	 */
	void parseSelcats(String sp) {
		selectedCats = new ArrayList<ChannelItem>();

		// The default list has seven entries: cats[0], cats[1], then fixed 直播, 学院, 热点 (all with
		// catid "83"), 政策法规 ("239") and 研究报告 ("240").
		if (sp == null || sp.length() == 0) {
			ChannelItem item = new ChannelItem();
			item.setCatname("直播");
			item.setCatid("83");
			item.setAllowEdit(false);

			ChannelItem item1 = new ChannelItem();
			item1.setAllowEdit(false);
			item1.setCatid("83");
			item1.setCatname("学院");

			ChannelItem item2 = new ChannelItem();
			item2.setAllowEdit(false);
			item2.setCatname("热点");
			item2.setCatid("83");

			ChannelItem item3 = new ChannelItem();
			item3.setAllowEdit(false);
			item3.setCatname("政策法规");
			item3.setCatid("239");

			ChannelItem item4 = new ChannelItem();
			item3.setAllowEdit(false);
			item4.setCatname("研究报告");
			item4.setCatid("240");

			// When cats is null or has fewer than two entries, the selection stays empty.
			if (cats != null && cats.size() >= 2) {
				selectedCats.add(cats.get(0));
				selectedCats.add(cats.get(1));
				selectedCats.add(2, item);
				selectedCats.add(3, item1);
				selectedCats.add(4, item2);
				selectedCats.add(5, item3);
				selectedCats.add(6, item4);
			}

			return;
		}
		// Ids are matched in input order against cats by catid, and unknown ids are dropped; for
		// example, "5,9" yields the channels with catid 5 and then 9.
		String[] idS = sp.split(",");
		for (String id : idS) {
			for (ChannelItem item : cats) {
				if (id.equals(item.catid)) {
					selectedCats.add(item);
					break;
				}
			}
		}
	}

	/**
	 * 存用户栏目到SP
	 */
	void saveSelcats() {
		// Writes with commit, which saves synchronously; nothing is written when selectedCats is
		// null.
		SharedPreferences prefs = getActivity().getSharedPreferences("cats", Context.MODE_PRIVATE);
		String putString;
		if (selectedCats != null) {

			Gson gson = new Gson();
			putString = gson.toJson(selectedCats);

			prefs.edit().putString("new_sel_cats", putString).commit();
		}
	}


	/**
	 * 过滤用户选择过的栏目，剩下未选择的栏目
	 * 
	 * @return 剩下未选择的栏目
	 */
	ArrayList<ChannelItem> unselCats() {
		// Returns cats entries whose catid appears nowhere in selectedCats, comparing every pair;
		// for example, cats {1,2,3} with selected {2} gives {1,3}. If either list is null, the
		// result is empty.
		ArrayList<ChannelItem> cs = new ArrayList<ChannelItem>();
		if (selectedCats == null || cats == null) {
			return cs;
		}
		for (ChannelItem i : cats) {
			boolean has = false;
			for (ChannelItem x : selectedCats) {
				if (x.catid.equals(i.catid)) {
					has = true;
					break;
				}
			}
			if (!has) {
				cs.add(i);
			}
		}
		return cs;
	}

	/**
	 * Same catid filter as unselCats, applied to the hy channels in catsCIO.
	 */
	ArrayList<ChannelItem> unselCatsCIO() {
		ArrayList<ChannelItem> cs = new ArrayList<ChannelItem>();
		if (catsCIO == null || selectedCats == null) {
			return cs;
		}
		for (ChannelItem i : catsCIO) {
			boolean has = false;
			for (ChannelItem x : selectedCats) {
				if (x.catid.equals(i.catid)) {
					has = true;
					break;
				}
			}
			if (!has) {
				cs.add(i);
			}
		}
		return cs;
	}

	/**
	 * 显示栏目选择fragement界面
	 */
	void showChannelSelect() {
		// Acts as a toggle: a second tap removes the open panel and restores the add icon.
		if (channelFragment != null) {
			getChildFragmentManager().beginTransaction().remove(channelFragment).commit();
			channelFragment = null;
			btnChannelEdit.setImageResource(R.drawable.selector_image_add);
			return;
		}
		btnChannelEdit.setImageResource(R.drawable.btn_clear_input_selector);
		ArrayList<ChannelItem> unselCats = unselCats();
		channelFragment = new ChannelSelectFragment();
		// The panel is given the current selection plus the unselected channels from both source
		// lists.
		channelFragment.setSelectedChannels(selectedCats);
		channelFragment.setUnselectedChannelsCIO(unselCatsCIO());
		channelFragment.setUnselectedChannels(unselCats);
		/**监听栏目的编辑**/
		channelFragment.setChannelDelegate(new ChannelSelectFragment.ChannelSelectDelegate() {

			@Override
			public void OnChannelChanged() { // 完成 update
				// The page index is read before saving and rebuilding, then restored without
				// animation so the user stays on the same position.
				int prevId = mViewPager.getCurrentItem();
				saveSelcats();
				createTabs();
				mViewPager.setCurrentItem(prevId, false);
			}

			@Override
			public void OnChannelSelected(ChannelItem c) {
			}
		});

		// The panel is placed over R.id.contents_frame as a child fragment.
		getChildFragmentManager().beginTransaction().add(R.id.contents_frame, channelFragment).commit();
	}

	@Override
	protected void setScreenPageLimit() {
		// 设置limit
		mViewPager.setOffscreenPageLimit(1);
	}



	@Override
	public void onClick(View v) {

	}
	@Override
	public void initView(View view) {

	}

	@Override
	public void initData() {

	}

	TextHttpResponseHandler httpHandler = new TextHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {
			try {
				// getJSONArray throws if "hy" or "special" is missing, so a malformed response
				// falls into the catch and then to onFailure.
				JSONObject jsonObject = new JSONObject(responseString);

				JSONArray hy = jsonObject.getJSONArray("hy");
				JSONArray special = jsonObject.getJSONArray("special");
				// cats is parsed before catsCIO because parseCats builds the default selection
				// from cats; by the time parseCatsCIO runs, the selection is normally no longer
				// empty.
				parseCats(special.toString());
				parseCatsCIO(hy.toString());
				createTabs();
				// Cached only after a successful parse; this whole object is what the offline path
				// later passes to parseCats.
				SpUtils.saveString(getActivity(), "all_cats", responseString);
			} catch (Exception e) {
				e.printStackTrace();
				mErrorLayout.setVisibility(View.VISIBLE);
				// Calling onFailure directly puts the parse-error case into the same retry state
				// as a network failure.
				onFailure(statusCode, headers, responseString, e);
				return;
			}

			// Runs only when parsing succeeded; a bad response shows the retry layout instead.
			mErrorLayout.setVisibility(View.GONE);
		}

		// The edit button appears after the request ends, whether it succeeded or failed.
		@Override
		public void onFinish() {
			super.onFinish();
			btnChannelEdit.setVisibility(View.VISIBLE);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			// Switches to the refresh state; a tap retries loadData only if the network is up.
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
			mErrorLayout.tvFreshen.setVisibility(View.VISIBLE);
			mErrorLayout.setOnLayoutClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!NetUtil.checkNet(getContext())) {
						Toast.makeText(getContext(), "连接服务器失败，请稍后再试", Toast.LENGTH_LONG).show();
					} else {
						mErrorLayout.tvFreshen.setVisibility(View.GONE);
						loadData();
					}
				}
			});

		}
	};
	/**
	 * Same parsing and failure handling as httpHandler, but the response is not cached as
	 * "all_cats".
	 */
	TextHttpResponseHandler httpHandler2 = new TextHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String responseString) {

			try {
				JSONObject jsonObject = new JSONObject(responseString);

				JSONArray hy = jsonObject.getJSONArray("hy");
				JSONArray special = jsonObject.getJSONArray("special");
				parseCats(special.toString());
				parseCatsCIO(hy.toString());

				createTabs();
			} catch (Exception e) {
				e.printStackTrace();
				mErrorLayout.setVisibility(View.VISIBLE);
				onFailure(statusCode, headers, responseString, e);
				return;
			}

			mErrorLayout.setVisibility(View.GONE);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			btnChannelEdit.setVisibility(View.VISIBLE);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
			mErrorLayout.tvFreshen.setVisibility(View.VISIBLE);
			mErrorLayout.setOnLayoutClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!NetUtil.checkNet(getContext())) {
						Toast.makeText(getContext(), "连接服务器失败，请稍后再试", Toast.LENGTH_LONG).show();
					} else {
						mErrorLayout.tvFreshen.setVisibility(View.GONE);
						loadData();
					}
				}
			});

		}
	};

	/**
	 * 每次点击TAB 刷新列表
	 */
	@Override
	public void onTabReselect() {
		// Only pages that are BaseGeneralListFragment receive the reselect; a null page or any
		// other type is ignored.
		Fragment f = mTabsAdapter.getItem(mViewPager.getCurrentItem());
		if(f == null)
			return;
		if(!(f instanceof BaseGeneralListFragment))
			return;

		BaseGeneralListFragment newsFragment = (BaseGeneralListFragment) f;
		newsFragment.onTabReselect();
	}
}
