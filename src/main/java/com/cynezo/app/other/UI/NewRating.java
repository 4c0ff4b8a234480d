/*
 * Rating bar that shows a value but ignores the user's touches.
 */
package com.cynezo.app.other.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class NewRating extends SimpleRatingBar{

	public NewRating(Context context) {
		super(context);
	}
	public NewRating(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public NewRating(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected boolean dispatchHoverEvent(MotionEvent event) {
		return super.dispatchHoverEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false turns down every touch, so the user cannot change the rating.
		return false;
	}

}
