/*
 * A SwipeRefreshLayout that lets a horizontally dragging child keep the gesture. After the first
 * move whose horizontal travel is at least its vertical travel, it stops intercepting until the
 * next down; otherwise the superclass decides whether to start a refresh.
 */
package com.cynezo.app.newactivity.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class IndexSwipeRefreshLayout extends SwipeRefreshLayout {

	private float startX;
	private float startY;
	private boolean mIsVpDragger;

	
	public IndexSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				startY = ev.getY();
				startX = ev.getX();
				mIsVpDragger = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// 如果viewpager正在拖拽中，那么不拦截它的事件，直接return false；
				if (mIsVpDragger) {
					return false;
				}
				float endY = ev.getY();
				float endX = ev.getX();
				float distanceX = Math.abs(endX - startX);
				float distanceY = Math.abs(endY - startY);
				// 如果X轴位移不小于Y轴位移，那么将事件交给viewPager处理。
				if(distanceX >= distanceY){
					mIsVpDragger = true;
					return false;
				}
			// A mostly vertical move falls through to here and clears the flag, which is already
			// false, before the superclass check.
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// 初始化标志
				mIsVpDragger = false;
				break;
			default:
				break;
		}
		// 如果是Y轴位移大于X轴，事件交给swipeRefreshLayout处理。
		return super.onInterceptTouchEvent(ev);
	}
}
