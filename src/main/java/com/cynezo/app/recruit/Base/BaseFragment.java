package com.cynezo.app.recruit.Base;

import com.cynezo.app.need.base.BaseBuffFragment;

/**
 * Base fragment that inflates getLayoutId() once, binds it and calls initView and initData. The
 * root view is kept and handed back when the view is recreated, until onDestroy (BaseBuffFragment).
 */
public abstract class BaseFragment extends BaseBuffFragment {
}
