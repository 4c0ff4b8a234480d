/*
 * A ViewPager whose pages change only from code: it never handles or intercepts touches, and
 * setCurrentItem(int) jumps without animation.
 */
package com.cynezo.app.origanzition.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	// 切换页面时不使用平滑滑动动画
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}

	// 使ViewPager不能滑动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	/**
	 * Never intercepting leaves every touch to the child views, so swiping cannot turn a page.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

}
