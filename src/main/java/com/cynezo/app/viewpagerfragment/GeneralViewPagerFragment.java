/*
 * Builds the news-channel tabs of a view pager and lets the user edit which channels are shown.
 * The channel list comes from the server or from shared preferences. onSetupTabAdapter chooses the
 * path. Offline, it rebuilds tabs from the stored "all_cats" and "new_sel_cats" strings. Online,
 * loadData either requests the full list, or shows the saved selection first and then refreshes
 * from the network. The parse methods fill the shared lists cats, catsCIO and selCats, and
 * createTabs turns selCats into adapter tabs. A child ChannelSelectFragment receives selCats, and
 * its delegate triggers saving and rebuilding.
 */
package com.cynezo.app.viewpagerfragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.adapter.ViewPageFragmentAdapter;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.base.BaseViewPagerFragment;
import com.cynezo.app.cache.CacheManager;
import com.cynezo.app.fragment.ChannelSelectFragment;
import com.cynezo.app.fragment.ChannelSelectFragment.ChannelItem;
import com.cynezo.app.fragment.ChannelSelectFragment.ChannelSelectDelegate;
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

public class GeneralViewPagerFragment extends BaseViewPagerFragment implements
		OnTabReselectListener {

	/** 获取新闻频道id */
	TextHttpResponseHandler httpHandler = new TextHttpResponseHandler() {

		// Used when no saved selection exists. The response must be a JSON object with the arrays
		// "hy" and "special". "special" fills cats and the default selection, and "hy" fills
		// catsCIO.
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			try {
				JSONObject obj = new JSONObject(responseString);
				JSONArray hy = obj.getJSONArray("hy");
				JSONArray special = obj.getJSONArray("special");
				parseCats(special.toString());
				parseCatsCIO(hy.toString());
				// Tabs are built before caching, so a failed save does not block the UI. A JSON
				// error skips both steps and shows the retry layout.
				createTabs();

				CacheManager.saveString(getActivity(), hy.toString(), "hy");
				CacheManager.saveString(getActivity(), special.toString(),
						"special");

				// The raw response is kept under "all_cats", which the offline branch of
				// onSetupTabAdapter passes to parseCats.
				getActivity().getSharedPreferences("cats", Context.MODE_PRIVATE)
						.edit().putString("all_cats", responseString).commit();
			} catch (Exception e) {
				e.printStackTrace();
				mErrorLayout.setVisibility(View.VISIBLE);
				// onFailure is called directly so that a parse error gets the same retry layout as
				// a network error.
				onFailure(statusCode, headers, responseString, e);
				return;
			}
			mErrorLayout.setVisibility(View.GONE);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// onFinish follows both success and failure, so the channel-edit button appears either
			// way.
			btnChannelEdit.setVisibility(View.VISIBLE);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			// Switches to a refresh state whose click retries loadData, but only once NetUtil
			// reports a connection. Otherwise a toast is shown and the layout stays.
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
			mErrorLayout.tvFreshen.setVisibility(View.VISIBLE);
			mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!NetUtil.checkNet(getContext())) {
						Toast.makeText(getContext(), "连接服务器失败，请稍后再试",
								Toast.LENGTH_LONG).show();
						return;
					}
					mErrorLayout.tvFreshen.setVisibility(View.GONE);
					loadData();
				}
			});

		}

	};

	/** 获取新闻频道id (从网络在线数据更新)*/
	TextHttpResponseHandler httpHandler2 = new TextHttpResponseHandler() {

		// Refresh path used after the saved selection is already shown. Because selCats is already
		// filled, parseCats and parseCatsCIO keep it instead of building defaults. Unlike
		// httpHandler, it does not write the raw response to "all_cats".
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			try {
				JSONObject obj = new JSONObject(responseString);
				JSONArray hy = obj.getJSONArray("hy");
				JSONArray special = obj.getJSONArray("special");
				parseCats(special.toString());
				parseCatsCIO(hy.toString());
				createTabs();

				CacheManager.saveString(getActivity(), hy.toString(), "hy");
				CacheManager.saveString(getActivity(), special.toString(),
						"special");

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
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
			mErrorLayout.tvFreshen.setVisibility(View.VISIBLE);
			mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!NetUtil.checkNet(getContext())) {
						Toast.makeText(getContext(), "连接服务器失败，请稍后再试",
								Toast.LENGTH_LONG).show();
						return;
					}
					mErrorLayout.tvFreshen.setVisibility(View.GONE);
					loadData();
				}
			});

		}

	};
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast requires the host activity to be a MainActivity; any other host throws
		// ClassCastException here.
		mainActivity=(MainActivity)getActivity();
		btnChannelEdit = (ImageView) view.findViewById(R.id.btn_channel_edit);
		btnChannelEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChannelSelect();
			}
		});
		imgSearch=(ImageView)view.findViewById(R.id.img_search);
		imgSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getContext(),NewsSearchActivity.class);
				startActivity(intent);
			}
		});
		// Opening messages requires login. A logged-in user first has the "MainHasMsg" flag
		// cleared and the badge hidden, then MessActivity starts. A logged-out user gets the login
		// window.
		message_box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppContext.getInstance().isLogin()) {

					SpUtils.saveBoolean(getContext(), "MainHasMsg", false);
					box_num.setVisibility(View.GONE);
					Intent intent = new Intent(mainActivity, MessActivity.class);
					GeneralViewPagerFragment.this.startActivity(intent);
				} else {
					UIHelper.showLoginWindows(getContext());
				}
			}
		});
	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void setScreenPageLimit() {
		// Keeps one page on each side of the current one alive.
		mViewPager.setOffscreenPageLimit(1);
	}

	@Override
	public boolean onBackPressed() {
		// Back first closes an open channel selector, restores the add icon and returns false.
		// Only when no selector is open is the base class asked.
		if (channelFragment != null && channelFragment.isAdded()) {
			getChildFragmentManager().beginTransaction()
					.remove(channelFragment).commit();
			channelFragment = null;
			btnChannelEdit.setImageResource(R.drawable.selector_image_add);
			return false;

		}
		return super.onBackPressed();
	}

	@Override
	public void onTabReselect() {
		// Only list fragments react to a reselected tab; every other tab type is ignored.
		Fragment fragment = mTabsAdapter.getItem(mViewPager.getCurrentItem());
		if (fragment == null || !(fragment instanceof BaseGeneralListFragment))
			return;
		BaseGeneralListFragment blf = (BaseGeneralListFragment) fragment;
		blf.onTabReselect();
	}

	@Override
	protected void onSetupTabAdapter(EmptyLayout mErrorLayout, ViewPageFragmentAdapter adapter) {

		// Stored first because loadData and both handlers use mErrorLayout without a null check.
		this.mErrorLayout = mErrorLayout;

		if(!NetUtil.checkNet( getContext())){

			SharedPreferences sp = getActivity().getSharedPreferences("cats", Context.MODE_PRIVATE);
			//来自新服务器的频道id
			String allCats = sp.getString("all_cats", "");//全部频道
			String newSelCats = sp.getString("new_sel_cats", "");//选中频道1
			// Nothing is cached, so only the refresh layout is offered.
			if(TextUtils.isEmpty(allCats) && TextUtils.isEmpty(newSelCats)){
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
				mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!NetUtil.checkNet(getContext())) {
							Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_LONG).show();
							return;
						}
						mErrorLayout.tvFreshen.setVisibility(View.GONE);

						loadData();
					}
				});
			}else{

				// allCats holds the whole response object, which parseCats reads through its
				// NewsListBean fallback. The defaults apply when no selection was saved; otherwise
				// the saved JSON list is used.
				parseCats(allCats);
				if (TextUtils.isEmpty(newSelCats)) {
					parseSelcats(newSelCats);
				} else {
					parseSelectSp(newSelCats);
				}
				createTabs();
				mErrorLayout.setVisibility(View.VISIBLE);
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);

				mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!NetUtil.checkNet(getContext())) {
							Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_LONG).show();
							return;
						}
						mErrorLayout.tvFreshen.setVisibility(View.GONE);
						loadData();
					}
				});

			}


			// Whatever was built from cache, the refresh layout ends visible so the user can retry
			// once online. No request is made on this path.
			mErrorLayout.setVisibility(View.VISIBLE);
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_FRESHEN);
			mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!NetUtil.checkNet(getContext())) {
						Toast.makeText(getContext(), "当前网络不可用，请稍后再试", Toast.LENGTH_LONG).show();
						return;
					}
					mErrorLayout.tvFreshen.setVisibility(View.GONE);

					loadData();
				}
			});
			return;
		}else{
			// Online: request the channels at once.
			loadData();
		}
	}

	/** 请求频道id */
	private void loadData() {
		// With no saved selection, the full list is requested on a worker thread through
		// AppOperator, and httpHandler builds the tabs. With a saved selection, tabs are built
		// right away from the saved JSON and httpHandler2 refreshes cats and catsCIO.
		mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
		String saveCats = getActivity().getSharedPreferences("cats", Context.MODE_PRIVATE).getString("new_sel_cats", "");
		if (saveCats.equals("")) {
			AppOperator.runOnThread(new Runnable() {
				@Override
				public void run() {
					CyneZoApi.getNew_category(httpHandler);
				}
			});
		} else {
			parseSelectSp(saveCats);
			createTabs();
			CyneZoApi.getNew_category(httpHandler2);
		}


	}

	/**
	 * Rebuilds every tab from selCats, and only three cases add tabs. "推荐" becomes a "首页"
	 * RecommendFragment tab. "活动" adds four fixed tabs. Entries after index 4 get
	 * HeadNewsFragment. Other entries at indexes 1 to 4 add nothing. Example: with 8 entries where
	 * index 0 is "推荐" and index 1 is "活动", there are 1 + 4 + 3 = 8 tabs, so each tab position
	 * equals its selCats index.
	 */
	void createTabs() {
		mTabsAdapter.removeAll();
		// A null selection leaves the adapter empty and the error layout unchanged.
		if (selCats == null) {

			return;
		}
		for (int i = 0; i < selCats.size(); i++) {
			Bundle args = new Bundle();
			args.putString("cat_id", selCats.get(i).getCatid());
			args.putString("cat_name", selCats.get(i).getCatname());
			args.putInt("BUNDLE_KEY_CATALOG", 1);
			Log.d("GenerID", selCats.get(i).getCatid());
			Log.d("GenerName", selCats.get(i).getCatname());
			if (selCats.get(i).getCatname().equals("推荐") ) {
				mTabsAdapter.addTab("首页", "123", RecommendFragment.class, args);


			} else if (selCats.get(i).getCatname().equals("活动")) {

				mTabsAdapter.addTab(selCats.get(i).getCatname(),
						selCats.get(i).getCatid(), MyActivityFragment.class,
						args);
				mTabsAdapter.addTab("直播", "122", LiveFragment.class,
						args);
				mTabsAdapter.addTab("学院", "121", SchoolActivityFragment.class
						, args);
				mTabsAdapter.addTab("热点", "1111", HeadNewsFragment.class
						, args);
			}
			else if (i > 4) {
				mTabsAdapter.addTab(selCats.get(i).getCatname(), selCats
						.get(i).getCatid(), HeadNewsFragment.class, args);

			}

		}
		mErrorLayout.setVisibility(View.GONE);
		// The listener is replaced, not stacked, because createTabs runs again after each channel
		// edit.
		if (mPageListener != null) {
			mViewPager.removeOnPageChangeListener(mPageListener);
		}
		mPageListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Positions 0 to 6 report fixed names matching the layout built above. Later
				// positions use selCats.get(position), which depends on tab index equalling
				// selCats index.
				if (position == 0) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","推荐");
				}
				else if (position == 1) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","活动");
				}
				else if (position == 2) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","直播");
				}
				else if (position == 3) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","学院");
				}
				else if (position == 4) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","热点");
				}
				else if (position == 5) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","语音联播");
				}
				else if (position == 6) {
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称","政策法规");
				}
				else{
					ZhuGeUtil.getmInstance().addEvent("查看资讯栏目", "栏目名称",selCats.get(position).getCatname());
				}
				}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		};
		mViewPager.addOnPageChangeListener(mPageListener);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		// Each pause stores the selection as Gson JSON under "new_select" and sets "isSuccess" to
		// false through SpUtils.
		if(selCats!=null){
			Gson gson = new Gson();
			String s = gson.toJson(selCats);
			SpUtils.saveString(getApplication(),"new_select",s);
			SpUtils.saveBoolean(getApplication(), "isSuccess", false);

		}

	}
	/**
	 * Accepts either a bare JSON array of channels or the whole response object. When json2Bean
	 * returns null, the object's "special" list is appended and then its "hy" list. A default
	 * selection is built only if selCats is still empty.
	 */
	void parseCats(String s) {
		cats = JsonUtil.json2Bean(s, new TypeToken<List<ChannelSelectFragment.ChannelItem>>() {
		}.getType());
		if (cats == null) {
			cats = new ArrayList<>();
			if (!TextUtils.isEmpty(s)) {
				NewsListBean bean = JSON.parseObject(s, NewsListBean.class);
				ArrayList<ChannelSelectFragment.ChannelItem> hy = bean.getHy();
				ArrayList<ChannelSelectFragment.ChannelItem> special = bean.getSpecial();
				if (special != null) {
					cats.addAll(special);
				}
				if (hy != null) {
					cats.addAll(hy);
				}
			}

		}

		// The first two channels stay fixed. With 5 items, only indexes 2, 3 and 4 become
		// editable.
		for (int i = 2; i < cats.size(); i++) {
			cats.get(i).allowEdit = true;
		}
		if(selCats==null || selCats.size()==0){

			parseSelcats(null);
		}
	}
	/**
	 * The ordered selection that drives the tabs; index positions matter to createTabs and the
	 * page listener.
	 */
	private ArrayList<ChannelSelectFragment.ChannelItem> selCats;
	/**
	 * Channels from the "hy" array, all marked editable.
	 */
	private List<ChannelSelectFragment.ChannelItem> catsCIO;
	/**
	 * Channels from the "special" array, or special plus hy when parsed from the whole response.
	 */
	private List<ChannelSelectFragment.ChannelItem> cats;
	/**
	 * Restores a saved Gson list and removes entries with catid 239, 240 or 335. It then reinserts
	 * fixed entries for those ids at indexes 5, 6 and 7 and marks index 8 onward editable. At
	 * least 5 entries must remain after the removals, or add(5, …) throws
	 * IndexOutOfBoundsException.
	 */
	public void parseSelectSp(String s) {
		selCats=JsonUtil.json2Bean(s, new TypeToken<List<ChannelSelectFragment.ChannelItem>>(){}.getType());
		for (int i = 0; i < selCats.size(); i++) {

			if (selCats.get(i).getCatid().equals("239")) {
				selCats.remove(i);

			}

		}
			for (int i = 0; i < selCats.size(); i++) {
				if (selCats.get(i).getCatid().equals("240")) {
					selCats.remove(i);
				}
			}
			for (int i = 0; i < selCats.size(); i++) {
				if (selCats.get(i).getCatid().equals("335")) {
					selCats.remove(i);
				}
			}
				ChannelItem speciItem = new ChannelItem();
				speciItem.setAllowEdit(false);
				speciItem.setCatname("语音联播");
				speciItem.setCatid("335");

			ChannelItem item229 = new ChannelItem();
				item229.setAllowEdit(false);
				item229.setCatname("政策法规");
				item229.setCatid("239");

			ChannelItem item230 = new ChannelItem();
				item230.setAllowEdit(false);
				item230.setCatname("研究报告");
				item230.setCatid("240");


		selCats.add(5, speciItem);
		selCats.add(6, item229);
		selCats.add(7, item230);
		for (int i=8;i<selCats.size();i++){
			selCats.get(i).allowEdit = true;
		}

	}
	/**
	 * Every "hy" channel is editable. An unparsable string gives an empty list, and an empty
	 * selection still gets defaults.
	 */
	void parseCatsCIO(String s) {
		catsCIO = JsonUtil.json2Bean(s, new TypeToken<List<ChannelSelectFragment.ChannelItem>>(){}.getType());
		if(catsCIO==null){
			catsCIO = new ArrayList<>();

		}
		for (int i = 0; i < catsCIO.size(); i++) {

			catsCIO.get(i).allowEdit = true;
		}
		if(selCats==null || selCats.size()==0){

			parseSelcats(null);
		}
	}


	/**
	 * With null or empty input, builds the default selection: the first two items of cats, then
	 * six fixed channels at indexes 2 to 7, for 8 items in total. Otherwise s is read as
	 * comma-separated catids, each matched to the first item in cats with that id. Unknown ids are
	 * skipped, and repeated ids add the same item twice.
	 */
	void parseSelcats(String s) {
		selCats = new ArrayList<>();
		if (s == null || s.length() == 0) {

			// These three defaults share catid "83", so unselCats treats any cats item with that
			// id as already selected.
			ChannelItem item101 = new ChannelItem();
			item101.setCatname("直播");
			item101.setCatid("83");
			item101.setAllowEdit(false);

			ChannelItem item102 = new ChannelItem();
			item102.setAllowEdit(false);
			item102.setCatid("83");
			item102.setCatname("学院");

			ChannelItem item103 = new ChannelItem();
			item103.setAllowEdit(false);
			item103.setCatname("热点");
			item103.setCatid("83");

			ChannelItem item343 = new ChannelItem();
			item343.setAllowEdit(false);
			item343.setCatname("语音联播");
			item343.setCatid("335");

			ChannelItem item229 = new ChannelItem();
			item229.setAllowEdit(false);
			item229.setCatname("政策法规");
			item229.setCatid("239");

			ChannelItem item230 = new ChannelItem();
			item230.setAllowEdit(false);
			item230.setCatname("研究报告");
			item230.setCatid("240");

			// Needs at least two entries in cats; with fewer the default selection stays
			// empty.
			if (cats!=null && cats.size() >= 2) {
				selCats.add(cats.get(0));
				selCats.add(cats.get(1));
				selCats.add(2, item101);
				selCats.add(3, item102);
				selCats.add(4, item103);
				selCats.add(5, item343);
				selCats.add(6, item229);
				selCats.add(7, item230);
			}

		} else {
			String[] ss = s.split(",");
			for (String cid : ss) {
				for (ChannelSelectFragment.ChannelItem e : cats) {
					if (cid.equals(e.catid)) {
						selCats.add(e);
						break;
					}
				}
			}
		}
	}
	/**
	 * Persists selCats as a Gson JSON list under "new_sel_cats", the key that loadData and the
	 * offline path read back. The comma-joined string built first only goes to the log.
	 */
	void saveSelcats() {
		StringBuilder sb = new StringBuilder();
		for (ChannelSelectFragment.ChannelItem e : selCats) {
			sb.append(e.catid);
			sb.append(',');
		}
		Log.d("sb", "sb:" + sb);
		SharedPreferences sp = getActivity().getSharedPreferences("cats", Context.MODE_PRIVATE);
		if(selCats!=null){
			Gson gson = new Gson();
			String s = gson.toJson(selCats);

			sp.edit().putString("new_sel_cats", s).commit();
		}


	}
	ChannelSelectFragment channelFragment;
	/**
	 * Returns the cats items whose catid appears nowhere in selCats, in cats order. The result is
	 * empty when either list is null.
	 */
	ArrayList<ChannelSelectFragment.ChannelItem> unselCats() {
		ArrayList<ChannelSelectFragment.ChannelItem> l = new ArrayList<>();
		if(selCats==null || cats==null)
			return l;
		for (ChannelSelectFragment.ChannelItem i : cats) {
			boolean hasc = false;
			for (ChannelSelectFragment.ChannelItem c : selCats) {
				if (c.catid.equals(i.catid)) {
					hasc = true;
					break;
				}
			}
			if (!hasc) {

				l.add(i);
			}
		}
		return l;
	}
	/**
	 * Same matching as unselCats, but over catsCIO.
	 */
	ArrayList<ChannelSelectFragment.ChannelItem> unselCatsCIO() {
		ArrayList<ChannelSelectFragment.ChannelItem> l = new ArrayList<>();
		if(catsCIO==null || selCats==null)
			return l;
		for (ChannelSelectFragment.ChannelItem i : catsCIO) {
			boolean hasc = false;
			for (ChannelSelectFragment.ChannelItem c : selCats) {
				if (c.catid.equals(i.catid)) {
					hasc = true;
					break;
				}
			}
			if (!hasc) {

				l.add(i);
			}
		}
		return l;
	}
	@Bind(R.id.btn_channel_edit)
	ImageView btnChannelEdit;
	@Bind(R.id.img_search)
	ImageView imgSearch;
	/**
	 * Handed over in onSetupTabAdapter and shared by both HTTP handlers and loadData.
	 */
	EmptyLayout mErrorLayout;
	private MainActivity mainActivity;
	/**
	 * Kept so createTabs can remove the previous listener before adding a new one.
	 */
	private ViewPager.OnPageChangeListener mPageListener;
	/**
	 * Works as a toggle: a second press removes the selector and restores the add icon. Opening it
	 * shows a clear icon and passes selCats plus the channels from cats and catsCIO that are not
	 * in it.
	 */
	void showChannelSelect() {
		if (channelFragment != null) {
			getChildFragmentManager().beginTransaction().remove(channelFragment).commit();
			channelFragment = null;
			btnChannelEdit.setImageResource(R.drawable.selector_image_add);
			return;
		}
		btnChannelEdit.setImageResource(R.drawable.btn_clear_input_selector);

		ArrayList<ChannelSelectFragment.ChannelItem> c = unselCats();
		channelFragment = new ChannelSelectFragment();
		channelFragment.setSelectedChannels(selCats);
		channelFragment.setUnselectedChannelsCIO(unselCatsCIO());
		channelFragment.setUnselectedChannels(c);
		channelFragment.setChannelDelegate(new ChannelSelectDelegate() {

			@Override
			public void OnChannelSelected(ChannelItem item) {

			}

			@Override
			public void OnChannelChanged() {
				Log.d("selCats1", "selCats:" + String.valueOf(selCats));
				// The current page is read before createTabs clears the adapter, so the pager can
				// return to it without animation. The selection is saved before the tabs are
				// rebuilt.
				int index = mViewPager.getCurrentItem();

				saveSelcats();
				createTabs();
				mViewPager.setCurrentItem(index, false);
			}
		});

		// The selector is placed into R.id.contents_frame, which must exist in this fragment's
		// view.
		getChildFragmentManager().beginTransaction().add(R.id.contents_frame, channelFragment).commit();
	}

}
