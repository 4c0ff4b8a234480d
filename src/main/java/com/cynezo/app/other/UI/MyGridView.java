/*
 * Grid view that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent and show every item without scrolling itself.
 */
package com.cynezo.app.other.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 让高度足够容纳全部条目
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// The top two bits of a MeasureSpec hold the mode, so the size is shifted right by two to
		// fit. AT_MOST with this huge bound lets the grid take its full content height.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
