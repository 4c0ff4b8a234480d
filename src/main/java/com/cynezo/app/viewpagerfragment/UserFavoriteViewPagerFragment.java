/*
 * Declares a BaseViewPagerFragment whose tab setup, data, view and click hooks are all empty, so
 * it adds no behaviour of its own; newInstance just constructs it.
 */
package com.cynezo.app.viewpagerfragment;

import android.os.Bundle;
import android.view.View;

import com.cynezo.app.adapter.ViewPageFragmentAdapter;
import com.cynezo.app.base.BaseViewPagerFragment;
import com.cynezo.app.ui.empty.EmptyLayout;

public class UserFavoriteViewPagerFragment extends BaseViewPagerFragment {

	public static UserFavoriteViewPagerFragment newInstance() {
		return new UserFavoriteViewPagerFragment();
	}

	/**
	 * Wraps catalog in a new Bundle under the key BUNDLE_KEY_CATALOG.
	 */
	private Bundle getBundle(int catalog) {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_KEY_CATALOG", catalog);
		return bundle;
	}

	@Override
	protected void onSetupTabAdapter(EmptyLayout vErrorLayout,
			ViewPageFragmentAdapter mAdapter) {

	}

	@Override
	public void initData() {

	}

	@Override
	public void initView(View view) {

	}

	@Override
	public void onClick(View v) {

	}

}
